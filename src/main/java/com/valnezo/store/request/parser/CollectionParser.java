/*
 * Reads an answer's data into a CollectionItem by handing the whole reader to
 * CollectionItem.PARSER.
 */
package com.valnezo.store.request.parser;

import com.valnezo.json.JsonReader;
import com.valnezo.store.model.data.collection.CollectionItem;
import com.valnezo.store.request.ApiResponse;

/** Reads an answer's data as a collection item. */
public class CollectionParser implements ApiResponse.ResponseParser<CollectionItem> {
    @Override
    public CollectionItem parse(JsonReader reader) {
        return CollectionItem.PARSER.parse(reader);
    }
}
