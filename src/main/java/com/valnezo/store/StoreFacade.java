/*
 * Gathers the store's entry points behind one class of static, package-private methods, each
 * forwarding its arguments to StoreManager or, for the GIF keyboard config, to
 * GifKeyboardSettings. The class keeps no state of its own; the state it sets lives in
 * StoreManager and GifKeyboardSettings. Only the collection manager config is written straight
 * into a StoreManager field rather than passed to a method.
 */
package com.valnezo.store;

import android.content.Context;

import com.valnezo.sdk.GifKeyboardSettings;
import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.visible.config.DTGifKeyboardConfigProvider;
import com.valnezo.store.collection.CollectionManager;
import com.valnezo.store.visible.callback.CollectionExistsCallback;
import com.valnezo.store.visible.config.DTStoreCollectionManagerConfigProvider;
import com.valnezo.store.visible.config.DTStoreDefaultCollectionManagerConfigProvider;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

public class StoreFacade {

  static void initialize(Context appContext, final String clientId, final String clientSecret) {
    // StoreManager is given the application-wide context even when an Activity context is passed
    // in.
    StoreManager.initialize(appContext.getApplicationContext(), clientId, clientSecret);
  }

  static void reset() {
    StoreManager.reset();
  }

  static void setGifKeyboardConfig(final DTGifKeyboardConfigProvider provider) {
    GifKeyboardSettings.setConfigProvider(provider);
  }

  static void queryCollection(final CollectionManager.CollectionType type,
      final String store, final DTOutcomeListener listener) {
    StoreManager.queryCollection(type, store, listener);
  }

  static void setCollectionManagerConfig(DTStoreCollectionManagerConfigProvider provider) {
    // A null provider is replaced by a new DTStoreDefaultCollectionManagerConfigProvider, so
    // StoreManager.collectionManagerConfigProvider is non-null after any call to this method.
    if (provider != null) {
      StoreManager.collectionManagerConfigProvider = provider;
    } else {
      StoreManager.collectionManagerConfigProvider =
          new DTStoreDefaultCollectionManagerConfigProvider();
    }
  }

  static void setSendMessageListener(DTStoreSendMessageListener listener) {
    StoreManager.setSendMessageListener(listener);
  }

  static void dispose() {
    StoreManager.dispose();
  }

  static void bindKeyboard(DTStoreKeyboard keyboard) {
    StoreManager.bindKeyboard(keyboard);
  }

  static void bindEditView(DTStoreEditView editView) {
    StoreManager.bindEditView(editView);
  }

  static void checkCollectionExists(CollectionManager.CollectionType type, String id,
      CollectionExistsCallback callback) {
    StoreManager.checkCollectionExists(type, id, callback);
  }

  static void collect(CollectionManager.CollectionType type, String id,
      DTOutcomeListener listener) {
    StoreManager.collect(type, id, listener);
  }
}
