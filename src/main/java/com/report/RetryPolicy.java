package com.report;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Keeps failed sends in storage and resends them to one endpoint, dropping each after maxRetries failures. */
class RetryPolicy {

    private final int maxRetries;
    private final String endpoint;
    private final ReportStorage storage;
    private final Map<String, Integer> failures = new HashMap<>();

    RetryPolicy(int maxRetries, String endpoint, ReportStorage storage) {
        this.maxRetries = maxRetries;
        this.endpoint = endpoint;
        this.storage = storage;
    }

    void keep(String key, byte[] data) throws IOException {
        storage.save(key, data);
    }

    void retry(ReportClient client) {
        for (String key : storage.keys()) {
            try {
                client.send(endpoint, key, storage.read(key));
                storage.delete(key);
                failures.remove(key);
            } catch (IOException e) {
                Integer count = failures.get(key);
                count = count == null ? 1 : count + 1;
                failures.put(key, count);
                if (count >= maxRetries) {
                    storage.delete(key);
                    failures.remove(key);
                }
            }
        }
    }
}
