package com.tallarix.fly;

import android.util.Log;

/**
 * The app's log calls, each a tag and a message, written to the Android log at the level its name gives.
 */
public class Logger {

    /**
     * log, info and i all write at info level.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * debug and d both write at debug level.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
