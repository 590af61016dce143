/*
 * Fetches the default categories through CategoryApi and hands the answer to a
 * RecommendLoadCallback that holds this manager and the caller's callback. This class keeps a
 * prefs store under its own name and package-visible fields for the recommendation and its time;
 * load itself does not set them.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.json.SharedPrefsStore;
import com.valnezo.store.StoreManager;
import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.request.callback.CategoryApi;

/** Loads the recommended packages and the packages to preload, keeping the recommendation in prefs. */
public class RecommendManager {
    public interface LoadCallback {
        void onLoaded(CategoryInfo recommend, String[] preloads);

        void onFailure(int code, String reason);
    }

    final SharedPrefsStore store;
    CategoryInfo recommend;
    long recommendTime;

    public RecommendManager(Context context) {
        store = new SharedPrefsStore("valnezo.api.plus.RECOMMEND", context);
    }

    public void load(LoadCallback callback) {
        CategoryApi.fetchDefaultCategories(StoreManager.getApiHandler(), new RecommendLoadCallback(this, callback));
    }
}
