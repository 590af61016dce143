package fly.filter;

/**
 * Bean accessor names of a field: "set", "get" or "is" and the capitalised field name.
 */
final class AccessorNames
{
  private AccessorNames()
  {
  }

  static String setterName(String fieldName)
  {
    return "set" + capitalise(fieldName);
  }

  static String getterName(String fieldName)
  {
    return "get" + capitalise(fieldName);
  }

  static String booleanGetterName(String fieldName)
  {
    return "is" + capitalise(fieldName);
  }

  private static String capitalise(String name)
  {
    // Only the first character changes: "url" gives "Url", "aBc" gives "ABc"; an empty name
    // throws.
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }
}
