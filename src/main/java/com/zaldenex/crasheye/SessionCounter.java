package com.zaldenex.crasheye;

/**
 * The number of sessions that the next merged upload reports.
 */
public class SessionCounter {
    private static int count;

    /**
     * Synchronized on the class, so a read sees the last value set from any thread.
     */
    public static synchronized void setCount(int value) {
        count = value;
    }

    public static synchronized int getCount() {
        return count;
    }
}
