/*
 * A status code and body text; success means only a 2xx code.
 */
package com.zaldenex.crasheye;

/**
 * The server's answer to an upload.
 */
public class SessionResponse {
    private final int code;
    private final String body;

    public SessionResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    /**
     * 200 and 299 count; 199, 304 and 404 do not.
     */
    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
