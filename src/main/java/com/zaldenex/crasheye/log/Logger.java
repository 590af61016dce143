/*
 * Writes Android log lines under one tag; info prints only when Config.debugEnabled is set, while
 * error and warn print regardless, and null messages are dropped.
 */
package com.zaldenex.crasheye.log;

import android.util.Log;

import com.zaldenex.crasheye.Config;

public class Logger {
    public static void info(String info) {
        if (Config.debugEnabled && info != null) {
            Log.i("Crasheye", info);
        }
    }

    public static void error(String error) {
        if (error != null) {
            Log.e("Crasheye", error);
        }
    }
    public static void warn(String warn) {
        if (warn != null) {
            Log.w("Crasheye", warn);
        }
    }
}
