/*
 * A store category read from JSON and written back under the same field names, keyed by its code.
 * MAP_FACTORY builds one per element and throws JSONException if an element is not an object or
 * lacks "code". The package lists stay null when absent, but toJson writes null as an empty array,
 * so reading back what was written turns absent into empty.
 */
package com.valnezo.store.model.entity.store;

import com.valnezo.core.data.Keyed;
import com.valnezo.core.model.factory.MapItemFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A store category, by its code: whether it recommends, its recommended packages and the packages to preload. */
public class CategoryInfo implements Keyed<String> {
    public static final MapItemFactory<CategoryInfo> MAP_FACTORY = array -> {
        CategoryInfo[] categories = new CategoryInfo[array.length()];
        for (int i = 0; i < categories.length; i++) {
            categories[i] = new CategoryInfo(array.getJSONObject(i));
        }
        return categories;
    };

    public final String code;
    public final boolean recommendEnabled;
    public final RecommendedPackage[] recommendPackages;
    public final RecommendedPackage[] preloads;

    public CategoryInfo(JSONObject json) throws JSONException {
        // getString throws when "code" is missing, so every category has a code.
        code = json.getString("code");
        // Absent or non-boolean values give false.
        recommendEnabled = json.optBoolean("recommend_enabled");
        recommendPackages = packages(json.optJSONArray("recommend_packages"));
        preloads = packages(json.optJSONArray("preloads"));
    }

    private static RecommendedPackage[] packages(JSONArray array) throws JSONException {
        if (array == null) {
            // Null stays apart from an empty array here, unlike in toJson.
            return null;
        }
        RecommendedPackage[] packages = new RecommendedPackage[array.length()];
        for (int i = 0; i < packages.length; i++) {
            // Throws JSONException when an element is not an object.
            packages[i] = new RecommendedPackage(array.getJSONObject(i));
        }
        return packages;
    }

    private static JSONArray toJson(RecommendedPackage[] packages) throws JSONException {
        JSONArray array = new JSONArray();
        // A null list is written as [].
        for (RecommendedPackage item : packages == null ? new RecommendedPackage[0] : packages) {
            array.put(item.toJson());
        }
        return array;
    }

    @Override
    public String key() {
        return code;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject().put("code", code).put("recommend_enabled", recommendEnabled)
                    .put("recommend_packages", toJson(recommendPackages)).put("preloads", toJson(preloads));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
