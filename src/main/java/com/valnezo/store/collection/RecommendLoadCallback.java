/*
 * Takes the category map loaded for RecommendManager and, on the background handler, stores the
 * "recommend" entry on the manager and in its preferences along with an expiry time. It then
 * passes that entry, and the package names from the "preloads" entry, to the load callback. A null
 * map yields onLoaded(null, null).
 */
package com.valnezo.store.collection;

import android.content.SharedPreferences;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.request.DataListener;

import java.util.HashMap;

class RecommendLoadCallback implements DataListener<HashMap<String, CategoryInfo>> {
    final RecommendManager.LoadCallback callback;
    final RecommendManager owner;

    RecommendLoadCallback(RecommendManager manager, RecommendManager.LoadCallback callback) {
        this.owner = manager;
        this.callback = callback;
    }

    @Override
    public void onLoaded(final HashMap<String, CategoryInfo> data, final long time) {
        final RecommendManager.LoadCallback loadCallback = this.callback;
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    // recommend is replaced even when the map has no "recommend" entry, which
                    // leaves it null, and nothing is written to preferences in that case.
                    owner.recommendTime = time;
                    owner.recommend = data.get("recommend");
                    if (owner.recommend != null) {
                        SharedPreferences.Editor e = owner.store.edit();
                        e.putString("recommend_packages", owner.recommend.toJson().toString());
                        // time is treated as seconds, since it is multiplied by 1000 and added to
                        // the current millis. Example: 3600 gives now + 3600000 ms, while 700000
                        // exceeds 604800 and is cut to 86400, giving now + 86400000 ms.
                        long recommendCacheTimeout = time;
                        if (recommendCacheTimeout > 604800) {
                            recommendCacheTimeout = 86400;
                        }
                        e.putLong("recommend_and_preload_category_expiretime", (recommendCacheTimeout * 1000) + System.currentTimeMillis());
                        e.apply();
                    }
                    CategoryInfo preloads = data.get("preloads");
                    if (!(preloads == null || preloads.preloads == null)) {
                        String[] packageNames = new String[preloads.preloads.length];
                        for (int i = 0; i < packageNames.length; i++) {
                            packageNames[i] = preloads.preloads[i].packageName;
                        }
                        loadCallback.onLoaded(owner.recommend, packageNames);
                        return;
                    }
                    // Without preloads, the callback still receives the recommend entry, with null
                    // for the package names.
                    loadCallback.onLoaded(owner.recommend, null);
                    return;
                }
                loadCallback.onLoaded(null, null);
            }
        });
    }

    @Override
    public void onFailure(int code, String reason) {
        // The failure is passed straight through on the calling thread, not posted to the
        // background handler.
        this.callback.onFailure(code, reason);
    }
}
