// Stand-in for the share and sign-in SDK, a sign-in service that is not rebuilt: it answers as a device without
// the platforms' apps, so sign-ins fail, unless a test has signed a user in with signIn.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final int ACTION_GET_PROFILE = 2;
    private static final int ACTION_DELETE = 1;

    private final Map<SHARE_MEDIA, Map<String, String>> users = new ConcurrentHashMap<>();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the platform's app is there and this user signed in with it. */
    public void signIn(SHARE_MEDIA platform, Map<String, String> user) {
        users.put(platform, user);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user = users.get(platform);
        if (user == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no " + platform.toSnsPlatform() + " app installed"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, user);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user = users.remove(platform);
        if (user == null) {
            listener.onError(platform, ACTION_DELETE, new IllegalStateException("not signed in with " + platform.toSnsPlatform()));
        } else {
            listener.onComplete(platform, ACTION_DELETE, user);
        }
    }
}
