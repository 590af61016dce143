package com.google.firebase.wvp.tql.wft;

public final class ykc_2 {
    private int jxz = 1;
    private boolean tql = false;
    private boolean ykc = false;

    /**
     * Always builds with both flags false, whatever the tql and ykc fields hold.
     */
    public final jxz jxz() {
        return new jxz(jxz, false, false, null);
    }
}
