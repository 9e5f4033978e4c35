package com.report;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the last config of each kind per application, so that the client, key, scheduler and
 * pending records set up by one call are reused by the later calls of that kind.
 */
class ConfigStore {

    private static final Map<Context, Map<String, ReportConfig>> CONFIGS = new WeakHashMap<>();

    static ReportConfig load(WeakReference<ReportConfig> ref) {
        ReportConfig config = ref == null ? null : ref.get();
        return config != null ? config : new ReportConfig();
    }

    static synchronized void configure(Context context, ReportConfig config, String kind,
                                       int maxRecords, int maxBytes, String version) {
        Map<String, ReportConfig> kinds = CONFIGS.get(context.getApplicationContext());
        if (kinds == null) {
            kinds = new HashMap<>();
            CONFIGS.put(context.getApplicationContext(), kinds);
        }
        ReportConfig last = kinds.get(kind);
        if (last != null && last != config) {
            if (config.client == null) config.client = last.client;
            if (config.key == null) config.key = last.key;
            if (config.scheduler == null) config.scheduler = last.scheduler;
            if (config.store == null) config.store = last.store;
        }
        config.kind = kind;
        config.maxRecords = maxRecords;
        config.maxBytes = maxBytes;
        config.version = version;
        config.endpoint = ReportParams.endpoint(context, kind, version);
        kinds.put(kind, config);
    }
}
