/*
 * Runtime annotation carrying one required string, placed on fields or methods and read back
 * through reflection.
 */
package fly.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ReflectName {
    String value();
}
