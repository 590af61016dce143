package com.valnezo.store.request;

/** A server answer whose data the parser reads out of the envelope; code -1 when the text is no envelope. */
public class ParsedResponse<D> implements DataResponse<D> {
    private final ApiResponse<D> response;

    public ParsedResponse(String json, ApiResponse.ResponseParser<D> parser) {
        response = ApiResponse.parse(json, parser);
    }

    @Override
    public int getCode() {
        // -1 marks text that was no envelope, apart from any code the server sends.
        return response == null ? -1 : response.errorCode;
    }

    @Override
    public String getMessage() {
        return response == null ? "Response is not JSON." : response.message;
    }

    @Override
    public D getData() {
        return response == null ? null : response.data;
    }

    @Override
    public long getExpiration() {
        // The expiration is -1 for an answer that could not be read.
        return response == null ? -1L : response.expiresIn;
    }
}
