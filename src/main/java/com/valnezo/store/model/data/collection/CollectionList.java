/*
 * The collection as a linked list of items, built from a JSON array and written back as one, using
 * each item's toJson. Elements that are not objects are skipped.
 */
package com.valnezo.store.model.data.collection;

import com.valnezo.store.request.ApiResponse;

import org.json.JSONArray;

import java.util.LinkedList;

/** The user's collection, newest first. */
public class CollectionList extends LinkedList<CollectionItem> {
    /** Reads the list an answer's data holds. */
    public static final ApiResponse.ResponseParser<CollectionList> PARSER = reader -> {
        JSONArray data = reader.json.optJSONArray("data");
        // Null when "data" is missing or is not an array.
        return data == null ? null : new CollectionList(data);
    };

    public CollectionList(JSONArray items) {
        for (int i = 0; i < items.length(); i++) {
            // [{…}, 5, {…}] gives two items; the number is dropped.
            if (items.optJSONObject(i) != null) {
                add(new CollectionItem(items.optJSONObject(i)));
            }
        }
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (CollectionItem item : this) {
            array.put(item.toJson());
        }
        return array;
    }
}
