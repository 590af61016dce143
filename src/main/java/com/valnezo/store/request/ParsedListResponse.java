package com.valnezo.store.request;

/** A server answer that carries a list ("data_list"), read by its parser. */
public class ParsedListResponse<D> extends ParsedResponse<D> {
    public ParsedListResponse(String json, ApiResponse.ResponseParser<D> parser) {
        // This reads the same way as ParsedResponse; the given parser picks the list out.
        super(json, parser);
    }
}
