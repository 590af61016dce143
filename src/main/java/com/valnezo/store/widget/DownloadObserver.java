package com.valnezo.store.widget;

import com.melink.bqmmsdk.download.DownloadCenter;
import com.melink.bqmmsdk.download.event.DownloadEvent;
import com.melink.bqmmsdk.download.event.DownloadListener;

import java.lang.ref.WeakReference;

/**
 * Sends every download event to the controller, which handles it on its background thread. The
 * controller is held weakly: once it is gone, the observer leaves the download center.
 */
public final class DownloadObserver implements DownloadListener {

    public DownloadObserver(StoreKeyboardController owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void notifyUpdate(DownloadEvent event) {
        StoreKeyboardController controller = owner.get();
        if (controller == null) {
            DownloadCenter.getInstance().removeListener(this);
        } else {
            StoreKeyboardController.dispatchDownload(controller, event);
        }
    }

    private final WeakReference<StoreKeyboardController> owner;
}
