package com.valnezo.sdk;

import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;

/** The GIF keyboard's configuration, as the app gives it. */
public class GifKeyboardSettings {
    /**
     * Null until the app sets a provider; SdkConfig then gives no tab config.
     */
    private static DTGifKeyboardConfigProvider configProvider;

    public static void setConfigProvider(DTGifKeyboardConfigProvider provider) {
        configProvider = provider;
    }

    static DTGifKeyboardConfigProvider getConfigProvider() {
        return configProvider;
    }
}
