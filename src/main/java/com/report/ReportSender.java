package com.report;

import java.io.IOException;
import java.util.Map;

/** Sends a kind's uploads and, on its schedule, its config request and its kept retries. */
class ReportSender {

    /**
     * Sends what was written before the kind had a client; when the schedule is due, resends the
     * kept failures and, for the config kind, posts the config request.
     */
    static void send(ReportConfig config) {
        if (config.client == null || config.scheduler == null) {
            return;
        }
        if (config.store != null) {
            for (Map.Entry<String, byte[]> entry : config.store.drain()) {
                try {
                    send(entry.getKey(), entry.getValue(), config);
                } catch (IOException e) {
                    ReportExecutor.logError(e, "stm", "pnd");
                }
            }
        }
        if (!config.scheduler.due()) {
            return;
        }
        config.scheduler.retry(config.client);
        if (ReportParams.CONFIG_KIND.equals(config.kind)) {
            try {
                send(config.key, new byte[0], config);
            } catch (IOException e) {
                ReportExecutor.logError(e, "stm", "cfg");
            }
        }
        config.scheduler.done();
    }

    /**
     * Sends one upload. Without a client yet it waits in the record store; a failed send is kept
     * for the scheduler's retry, then rethrown. Data over the kind's byte limit is refused.
     */
    static void send(String key, byte[] data, ReportConfig config) throws IOException {
        if (data.length > config.maxBytes) {
            throw new IllegalArgumentException(data.length + " bytes is over the limit of " + config.maxBytes);
        }
        if (config.client == null || config.scheduler == null) {
            if (config.store == null) {
                config.store = new RecordStore();
            }
            config.store.add(key, data, config.maxRecords);
            return;
        }
        try {
            config.client.send(config.endpoint, key, data);
        } catch (IOException e) {
            config.scheduler.keep(key, data);
            throw e;
        }
    }
}
