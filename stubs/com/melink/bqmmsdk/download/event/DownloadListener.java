// Stand-in for the emoji SDK (outside code): told of download progress.
package com.melink.bqmmsdk.download.event;

public interface DownloadListener {
    void notifyUpdate(DownloadEvent event);
}
