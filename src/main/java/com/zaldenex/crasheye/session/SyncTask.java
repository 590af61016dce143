/*
 * Runnable that uploads the sessions loadUnsentSessions returns as one batch and deletes them only
 * after a successful upload, so a failed batch stays for the next run.
 */
package com.zaldenex.crasheye.session;

import android.content.Context;

import com.zaldenex.crasheye.log.Logger;

import java.util.Calendar;

class SyncTask implements Runnable {
    private Context context;

    public SyncTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Logger.info("[SyncTask] start sync.");
        // Locking on the class keeps two runs from uploading and deleting the same rows at once.
        synchronized (SyncTask.class) {
            try {
                SessionManager instance = SessionManager.getInstance();
                SessionBatch batch = instance.loadUnsentSessions(context);

                if (batch == null || batch.size() <= 0) {
                    Logger.info("[SyncTask] nothing to sync.");
                } else if (instance.uploadSessions(context, batch)) {
                    Logger.info("[SyncTask] sync success.");
                    instance.deleteSessions(context, batch);
                } else {
                    Logger.error("[SyncTask] sync error.");
                }

                Calendar cal = Calendar.getInstance();
                // Only for the log message: 1,800,000 ms fits an int, and this computes a time but
                // schedules nothing.
                cal.add(Calendar.MILLISECOND, (int) SessionManager.SYNC_INTERVAL_MS);
                Logger.info("[SyncTask] Next Sync Task Schedule At " + cal.getTime());
            } catch (Throwable t) {
                Logger.error("[SyncTask] sync fail. ");
                t.printStackTrace();
            }
        }
    }
}
