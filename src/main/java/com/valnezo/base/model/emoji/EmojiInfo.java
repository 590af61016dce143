package com.valnezo.base.model.emoji;

import android.content.Context;
import android.text.TextUtils;

/** An emoji the server knows: its code and the URL of its image. */
public class EmojiInfo {
    public final String code;
    public final String resource;

    public EmojiInfo(String code, String resource) {
        this.code = code;
        this.resource = resource;
    }

    /** Whether its image can be shown. */
    public boolean isAvailable(Context context) {
        // Available only when resource is neither null nor empty; code plays no part.
        return !TextUtils.isEmpty(resource);
    }
}
