package com.valnezo.store.widget;

import com.melink.bqmmsdk.download.event.DownloadEvent;
import com.melink.bqmmsdk.download.event.DownloadListener;

/**
 * Sends every download event to the controller, which handles it on its background thread.
 */
public final class DownloadObserver implements DownloadListener {

    public DownloadObserver(StoreKeyboardController owner) {
        this.owner = owner;
    }

    @Override
    public final void notifyUpdate(DownloadEvent event) {
        StoreKeyboardController.dispatchDownload(owner, event);
    }

    private final StoreKeyboardController owner;
}
