/*
 * Builds category lookup paths and queues them on the ApiHandler, each with a callback that turns
 * the reply into a String-keyed map for the DataListener.
 */
package com.valnezo.store.request.callback;

import android.text.TextUtils;

import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.request.ApiHandler;
import com.valnezo.store.request.DataListener;

import java.util.HashMap;
import java.util.List;

public class CategoryApi {

  public static void fetchCategories(final ApiHandler apiHandler, String[] categoryNames,
      final DataListener<HashMap<String, CategoryInfo>> callback) {
    // Names are joined with $, so {"recommend", "preloads"} gives
    // /category/code/recommend$preloads; an empty array leaves /category/code/.
    String path = "/category/code/" + TextUtils.join("$", categoryNames);
    apiHandler.enqueue(path, new CategoryCallback(callback));
  }

  /** The emoji packages of the ids given, by id. */
  public static void fetchPresets(final ApiHandler apiHandler, List<String> guids,
      final DataListener<HashMap<String, CategoryPresets>> callback) {
    apiHandler.enqueue("/category/presets/" + TextUtils.join("$", guids), new PresetCategoryCallback(callback));
  }

  public static void fetchDefaultCategories(final ApiHandler apiHandler,
      final DataListener<HashMap<String, CategoryInfo>> callback) {
    // The default lookup always asks for these two category codes.
    String[] categoryArray = new String[2];
    categoryArray[0] = "recommend";
    categoryArray[1] = "preloads";
    fetchCategories(apiHandler, categoryArray, callback);
  }
}
