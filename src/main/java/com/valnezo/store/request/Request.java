/*
 * Describes one HTTP call as data: the URL, a Configurator that sets timeouts, method and headers
 * and writes any body, a ResponseHandler that turns the answer's stream into a result, and the
 * listener to tell. Instances come only from create and post, and both read the answer as UTF-8
 * text.
 */
package com.valnezo.store.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/** One HTTP request: where it goes, how the connection is set up, how the answer is read and who is told. */
class Request<T> {
    interface Configurator {
        void configure(HttpURLConnection connection, Request<?> request) throws IOException;
    }

    interface ResponseHandler<T> {
        T handleResponseStream(InputStream in) throws IOException;
    }

    final String url;
    final Configurator configurator;
    final ResponseHandler<T> responseHandler;
    final ResultListener<T> listener;

    private Request(String url, Configurator configurator, ResponseHandler<T> responseHandler, ResultListener<T> listener) {
        this.url = url;
        this.configurator = configurator;
        this.responseHandler = responseHandler;
        this.listener = listener;
    }

    /** A GET whose answer is read as text. */
    static Request<String> create(String url, ResultListener<String> listener) {
        // Both timeouts are 15000 ms: 15 seconds to connect and 15 to read.
        return new Request<>(url, (connection, request) -> {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
        }, Request::readText, listener);
    }

    /** A POST of body whose answer is read as text. */
    static Request<String> post(String url, byte[] body, ResultListener<String> listener) {
        return new Request<>(url, (connection, request) -> {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body is written inside configure, so configure has to run before the answer is
            // read. try-with-resources closes the stream once it is written.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }, Request::readText, listener);
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The loop stops when read returns -1 at the end of the stream. The bytes are decoded only
        // once all of them are in, so a multi-byte character split across two buffers stays whole.
        for (int n; (n = in.read(buffer)) > 0; ) {
            text.write(buffer, 0, n);
        }
        return text.toString("UTF-8");
    }
}
