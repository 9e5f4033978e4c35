package com.report;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

/**
 * The retry schedule of one kind: a pass is due once the interval has gone by since the last one
 * (saved under the key in the report_schedule preferences, so it holds across restarts).
 */
class Scheduler {

    private final SharedPreferences prefs;
    private final long intervalMillis;
    private final String key;
    private final RetryPolicy policy;

    Scheduler(Context context, long intervalMillis, String key, RetryPolicy policy) {
        this.prefs = context.getSharedPreferences("report_schedule", Context.MODE_PRIVATE);
        this.intervalMillis = intervalMillis;
        this.key = key;
        this.policy = policy;
    }

    boolean due() {
        return System.currentTimeMillis() - prefs.getLong(key, 0) >= intervalMillis;
    }

    void done() {
        prefs.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    void keep(String key, byte[] data) throws IOException {
        policy.keep(key, data);
    }

    void retry(ReportClient client) {
        policy.retry(client);
    }
}
