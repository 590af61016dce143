// Stand-in for the share and sign-in SDK, a sharing service that is not rebuilt: it answers as a device without
// the platforms' apps, so shares fail, unless a test has installed the platform with install.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class ShareAction {
    private static final Set<SHARE_MEDIA> installed = new CopyOnWriteArraySet<>();

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    /**
     * The activity is ignored in this stub, unlike the SDK, which opens the platform's app from
     * it.
     */
    public ShareAction(Activity activity) {
    }

    /** For tests only: the platform's app is there and takes what is shared. */
    public static void install(SHARE_MEDIA platform) {
        installed.add(platform);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        if (media == null) {
            listener.onError(platform, new IllegalArgumentException("nothing to share"));
        } else if (!installed.contains(platform)) {
            listener.onError(platform, new IllegalStateException("no " + platform.toSnsPlatform() + " app installed"));
        } else {
            listener.onResult(platform);
        }
    }
}
