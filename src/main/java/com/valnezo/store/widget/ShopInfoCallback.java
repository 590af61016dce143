/*
 * Decides whether the shop tab shows its new flag. On the background handler, the shop id from the
 * response is compared with the last id stored in ShopPreferences, and the result is pushed to the
 * keyboard on the main handler.
 */
package com.valnezo.store.widget;

import android.text.TextUtils;

import com.valnezo.async.AsyncCallback;
import com.valnezo.async.TaskDispatcher;
import com.valnezo.store.request.DataCallback;
import com.valnezo.store.request.response.ShopInfo;
import com.melink.baseframe.log.Logger;
import com.melink.bqmmsdk.util.ShopPreferences;

class ShopInfoCallback extends DataCallback<ShopInfo> {

    final StoreKeyboardController owner;

    ShopInfoCallback(StoreKeyboardController owner, AsyncCallback.ExecType exec) {
        super(exec);
        this.owner = owner;
    }

    /**
     * A failure is only logged, so isNewShop keeps its previous value and no flag update is
     * posted.
     */
    @Override
    public void onFailure(int errorCode, String errorDesc) {
        Logger.error("errorcode =" + errorCode + " " + errorDesc + " when getErrorCode");
    }

    @Override
    public void onData(final ShopInfo info, long serverTime) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                applyShopInfo(info);
            }
        });
    }

    private void applyShopInfo(ShopInfo info) {
        owner.shopId = info.getShopId();
        String lastshopId =  ShopPreferences.getInstance().getLastShopId();
        // TextUtils.equals treats two nulls as equal, so a missing id with no stored id counts as
        // not new.
        owner.isNewShop = !TextUtils.equals(owner.shopId, lastshopId);
        TaskDispatcher.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshNewFlag();
            }
        });
    }

    private void refreshNewFlag() {
        DTStoreKeyboard keyboard = owner.keyboardRef.get();
        if (keyboard != null) {
            keyboard.setShopNew(owner.isNewShop);
        }
    }
}
