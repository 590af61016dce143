// Stand-in for a carrier's login SDK (a sign-in service, not rebuilt): its debug switch.
package com.cmic.sso.sdk.auth;

public class AuthnHelper {
    public static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
