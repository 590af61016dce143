/*
 * Runs work on the main thread or on one low-priority background thread, and keeps a small
 * scheduler of delayed callbacks keyed by ScheduleKey. postCallbackDelayed works out a key's next
 * run from the time persisted in prefs and stores the new time. It then either fires the callback
 * at once or parks a DelayedTask in pendingTasks. A loop started by initScheduler runs runDueTasks
 * on the background thread every six seconds and fires each parked task that is due.
 */
package com.valnezo.async;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;
import android.text.format.DateUtils;

import com.valnezo.json.SharedPrefsStore;
import com.valnezo.json.SharedPrefsStore.NamedKey;

import java.util.HashMap;

public class TaskDispatcher {

    /**
     * Set only by initScheduler, and postCallbackDelayed reads and writes it, so initScheduler
     * must run before any delayed callback is requested.
     */
    static SharedPrefsStore prefs;

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final HandlerThread backgroundThread = new HandlerThread("dt_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
    /**
     * Holds one entry per key, replaced by each new request. Entries are only marked done, never
     * removed; postCallbackDelayed and the runDueTasks loop both use it from backgroundHandler's
     * thread.
     */
    static final HashMap<ScheduleKey, DelayedTask> pendingTasks = new HashMap<>();

    public static final Handler backgroundHandler;

    public static enum ScheduleKey implements NamedKey {
        STORE_EVENT_UPLOAD("e_emc"),
        EVENT_UPLOAD("s_emc"),
        WHITELIST_SYNC("e_enn"),
        CONFIG_FETCHING("C_pfp"),
        AD_CONFIG_FETCHING("C_sna");

        private final String value;

        @Override
        public String getKey() { return value; }
        ScheduleKey(String value) { this.value = value; }
    }

    static {
        // The thread is started first because getLooper gives a looper only for a started thread,
        // waiting until it is ready.
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    static void runDueTasks() {
        long now = System.currentTimeMillis();
        for(DelayedTask task : pendingTasks.values()) {
            // A task is due once the time since its last run reaches its delay; for example,
            // lastRunMillis T with a 60-minute delay fires on the first pass at or after T plus 60
            // minutes.
            if (!task.done && (now - task.lastRunMillis) >= task.delayMillis) {
                if (task.task != null) {
                    // The task is marked done before it runs, so one that throws still counts as
                    // fired and is not retried; a task with a null runnable stays pending.
                    task.done = true;
                    try {
                        task.task.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Each pass posts the next one, which keeps the six-second loop running for the life of
        // the process.
        scheduleNextRun();
    }

    private static void scheduleNextRun(){
        backgroundHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                TaskDispatcher.runDueTasks();
            }
        }, 6L * DateUtils.SECOND_IN_MILLIS);
    }

    public static void initScheduler(Context context){
        prefs = new SharedPrefsStore("valnezo.api.plus.SCHEDULE", context);
        scheduleNextRun();
    }

    public static void postBackground(final Runnable block){
        // Runs the block inline when already on the background thread, so it finishes before this
        // returns; from any other thread it is queued behind pending work.
        if(Looper.myLooper() == backgroundHandler.getLooper()){
            block.run();
        }
        else {
            backgroundHandler.post(block);
        }
    }

    public static void postMain(final Runnable block){
        if(Looper.myLooper() == mainHandler.getLooper()){
            block.run();
        }
        else {
            mainHandler.post(block);
        }
    }

    public static void postCallbackNow(final ScheduleKey key) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                TaskDispatcher.postCallback(key);
            }
        });
    }

    public static void postCallbackThen(final ScheduleKey key, final Runnable block) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                TaskDispatcher.postCallback(key);
                block.run();
            }
        });
    }

    public static void postCallbackDelayed(final ScheduleKey key, final long intervalMillis) {
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        TaskDispatcher.postCallback(key);
                    }
                };
                long lastRunMillis;
                long currentMillis = System.currentTimeMillis();
                DelayedTask task = pendingTasks.get(key);

                // The stored time is the next run, so the last run was one interval before it. With
                // no stored time, the first run lands in the 29-minute fallback below.
                if(task == null){
                    lastRunMillis = prefs.getLong(key, 0) - intervalMillis;
                }
                else {
                    // Taking the later of the persisted time and the parked task's time keeps an
                    // older stored value from moving a newer in-memory run back.
                    lastRunMillis = Math.max(prefs.getLong(key, 0) - intervalMillis, task.lastRunMillis);
                }

                // A task that has already fired blocks a new request with the same or a longer
                // interval. A shorter interval continues and replaces the entry.
                if(task != null && intervalMillis >= task.delayMillis && task.done) {
                    return;
                }

                // Example: interval 60 minutes, stored next run T+40m, now T. lastRunMillis is
                // T-20m, so nextRunMillis is T+40m and is stored unchanged. Being more than five
                // seconds away, it is parked with lastRunMillis T-20m, and runDueTasks fires it at
                // T+40m.
                long nextRunMillis = lastRunMillis + intervalMillis;
                if (nextRunMillis < currentMillis) {
                    nextRunMillis = currentMillis + 29 * DateUtils.MINUTE_IN_MILLIS;
                }
                prefs.putLong(key, nextRunMillis);

                long deltaMillis = nextRunMillis - currentMillis;
                if(deltaMillis < 0){
                    deltaMillis = 0;
                }

                // A run due in under five seconds happens now on the background thread, instead of
                // waiting up to six seconds for the next pass.
                if(deltaMillis < 5 * DateUtils.SECOND_IN_MILLIS) {
                    runnable.run();
                }
                else {
                    pendingTasks.put(key, new DelayedTask(runnable, intervalMillis, nextRunMillis - intervalMillis));
                }
            }
        });
    }

    static class SuccessKey implements NamedKey {
        private final String key;
        @Override
        public String getKey() {
            return key;
        }

        SuccessKey(ScheduleKey scheduleKey){
            key = "suc-" + scheduleKey.value;
        }
    }

    public static void postCallback(final ScheduleKey key){
        TaskDispatcher.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    static class DelayedTask {
        Runnable task;
        long delayMillis;
        long lastRunMillis;
        boolean done = false;

        DelayedTask(Runnable task, long delayMillis, long lastRunMillis){
            this.task = task;
            this.delayMillis = delayMillis;
            this.lastRunMillis = lastRunMillis;
        }
    }
}
