package com.valnezo.store.visible.config;

/** The collection as the store sets it up when the app gives no configuration. */
public class DTStoreDefaultCollectionManagerConfigProvider implements DTStoreCollectionManagerConfigProvider {
}
