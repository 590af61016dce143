package com.google.firebase.wvp.tql.wft;

import com.google.android.gms.common.internal.Objects;

/**
 * Value type compared by mode and both flags; equals and hashCode use the same three fields, so
 * equal instances hash alike.
 */
public final class jxz {
    private final int jxz;
    private final boolean tql;
    private final boolean ykc;

    private jxz(int mode, boolean tracking, boolean classification) {
        this.jxz = mode;
        this.tql = tracking;
        this.ykc = classification;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof jxz)) {
            return false;
        }

        jxz other = (jxz)obj;
        return (other.jxz == this.jxz && other.ykc == this.ykc && other.tql == this.tql);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(new Object[]{jxz, ykc, tql});
    }

    // The two flags passed in are ignored; both are always stored as false.
    jxz(int mode, boolean tracking, boolean classification, tql tag) {
        this(mode, false, false);
    }
}
