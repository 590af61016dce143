// Stand-in for the one-tap login SDK's device reader (a sign-in service, not rebuilt): the SIM as Android
// reports it.
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimUtils {
    /** The SIM's operator code (MCC and MNC), or "" without a ready SIM. */
    public static String getSimOperator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getSimState() == TelephonyManager.SIM_STATE_READY ? telephony.getSimOperator() : "";
    }
}
