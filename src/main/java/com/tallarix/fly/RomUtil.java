/*
 * Checks Build.MANUFACTURER against one maker's name, ignoring case.
 */
package com.tallarix.fly;

import android.os.Build;

/**
 * Tells the phone's maker.
 */
public class RomUtil {

    public static boolean isSamsung() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
