package com.valnezo.common.data.config.model;

/** The keyboard's tabs: the one it opens on ("recommend" or another). */
public class TabConfig {
    /**
     * Name of the opening tab; nothing here checks that it is known.
     */
    public final String defaultTab;

    public TabConfig(String defaultTab) {
        this.defaultTab = defaultTab;
    }
}
