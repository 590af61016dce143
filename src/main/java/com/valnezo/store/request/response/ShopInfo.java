package com.valnezo.store.request.response;

import com.valnezo.core.model.factory.ObjectFactory;

import org.json.JSONObject;

/** The store's shop: its id, which changes when the shop has something new. */
public class ShopInfo {
    /**
     * Null when the key holds no object. A shop without "shop_id" gets a null id.
     */
    public static final ObjectFactory<ShopInfo> FACTORY = (json, key) -> {
        JSONObject data = json.optJSONObject(key);
        return data == null ? null : new ShopInfo(data.optString("shop_id", null));
    };

    private final String shopId;

    ShopInfo(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }
}
