// Stand-in for the one-tap login SDK's logger (a sign-in service, not rebuilt).
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
