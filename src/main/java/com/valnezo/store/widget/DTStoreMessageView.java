/*
 * Shows one message at a time in a frame that stacks an image view and a text view. Each show
 * method hides the other child before filling its own, so the last call decides what is visible.
 */
package com.valnezo.store.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.store.StoreManager;
import com.valnezo.store.ValnezoStore;

/** Shows a message: a sticker by its code, as its image from the store, or a text. */
public class DTStoreMessageView extends FrameLayout {
    private final DTImageView stickerView;
    private final TextView textView;
    /**
     * One value for both width and height, used only by showSticker; changing it affects later
     * loads, not a sticker already shown.
     */
    private int stickerSize = 200;

    public DTStoreMessageView(Context context) {
        super(context);
        stickerView = new DTImageView(context);
        textView = new TextView(context);
        addView(stickerView);
        addView(textView);
    }

    public void setStickerSize(int size) {
        stickerSize = size;
    }

    public void showSticker(String code) {
        textView.setVisibility(View.GONE);
        stickerView.setVisibility(View.VISIBLE);
        if (StoreManager.getApiHandler() != null) {
            // Base B and code smile give B/images/smile.png, and the code also serves as the
            // image's id; without an API handler nothing loads.
            ValnezoStore.loadImageInto(stickerView, StoreManager.getApiHandler().getBaseUrl() + "/images/" + code + ".png",
                    code, stickerSize, stickerSize);
        } else {
            stickerView.setContentDescription(code);
        }
    }

    public void showImage(String image, String id, int width, int height) {
        textView.setVisibility(View.GONE);
        stickerView.setVisibility(View.VISIBLE);
        ValnezoStore.loadImageInto(stickerView, image, id, width, height);
    }

    public void showText(String text) {
        stickerView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }
}
