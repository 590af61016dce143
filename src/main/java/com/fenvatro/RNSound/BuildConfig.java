package com.fenvatro.RNSound;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  @Deprecated public static final String APPLICATION_ID = "com.fenvatro.RNSound";
  public static final String LIBRARY_PACKAGE_NAME = "com.fenvatro.RNSound";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
