package com.valnezo.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The view GIFs and stickers are loaded into. */
public class DTImageView extends ImageView {
    /**
     * Constructors only pass through; the AttributeSet one lets layouts inflate it.
     */
    public DTImageView(Context context) {
        super(context);
    }

    public DTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
