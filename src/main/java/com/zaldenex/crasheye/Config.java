package com.zaldenex.crasheye;

/**
 * Switches of the session tracking.
 */
public class Config {
    /** Info logs are written only when set. */
    public static boolean debugEnabled = false;
}
