// Stand-in for the game analytics SDK (an analytics service, not rebuilt): records the charges it is told.
package com.tendcloud.tenddata;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TDGAVirtualCurrency {
    /** Each call told, as its name and arguments. */
    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    public static void onChargeRequest(String orderId, String item, double currencyAmount, String currencyType,
                                       double virtualCurrencyAmount, String paymentType) {
        recorded.add("onChargeRequest " + orderId + " " + item + " " + currencyAmount + " " + currencyType + " "
                + virtualCurrencyAmount + " " + paymentType);
    }

    public static void onChargeSuccess(String orderId) {
        recorded.add("onChargeSuccess " + orderId);
    }
}
