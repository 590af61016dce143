package com.zaldenex.crasheye;

import java.io.File;
import java.util.regex.Pattern;

/**
 * SESSION_DIR and mergedSessionCount are public and can change at run time.
 */
public class Constants {
    /** Where saved session files wait to be merged: the process's temporary directory, the app's cache on Android. */
    public static String SESSION_DIR = new File(System.getProperty("java.io.tmpdir"), "crasheye").getAbsolutePath();

    /** The count of the last merged upload. */
    public static int mergedSessionCount = 0;

    /** Line breaks, taken out of each session's JSON before it joins an upload body. */
    public static final Pattern stripPattern = Pattern.compile("[\\r\\n]");

    /** The trailer of an upload body that names its API, e.g. "#ping#". */
    public static String formatEndpoint(Endpoints endpoint) {
        // Uses name(), so renaming an Endpoints constant changes the trailer.
        return "#" + endpoint.name() + "#";
    }
}
