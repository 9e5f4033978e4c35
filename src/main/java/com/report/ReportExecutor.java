package com.report;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one thread that every report task runs on, in the order submitted. */
public class ReportExecutor {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static ExecutorService executor() {
        return EXECUTOR;
    }

    static void logError(Throwable e, String tag, String where) {
        Log.e(tag, where, e);
    }
}
