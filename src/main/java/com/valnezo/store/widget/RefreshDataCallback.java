/*
 * Refills the package list after the order is reset: the fetched map is applied on the background
 * handler in guidOrder order. The selection is then clamped and the tab bar and pages are redrawn
 * directly, instead of going through tryInitialize.
 */
package com.valnezo.store.widget;

import com.valnezo.async.TaskDispatcher;
import com.valnezo.sdk.callback.ResultCallback;
import com.valnezo.store.model.entity.store.CategoryPresets;

import java.util.HashMap;

class RefreshDataCallback implements ResultCallback<HashMap<String, CategoryPresets>> {

    final StoreKeyboardController owner;

    RefreshDataCallback(StoreKeyboardController owner) {
        this.owner = owner;
    }

    /**
     * Each package added gets a zero offset so offsets stays aligned with emojiPackages. Clamping
     * first keeps the current item inside a tab that may now hold fewer pages, or none.
     */
    private void applyLoadedData(HashMap<String, CategoryPresets> data) {
        for (String guid : owner.guidOrder) {
            CategoryPresets info = data.get(guid);
            if (info != null) {
                owner.dataStore.emojiPackages.add(info);
                owner.offsets.add(0);
            }
        }
        owner.dataLoaded = true;
        owner.currentItem = owner.dataStore.clampItem(owner.currentTab, owner.currentItem);
        owner.updateOffsets();
        owner.notifyKeyboardUpdate();
        owner.refreshKeyboard(true);
    }

    @Override
    public void onSuccess(final HashMap<String, CategoryPresets> data) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                applyLoadedData(data);
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String errorDesc) {
        // Without the packages, the keyboard is still refreshed and marked loaded, with no package tabs.
        onSuccess(new HashMap<>());
    }
}
