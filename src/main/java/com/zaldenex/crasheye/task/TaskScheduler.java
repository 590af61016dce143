package com.zaldenex.crasheye.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the session tasks on one background thread.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    /**
     * One thread, so tasks never overlap; daemon, so it does not keep the process alive.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "crasheye-tasks");
        thread.setDaemon(true);
        return thread;
    });

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs task every periodMillis, the first time one period from now. */
    public void schedule(Runnable task, long periodMillis) {
        // periodMillis must be positive; a run that throws cancels every later run of that task.
        executor.scheduleAtFixedRate(task, periodMillis, periodMillis, TimeUnit.MILLISECONDS);
    }

    /** Runs task once, delayMillis from now. */
    public void scheduleDelayed(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
