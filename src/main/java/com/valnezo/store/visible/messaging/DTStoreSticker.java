package com.valnezo.store.visible.messaging;

/** A sticker to send: its code and its text. */
public class DTStoreSticker {
    public final String code;
    public final String text;

    /**
     * The keyboard sets code to the open id and text to that id in square brackets.
     */
    public DTStoreSticker(String code, String text) {
        this.code = code;
        this.text = text;
    }
}
