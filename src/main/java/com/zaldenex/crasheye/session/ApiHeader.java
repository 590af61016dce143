/*
 * Supplies the fixed prefix that SessionBatch writes at the start of each upload body.
 */
package com.zaldenex.crasheye.session;

public class ApiHeader {
    public static final String header = "#{\"api_version\":2}#";

    public static String getHeader()  {
        return header;
    }
}
