package com.valnezo.store.request;

/** A server answer as the collection requests read it: code, message and data. */
public class ApiResult<T> {
    public final int code;
    public final String message;
    public final T data;

    public ApiResult(String json, ApiResponse.ResponseParser<T> parser) {
        // When the text is not an envelope, the fields become -1, "Response is not JSON." and
        // null.
        ParsedResponse<T> response = new ParsedResponse<>(json, parser);
        code = response.getCode();
        message = response.getMessage();
        data = response.getData();
    }
}
