// Stand-in for the game analytics SDK (an analytics service, not rebuilt): records the start it is told.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TalkingDataGA {
    /** Each start told, as the app's package and the app id. */
    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    public static void init(Context context, String appId) {
        recorded.add("init " + context.getPackageName() + " " + appId);
    }
}
