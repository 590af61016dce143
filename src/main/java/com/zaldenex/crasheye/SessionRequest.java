/*
 * Sends one upload body per call over a fresh HTTP connection and wraps the status code and the
 * answer's text in a SessionResponse; network failures reach the caller as IOException.
 */
package com.zaldenex.crasheye;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * POSTs an upload body to the session server.
 */
public class SessionRequest {
    /** The session server; the system property crasheye.server points uploads elsewhere. */
    static final String DEFAULT_SERVER = "http://localhost:8193/session";

    /**
     * Sends body to url, or to the session server when url is null, gzipped when asked.
     */
    public SessionResponse send(String url, String body, boolean gzip) throws IOException {
        // The property is read on every call, so setting it at run time redirects the next upload.
        HttpURLConnection connection = (HttpURLConnection) new URL(url != null ? url
                : System.getProperty("crasheye.server", DEFAULT_SERVER)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Each of the two timeouts is ten seconds, so a dead server blocks the caller for at
            // most about that long per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            if (gzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            // Closing the gzip stream writes its trailer, so the body must be fully closed before
            // the response is read.
            try (OutputStream out = gzip ? new GZIPOutputStream(connection.getOutputStream()) : connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Codes from 400 up are read from the error stream, which can be null, hence the check
            // below.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = stream.read(buffer)) > 0; ) {
                        answer.write(buffer, 0, n);
                    }
                }
            }
            // The answer is decoded as UTF-8, whatever charset the server names.
            return new SessionResponse(code, answer.toString(StandardCharsets.UTF_8.name()));
        } finally {
            // Runs even when writing or reading throws, so no connection is left open.
            connection.disconnect();
        }
    }
}
