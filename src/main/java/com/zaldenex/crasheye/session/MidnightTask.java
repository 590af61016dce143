/*
 * Runnable that records a midnight session when the app is in the foreground and then reschedules
 * itself for the following midnight, so one instance keeps firing once a day.
 */
package com.zaldenex.crasheye.session;

import android.content.Context;

import com.zaldenex.crasheye.task.TaskScheduler;

import java.util.Calendar;

public class MidnightTask implements Runnable {
    private Context context;

    /**
     * The context is kept for every later run; SessionManager hands in the application context.
     */
    public MidnightTask(Context context) {
        this.context = context;
    }

    /**
     * 获取距离当前最近的凌晨的时间戳 单位毫秒
     *
     * @return 距离当前最近的凌晨的时间戳毫秒值
     */
    public static long getMillisUntilMidnight() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // Hour 24 rolls over leniently to 00:00 of the next day, so at 22:30:00.000 the method
        // returns 5,400,000 ms.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() - currentTime;
    }

    @Override
    public void run() {
        // Only record a midnight session while the app is in the foreground.
        if (SessionManager.getInstance().getForegroundState() == SessionManager.STATE_FOREGROUND) {
            SessionManager.getInstance().recordSession(context, Session.TYPE_MIDNIGHT);
        }
        // And again at the next midnight.
        TaskScheduler.getInstance().scheduleDelayed(this, getMillisUntilMidnight());
    }
}
