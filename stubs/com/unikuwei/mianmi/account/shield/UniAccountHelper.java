// Stand-in for a carrier's login SDK (a sign-in service, not rebuilt): its log switch.
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();

    public boolean logEnabled;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enabled) {
        logEnabled = enabled;
    }
}
