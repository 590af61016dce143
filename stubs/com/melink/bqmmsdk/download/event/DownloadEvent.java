// Stand-in for the emoji SDK (outside code): how far a package's download has come.
package com.melink.bqmmsdk.download.event;

import com.melink.bqmmsdk.bean.EmojiPackage;

public class DownloadEvent {
    public enum Status {
        DOWNLOADING, DONE, FAILED
    }

    public final Status status;
    private final EmojiPackage emojiPackage;
    private final float downloadedSize;
    private final float totalSize;

    public DownloadEvent(EmojiPackage emojiPackage, Status status, float downloadedSize, float totalSize) {
        this.emojiPackage = emojiPackage;
        this.status = status;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
    }

    public EmojiPackage getEmojiPackage() {
        return emojiPackage;
    }

    public float getDownloadedSize() {
        return downloadedSize;
    }

    public float getTotalSize() {
        return totalSize;
    }
}
