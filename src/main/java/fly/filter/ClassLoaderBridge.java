package fly.filter;

/**
 * Base type of the accessor classes generated at run time; ByteClassLoader hands every generated class this
 * one copy of it.
 */
public abstract class ClassLoaderBridge
{
}
