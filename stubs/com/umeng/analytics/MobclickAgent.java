// Stand-in for the analytics SDK (an analytics service, not rebuilt): records the events it is told.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {
    /** Each event told: its id, then its values. */
    public static final List<String> recorded = new CopyOnWriteArrayList<>();

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
        recorded.add(eventId + " " + values);
    }
}
