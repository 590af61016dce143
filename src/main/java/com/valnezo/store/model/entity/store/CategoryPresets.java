/*
 * A package's category code and guid, read from one JSON object with missing fields left null; its
 * key is the guid, not the code. MAP_FACTORY throws JSONException when an element is not an
 * object.
 */
package com.valnezo.store.model.entity.store;

import com.valnezo.core.data.Keyed;
import com.valnezo.core.model.factory.MapItemFactory;

import org.json.JSONObject;

/** An emoji package on the keyboard, by its id: its category's code and its guid. */
public class CategoryPresets implements Keyed<String> {
    public static final MapItemFactory<CategoryPresets> MAP_FACTORY = array -> {
        CategoryPresets[] presets = new CategoryPresets[array.length()];
        for (int i = 0; i < presets.length; i++) {
            presets[i] = new CategoryPresets(array.getJSONObject(i));
        }
        return presets;
    };

    public final String code;
    public final String guid;

    CategoryPresets(JSONObject json) {
        code = json.optString("code", null);
        guid = json.optString("guid", null);
    }

    @Override
    public String key() {
        return guid;
    }
}
