package com.valnezo.sdk.visible.config;

import com.valnezo.common.data.config.model.TabConfig;

/** How the GIF keyboard is set up: which tab it opens on. */
public interface DTGifKeyboardConfigProvider {
    /**
     * May return null; SdkConfig passes that on unchanged.
     */
    TabConfig getTabConfig();
}
