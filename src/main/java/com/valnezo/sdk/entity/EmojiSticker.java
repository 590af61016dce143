package com.valnezo.sdk.entity;

import com.valnezo.base.model.emoji.EmojiInfo;

/** An emoji to show as a sticker of a type. */
public class EmojiSticker {
    public final EmojiInfo info;
    /**
     * type says how the emoji is shown as a sticker.
     */
    public final String type;

    public EmojiSticker(EmojiInfo info, String type) {
        this.info = info;
        this.type = type;
    }
}
