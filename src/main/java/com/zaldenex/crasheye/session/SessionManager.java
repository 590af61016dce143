/*
 * Singleton that tracks app sessions: start registers activity callbacks, records a first session
 * and schedules the sync and midnight tasks. Resumes after more than 30 seconds in the background
 * record a launch session, and each pause or resume updates foregroundState and passes it to the
 * native exception handler. SyncTask calls loadUnsentSessions, uploadSessions and deleteSessions
 * in that order, with SessionStore holding the rows in between.
 */
package com.zaldenex.crasheye.session;

import android.app.Activity;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.zaldenex.crasheye.NativeExceptionHandler;
import com.zaldenex.crasheye.SessionContext;
import com.zaldenex.crasheye.SessionRequest;
import com.zaldenex.crasheye.SessionResponse;
import com.zaldenex.crasheye.log.Logger;
import com.zaldenex.crasheye.task.TaskScheduler;

import java.util.List;

public class SessionManager {

    /**
     * Read by MidnightTask on the scheduler's thread; written from lifecycle callbacks, so it only
     * changes on the main thread. volatile, so the scheduler's thread sees the latest state.
     */
    private volatile int foregroundState = STATE_NONE;

    private long startTime = 0;
    private long lastSessionTime = 0;
    private long resumeTime = 0;
    private long pauseTime = 0;

    private SessionStore sessionStore = null;
    private ActivityLifecycleCallbacks lifecycleCallbacks;
    private boolean started = false;

    /**
     * 30 minutes, 1,800,000 ms, handed to the scheduler for the sync task and used by SyncTask to
     * log the next run time.
     */
    public static final long SYNC_INTERVAL_MS = 30 * 60 * 1000L; /* 30 Mins */
    /**
     * Values of foregroundState; they are also sent as text, "1" or "2", to the native exception
     * handler.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    /**
     * A resume counts as a new launch only when the gap since the last pause exceeds this.
     */
    private static final long BACKGROUND_THRESHOLD_MS = 30 * 1000L; /* 30 Seconds */
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile SessionManager instance = null;

    private SessionManager() {
        sessionStore = new SessionStore();
    }

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a session of the given type from SessionContext and saves it through SessionStore; a
     * null context records nothing and leaves lastSessionTime unchanged.
     */
    public void recordSession(Context context, int sessionType) {
        if (context == null) {
            return;
        }

        this.lastSessionTime = System.currentTimeMillis();
        Session session = sessionStore.createSession(sessionType);
        sessionStore.storeSession(context, session);
    }

    private void registerLifecycleCallbacks(Application application) {
        // ActivityLifecycleCallbacks exist only from API 14, so older devices get no pause or
        // resume tracking and foregroundState stays STATE_NONE.
        if (Build.VERSION.SDK_INT < 14) {
            return;
        }

        try {
            if (lifecycleCallbacks == null) {
                lifecycleCallbacks = new ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {
                        Logger.info("[Session] " + activityName(activity) + " onCreate");
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        Logger.info("[Session] " + activityName(activity) + " onDestroy");
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        Logger.info("[Session] " + activityName(activity) + " onPause");
                        // Moving from one activity to the next also passes through here, but the
                        // gap before the next resume is then short and stays under the threshold.
                        pauseTime = System.currentTimeMillis();

                        foregroundState = STATE_BACKGROUND;
                        NativeExceptionHandler.instance().setValue("foreground", foregroundState + "");
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        Logger.info("[Session] " + activityName(activity) + " onResume");

                        resumeTime = System.currentTimeMillis();
                        // Example: paused at 10,000 ms and resumed at 55,000 ms gives 45,000, over
                        // 30,000, so a launch session is recorded; a 20-second gap records
                        // nothing.
                        long backgroundInterval = resumeTime - pauseTime;

                        // pauseTime > 0 skips the first resume after start, which start has
                        // already covered with its own session.
                        if (pauseTime > 0 && backgroundInterval > BACKGROUND_THRESHOLD_MS) {
                            String info = "[Session] launch app once, activity resume from background "
                                    + (backgroundInterval / 1000) + "s,  over threshold " + (BACKGROUND_THRESHOLD_MS / 1000) + "s";
                            Logger.info(info);
                            recordSession(activity, Session.TYPE_LAUNCH);
                        }
                        foregroundState = STATE_FOREGROUND;
                        NativeExceptionHandler.instance().setValue("foreground", foregroundState + "");
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                        // ignore.
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }
                };
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        } catch (Throwable e) {
            Logger.error("[Session] Can't register Activity Lifecycle Callbacks: " + e.getMessage());
        }
    }

    /**
     * synchronized together with the started flag so only the first call does the setup; later
     * calls just log a warning.
     */
    public synchronized void start(Context context) {
        if (started) {
            Logger.warn("[Session] session already started.");
            return;
        }
        started = true;

        Application application = getApplication(context);
        if (application != null) {
            registerLifecycleCallbacks(application);
        }

        Logger.info("[Session] launch app once, application relaunch");
        startTime = System.currentTimeMillis();
        // Each start records a TYPE_RESUME session, while resumes from the background record
        // TYPE_LAUNCH.
        recordSession(context, Session.TYPE_RESUME);

        // The tasks get the application context rather than whatever context was passed in.
        scheduleSync(context.getApplicationContext());
        scheduleMidnightTask(context.getApplicationContext());
    }

    public int getForegroundState() {
        return foregroundState;
    }

    /**
     * Returns null, not an empty batch, when the store yields null or no rows; SyncTask treats
     * null and empty alike as nothing to sync.
     */
    public SessionBatch loadUnsentSessions(Context context) {
        List<Session> sessions = sessionStore.loadUnsent(context);
        if (sessions == null || sessions.size() <= 0) {
            return null;
        }

        Logger.info("[Session] Merge " + sessions.size() + " sessions.");
        return new SessionBatch(sessions);
    }

    /**
     * Deletes the batch's rows; false for a null or empty batch, or when no row was deleted.
     */
    public boolean deleteSessions(Context context, SessionBatch batch) {
        if (batch == null || batch.size() <= 0) {
            return false;
        }

        return sessionStore.removeSessions(context, batch.getSessions());
    }

    private static String activityName(Activity activity) {
        if (activity != null) {
            return activity.getClass().getName();
        } else {
            return "UnknownActivity";
        }
    }

    /**
     * SessionContext.handle sees the response before success is reported; true only for a non-null
     * response whose isSuccess is true, and any Throwable yields false, so SyncTask keeps the
     * batch.
     */
    public boolean uploadSessions(Context context, SessionBatch batch) {
        try {
            if (batch == null) {
                return false;
            }

            String json = batch.toUploadString();
            SessionRequest request = new SessionRequest();
            SessionResponse response = request.send(null, json, false);

            SessionContext.handle(context, response);
            return response != null && response.isSuccess();
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    private void scheduleSync(Context context) {
        SyncTask syncTask = new SyncTask(context);
        TaskScheduler.getInstance().schedule(syncTask, SessionManager.SYNC_INTERVAL_MS);
    }

    private void scheduleMidnightTask(Context context) {
        MidnightTask midnightTask = new MidnightTask(context);
        TaskScheduler.getInstance().scheduleDelayed(midnightTask, MidnightTask.getMillisUntilMidnight());
    }

    /**
     * Tries Activity, then Application, then the application context; returns null if none is an
     * Application, and start then skips callback registration.
     */
    private static Application getApplication(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return ((Activity) context).getApplication();
        }
        if (context instanceof Application) {
            return (Application) context;
        }
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            return (Application) app;
        }
        return null;
    }
}
