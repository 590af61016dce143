/*
 * One collection entry, read from a JSON object's "type" and "id" and written back under the same
 * names, so toJson gives back what the constructor read. The id is wrapped in an InnerObject and
 * read through getValue. PARSER takes the item from an answer's "data" object.
 */
package com.valnezo.store.model.data.collection;

import com.valnezo.json.InnerObject;
import com.valnezo.json.JsonReader;
import com.valnezo.sdk.base.JsonSerializable;
import com.valnezo.store.request.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/** A collected GIF or sticker: its type ("gif" or "emoji") and its id. */
public class CollectionItem implements JsonSerializable {
    /** Reads the item an answer's data holds. */
    public static final ApiResponse.ResponseParser<CollectionItem> PARSER = reader -> {
        JSONObject data = reader.json.optJSONObject("data");
        // Null when "data" is missing or is not an object.
        return data == null ? null : new CollectionItem(data);
    };

    public final String type;
    public final InnerObject<String> openId;

    public CollectionItem(JSONObject json) {
        // A null default keeps missing fields null instead of "".
        type = json.optString("type", null);
        openId = new InnerObject<>(json.optString("id", null));
    }

    @Override
    public JSONObject toJson() {
        try {
            return new JSONObject().put("type", type).put("id", openId.getValue());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
