/*
 * Compile-time constants identifying this build (application id, version name and code, build
 * type, flavor and build time), readable without an instance.
 */
package com.tallarix;

public final class BuildInfo {
    /**
     * Being a static final constant, code guarded by this false flag can be dropped by the
     * compiler.
     */
    public static final boolean debugEnabled = false;
    public static final int versionCode = 131;
    public static final String applicationId = "com.changqi.tallarix";
    public static final int buildTime = 1400343596;
    public static final String versionName = "3.10.20";
    public static final String buildType = "release";
    public static final String flavor = "huawei";

}
