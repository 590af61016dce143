package com.zaldenex.crasheye.task;

import com.zaldenex.crasheye.SessionRequest;
import com.zaldenex.crasheye.log.Logger;
import com.zaldenex.crasheye.session.ApiHeader;

/**
 * Uploads one merged session that stands for count saved ones.
 */
public class SessionUploader {

    /** content is the merged session's JSON; the server gets it with the count. */
    public static boolean upload(int count, String content) {
        // content goes in unescaped, so it must already be JSON; count 3 gives
        // {"count":3,"session":...} after the header.
        String body = ApiHeader.getHeader() + "{\"count\":" + count + ",\"session\":" + content + "}";
        try {
            // Exceptions are logged and turned into false.
            return new SessionRequest().send(null, body, false).isSuccess();
        } catch (Exception e) {
            Logger.error("[Session] merged upload failed: " + e.getMessage());
            return false;
        }
    }
}
