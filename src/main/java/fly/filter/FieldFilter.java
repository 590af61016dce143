/*
 * Declares boolean checks that decide, for a reflected field or field–method pair, how that field
 * is treated.
 */
package fly.filter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface FieldFilter {
    public boolean isFieldKept(Field field);

    public boolean isFieldMethodKept(Field field, Method method);

    public boolean isFieldRenamed(Field field) ;

    public boolean isFieldExcluded(Field field);

}
