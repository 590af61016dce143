package com.valnezo.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs blocking work, such as network requests, on a pool of background threads. */
public class HeavyExecutor {
    /**
     * A cached pool reuses idle threads and adds new ones when all are busy; daemon threads never
     * hold the process open.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "dt_heavy");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
