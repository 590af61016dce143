/*
 * Keeps the ids of the user's emoji packages and loads them together with the store's
 * recommendation. load registers a listener, held weakly in a copy-on-write list, then asks
 * RecommendManager for the recommendation and preloads. Preloaded ids not yet known go to the
 * front, and the caller gets a copy of the id list either way, with a null recommendation on
 * failure. fetchPackages resolves ids into package details through CategoryApi, answering an empty
 * request at once.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.sdk.callback.ResultCallback;
import com.valnezo.store.StoreManager;
import com.valnezo.store.model.entity.store.CategoryInfo;
import com.valnezo.store.model.entity.store.CategoryPresets;
import com.valnezo.store.request.DataListener;
import com.valnezo.store.request.callback.CategoryApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The user's emoji packages, newest first, with the store's recommendation. */
public class EmojiPackageRepository {
    /** Told when the user's packages change. */
    public interface Listener {
        void onEmojiAdded(CategoryPresets emojis);

        void onEmojiRemoved(CategoryPresets emojis);

        void onOrderReset(ArrayList<String> guids);
    }

    /** Told the recommendation (null when it could not be had) and the ids of the user's packages. */
    public interface LoadListener {
        void onLoaded(CategoryInfo recommend, ArrayList<String> guids);
    }

    private final RecommendManager recommendManager;
    /**
     * Newest first, without duplicates; here it only grows, in load.
     */
    private final ArrayList<String> guids = new ArrayList<>();
    /** Held weakly, so a keyboard that is gone is not kept. */
    private final List<WeakReference<Listener>> listeners = new CopyOnWriteArrayList<>();

    public EmojiPackageRepository(Context context) {
        recommendManager = new RecommendManager(context);
    }

    public void load(LoadListener callback, Listener listener) {
        // Each call adds another reference, even for a listener already added; nothing here
        // removes them.
        listeners.add(new WeakReference<>(listener));
        recommendManager.load(new RecommendManager.LoadCallback() {
            @Override
            public void onLoaded(CategoryInfo recommend, String[] preloads) {
                // The preloaded packages are the user's too, newest first.
                for (int i = 0; preloads != null && i < preloads.length; i++) {
                    if (!guids.contains(preloads[i])) {
                        // Inserting each preload at index 0 reverses their order: preloads [a, b]
                        // with an empty list give [b, a].
                        guids.add(0, preloads[i]);
                    }
                }
                // A copy, so the caller cannot change the list held here.
                callback.onLoaded(recommend, new ArrayList<>(guids));
            }

            @Override
            public void onFailure(int code, String reason) {
                // On failure the caller still gets the ids known so far.
                callback.onLoaded(null, new ArrayList<>(guids));
            }
        });
    }

    public void fetchPackages(ArrayList<String> ids, ResultCallback<HashMap<String, CategoryPresets>> callback) {
        // ids must be non-null. An empty list is answered with an empty map without a request.
        if (ids.isEmpty()) {
            callback.onSuccess(new HashMap<>());
            return;
        }
        CategoryApi.fetchPresets(StoreManager.getApiHandler(), ids, new DataListener<HashMap<String, CategoryPresets>>() {
            @Override
            public void onLoaded(HashMap<String, CategoryPresets> data, long expiresIn) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(int code, String reason) {
                callback.onFailure(code, reason);
            }
        });
    }
}
