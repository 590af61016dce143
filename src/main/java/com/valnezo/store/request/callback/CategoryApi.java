package com.valnezo.store.request.callback;

import android.text.TextUtils;

import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.request.ApiHandler;
import com.valnezo.store.request.DataListener;

import java.util.HashMap;

public class CategoryApi {

  public static void fetchCategories(final ApiHandler apiHandler, String[] categoryNames,
      final DataListener<HashMap<String, CategoryInfo>> callback) {
    String path = "/category/code/" + TextUtils.join("$", categoryNames);
    apiHandler.enqueue(path, new CategoryCallback(callback));
  }

  public static void fetchDefaultCategories(final ApiHandler apiHandler,
      final DataListener<HashMap<String, CategoryInfo>> callback) {
    String[] categoryArray = new String[2];
    categoryArray[0] = "recommend";
    categoryArray[1] = "preloads";
    fetchCategories(apiHandler, categoryArray, callback);
  }
}
