/*
 * Describes one field of a class by finding a public field, a setter and a getter declared on that
 * class, letting the FieldFilter drop accessor methods, and recording the field's types only while
 * some access path remains. The query methods then report readability and writability from which
 * of field, getter and setter survived.
 */
package fly.filter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

public class FieldDescriptor
{
  protected int position;
  protected String name;
  protected Field field;
  protected Method setter;
  protected Method getter;
  protected Class<?> fieldType;
  protected Type genericType;

  public FieldDescriptor(Class<?> clazz, Field field, FieldFilter filter)
  {
    this.name = field.getName();
    int modifiers = field.getModifiers();
    // Static or transient fields stop here with no field, accessors or type recorded, so
    // hasAccessor returns false.
    if ((modifiers & (Modifier.STATIC | Modifier.TRANSIENT)) > 0)
      return;
    if ((modifiers & Modifier.PUBLIC) > 0)
      this.field = field;

    String setterName = AccessorNames.setterName(field.getName());
    try {
      // getDeclaredMethod sees only methods declared on clazz itself, not inherited ones, and the
      // parameter type must match the field type exactly; otherwise setter stays null.
      setter = clazz.getDeclaredMethod(setterName, field.getType());
    } catch (Exception e) {

    }

    boolean isBoolean = field.getType().equals(boolean.class);
    String getterName = isBoolean ? AccessorNames.booleanGetterName(field.getName()) : AccessorNames.getterName(field.getName());
    try {
      getter = clazz.getDeclaredMethod(getterName);
    } catch (Exception e) {
      getter = null;
    }

    if (getter == null && isBoolean)
    {
      // fall back to the plain getter name for boolean fields
      try {
        getter = clazz.getDeclaredMethod(AccessorNames.getterName(field.getName()));
      } catch (Exception e) {
        getter = null;
      }
    }

    if (this.field == null && this.getter == null && setter == null)
      return;

    // the filtering is done here
    if (getter != null)
    {
      // Only the getter and setter are filtered; a public field stays usable whatever the filter
      // decides.
      if (!filter.isFieldMethodKept(field, getter)) {
        getter = null;
      }
    }

    if (setter != null)
    {
      if (!filter.isFieldMethodKept(field, setter)) {
        setter = null;
      }
    }

    // Still reachable ( after filtering )? -> Keep it
    if (getter == null && setter == null && this.field == null)
      return;

    // Reached only when a field, getter or setter remains, so otherwise both types stay null.
    fieldType = field.getType();
    genericType = field.getGenericType();
  }

  public Type getGenericType()
  {
    return genericType;
  }

  public boolean hasAccessor()
  {
    return field != null || getter != null || setter != null;
  }

  public boolean isEnumType()
  {
    return fieldType.isEnum();
  }


  public int getPosition()
  {
    return position;
  }

  public boolean isAccessible()
  {
    return field != null || getter != null;
  }

  public boolean isReadable()
  {
    return field != null || getter != null;
  }

  public boolean isReadOnly()
  {
    // Only the setter is checked, so a public field without a setter still counts as read-only.
    return setter == null;
  }

  public String getName()
  {
    return name;
  }

  public Class<?> getFieldType() {
    return fieldType;
  }
}
