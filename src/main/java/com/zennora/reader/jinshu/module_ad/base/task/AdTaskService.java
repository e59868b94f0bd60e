/*
 * Process-wide singleton that runs SingleProcessInvokeTask instances on one daemon thread. Each
 * task runs at once and then one minute after its previous run ends.
 */
package com.zennora.reader.jinshu.module_ad.base.task;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the registered tasks on one background thread: at once, then every minute (each task's own
 * time lock decides whether a tick does work).
 */
public class AdTaskService {
    private static final long TICK_MILLIS = 60 * 1000L;
    private static final AdTaskService INSTANCE = new AdTaskService();

    /**
     * A daemon thread never keeps the process alive, and a single thread means tasks in this
     * process never run at the same time.
     */
    private final ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ad-task");
        thread.setDaemon(true);
        return thread;
    });

    public static AdTaskService getInstance() {
        return INSTANCE;
    }

    public void register(SingleProcessInvokeTask task) {
        // With a fixed delay, a slow task pushes its own next tick later instead of stacking runs.
        mExecutor.scheduleWithFixedDelay(task, 0, TICK_MILLIS, TimeUnit.MILLISECONDS);
    }
}
