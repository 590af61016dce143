// Stand-in for the emoji SDK's download centre (outside code, not rebuilt): it hands each progress event it is
// given to its listeners.
package com.melink.bqmmsdk.download;

import com.melink.bqmmsdk.download.event.DownloadEvent;
import com.melink.bqmmsdk.download.event.DownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadCenter {
    private static final DownloadCenter INSTANCE = new DownloadCenter();

    private final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    public static DownloadCenter getInstance() {
        return INSTANCE;
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    /** A download's progress, told to every listener. */
    public void report(DownloadEvent event) {
        for (DownloadListener listener : listeners) {
            listener.notifyUpdate(event);
        }
    }
}
