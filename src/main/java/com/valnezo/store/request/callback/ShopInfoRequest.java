/*
 * Fetches the shop's info. Without a loaded API handler it fails at once with -1. Otherwise it
 * requests /shop/info with no parameters or body, and passes either the parsed answer or the
 * failure to the callback.
 */
package com.valnezo.store.request.callback;

import com.valnezo.store.request.ApiResponse;
import com.valnezo.store.request.BaseApi;
import com.valnezo.store.request.DataCallback;
import com.valnezo.store.request.ParsedResponse;
import com.valnezo.store.request.response.ShopInfo;

/** Asks the server for the shop's info. */
public class ShopInfoRequest extends BaseApi {
    public void execute(DataCallback<ShopInfo> callback) {
        if (getApiHandler() == null) {
            callback.callFailure(-1, "The store is not loaded.");
            return;
        }
        getApiHandler().request("/shop/info", null, null, new com.valnezo.async.AsyncCallback(com.valnezo.async.AsyncCallback.ExecType.Current) {
            @Override
            protected void onSuccess(Object result) {
                // Text that is no envelope still arrives here as success, carrying code -1 inside
                // the ParsedResponse.
                callback.callSuccess(new ParsedResponse<>((String) result, new ApiResponse.DataParser<>(ShopInfo.FACTORY)));
            }

            @Override
            public void onFailure(int code, String message) {
                callback.callFailure(code, message);
            }
        });
    }
}
