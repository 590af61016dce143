// Stand-in for the emoji SDK's logger (outside code): writes to the Android log.
package com.melink.baseframe.log;

import android.util.Log;

public class Logger {
    public static void error(String message) {
        Log.e("bqmm", message);
    }
}
