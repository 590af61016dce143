/*
 * A package's guid and name, read from JSON with missing fields null, and written back under the
 * same names "guid" and "package_name".
 */
package com.valnezo.store.model.entity.store;

import org.json.JSONException;
import org.json.JSONObject;

/** A package a category names: its id and its name. */
public class RecommendedPackage {
    public final String guid;
    public final String packageName;

    RecommendedPackage(JSONObject json) {
        guid = json.optString("guid", null);
        packageName = json.optString("package_name", null);
    }

    JSONObject toJson() throws JSONException {
        return new JSONObject().put("guid", guid).put("package_name", packageName);
    }
}
