// Stand-in for the share and sign-in SDK (not rebuilt): an image to share, from a bitmap or a path or URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private UMImage thumb;

    /**
     * Keeps neither the bitmap nor the URL in this stub, unlike the SDK's UMImage, which holds the
     * image to share.
     */
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
