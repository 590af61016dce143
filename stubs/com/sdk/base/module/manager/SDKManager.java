// Stand-in for a carrier's login SDK (a sign-in service, not rebuilt): its debug switch.
package com.sdk.base.module.manager;

public class SDKManager {
    public static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }
}
