/*
 * Runs posted tasks on one shared background thread started when the class loads, so queued tasks
 * execute one at a time on that thread. removeAll clears every pending task and message there,
 * including ones posted by other callers.
 */
package com.example.administrator.livezhengren.download;

import android.os.Handler;
import android.os.HandlerThread;

public final class BackgroundWorker {
    private final static HandlerThread workerThread;
    private final static Handler workerHandler;

    static {
        workerThread = new HandlerThread("AsyncHandler");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    public static void post(Runnable runnable) {
        workerHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, int delayMillis) {
        workerHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Only removes tasks still waiting; one already running is not stopped.
     */
    public static void remove(Runnable runnable) {
        workerHandler.removeCallbacks(runnable);
    }

    public static void removeAll() {
        workerHandler.removeCallbacksAndMessages(null);
    }

    private BackgroundWorker() {
    }
}
