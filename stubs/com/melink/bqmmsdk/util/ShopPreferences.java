// Stand-in for the emoji SDK's preferences (outside code): the last shop id seen, kept in memory.
package com.melink.bqmmsdk.util;

public class ShopPreferences {
    private static final ShopPreferences INSTANCE = new ShopPreferences();

    private volatile String lastShopId;

    public static ShopPreferences getInstance() {
        return INSTANCE;
    }

    public String getLastShopId() {
        return lastShopId;
    }

    public void setLastShopId(String shopId) {
        lastShopId = shopId;
    }
}
