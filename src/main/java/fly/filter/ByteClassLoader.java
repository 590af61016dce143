package fly.filter;

import java.lang.reflect.Method;

/**
 * Class loader that defines classes from byte arrays.
 */
class ByteClassLoader extends ClassLoader
{
  private static final String bridgeClassName = ClassLoaderBridge.class.getName();
  private static final Class<?>[] defineParamTypes = new Class[]
          {
                  String.class, byte[].class, int.class, int.class
          };

  ByteClassLoader(ClassLoader parent)
  {
    super(parent);
  }

  public static <T> T newInstanceFromBytes(Class<? extends T> hint, String name, final byte[] b) throws InstantiationException, IllegalAccessException
  {
    return ByteClassLoader.loadClassFromBytes(hint, name, b).newInstance();
  }

  @SuppressWarnings("unchecked")
  public static <T> Class<T> loadClassFromBytes(Class<? extends T> hint, String name, final byte[] b)
  {
    return (Class<T>) new ByteClassLoader(hint.getClassLoader()).defineFromBytes(name, b);
  }


  /**
   * Returns the already loaded bridge class for its name and
   * delegates every other name to the default lookup.
   */
  @Override
  protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
  {
    // Generated classes must see the same bridge class as the caller, not a second copy.
    if (name.equals(bridgeClassName))
      return ClassLoaderBridge.class;

    return super.loadClass(name, resolve);
  }


  /**
   * Defines the class in the parent class loader by calling its
   * protected defineClass through reflection. If that fails, the
   * class is defined by this class loader instead.
   */
  Class<?> defineFromBytes(String className, byte[] classBytes) throws ClassFormatError
  {
    try {
      // Defining in the parent lets the new class reach package-private members of classes in that
      // loader.
      Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", defineParamTypes);
      defineClass.setAccessible(true);
      return (Class<?>) defineClass.invoke(getParent(),
              className, classBytes, 0, classBytes.length);
    } catch (Exception e) {
      // If reflection is refused, the class lives in this loader, which only sees public members
      // of the parent's classes.
      return defineClass(className, classBytes, 0, classBytes.length);
    }
  }
}
