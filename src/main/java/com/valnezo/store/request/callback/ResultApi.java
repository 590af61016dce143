package com.valnezo.store.request.callback;

import com.valnezo.store.request.ApiResponse;
import com.valnezo.store.request.BaseApi;
import com.valnezo.store.request.ParsedResponse;

/** The API whose answers are read with a parser given per answer. */
public class ResultApi extends BaseApi {
    public <D> ParsedResponse<D> parseResponse(String json, ApiResponse.ResponseParser<D> parser) {
        // Each call parses the text again with the parser given.
        return new ParsedResponse<>(json, parser);
    }
}
