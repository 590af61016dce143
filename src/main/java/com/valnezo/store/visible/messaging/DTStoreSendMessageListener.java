package com.valnezo.store.visible.messaging;

import com.valnezo.sdk.model.DTImage;

/** Told what the user sends from the keyboard. */
public interface DTStoreSendMessageListener {
    /**
     * Collected stickers come here. Collected GIFs go to onSendDTImage instead.
     */
    void onSendSticker(DTStoreSticker sticker);

    void onSendDTImage(DTImage image);
}
