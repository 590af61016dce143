package com.valnezo.store.visible.config;

/** The app's configuration of the collection. */
public interface DTStoreCollectionManagerConfigProvider {
}
