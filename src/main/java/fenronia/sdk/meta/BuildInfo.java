/*
 * Build constants for this package, inlined into callers at compile time; LEGACY_APPLICATION_ID
 * repeats APPLICATION_ID, and DEBUG is false.
 */
package fenronia.sdk.meta;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String EMPTY = "";

  public static final String APPLICATION_ID = "com.brentvatne.react";

  public static final String SDK_VERSION_NAME = "1.0";

  public static final int SDK_VERSION_CODE = 1;

  @Deprecated
  public static final String LEGACY_APPLICATION_ID = "com.brentvatne.react";

  public static final String BUILD_TYPE = "release";
}
