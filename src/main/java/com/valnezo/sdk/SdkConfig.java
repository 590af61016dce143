package com.valnezo.sdk;

import com.valnezo.common.data.config.model.TabConfig;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;

/** The SDK's configuration in force. */
public class SdkConfig {
    /** The keyboard's tab configuration, or null when the app gives none. */
    public static TabConfig getTabConfig() {
        DTGifKeyboardConfigProvider provider = GifKeyboardSettings.getConfigProvider();
        // No provider gives null, not a default tab.
        return provider == null ? null : provider.getTabConfig();
    }
}
