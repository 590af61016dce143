/*
 * Fills the controller's package list once at startup: the fetched map is applied on the
 * background handler in guidOrder order. Marking the data as loaded lets tryInitialize finish once
 * the keyboard and the page are also ready.
 */
package com.valnezo.store.widget;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.sdk.callback.ResultCallback;
import com.valnezo.store.model.entity.store.CategoryPresets;

import java.util.HashMap;

class InitialDataCallback implements ResultCallback<HashMap<String, CategoryPresets>> {

    final StoreKeyboardController owner;

    InitialDataCallback(StoreKeyboardController owner) {
        this.owner = owner;
    }

    /**
     * Guids with no entry in the map are skipped. Each package added gets a matching zero offset,
     * which keeps offsets index-aligned with emojiPackages.
     */
    private void fillFromMap(HashMap<String, CategoryPresets> data) {
        for (String guid : owner.guidOrder) {
            CategoryPresets categoryInfo = data.get(guid);
            if (categoryInfo != null) {
                owner.dataStore.emojiPackages.add(categoryInfo);
                owner.offsets.add(Integer.valueOf(0));
            }
        }
        owner.dataLoaded = true;
        owner.tryInitialize();
    }

    @Override
    public void onSuccess(final HashMap<String, CategoryPresets> data) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                fillFromMap(data);
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String errorDesc) {
        // Without the packages, the keyboard still sets up, with no package tabs.
        onSuccess(new HashMap<>());
    }
}
