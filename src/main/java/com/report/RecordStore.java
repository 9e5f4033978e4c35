package com.report;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Uploads written before their kind has a client; the oldest go first once there are too many. */
class RecordStore {

    private final LinkedHashMap<String, byte[]> pending = new LinkedHashMap<>();

    synchronized void add(String key, byte[] data, int maxRecords) {
        pending.put(key, data);
        while (pending.size() > maxRecords) {
            pending.remove(pending.keySet().iterator().next());
        }
    }

    /** Takes all pending uploads out, oldest first. */
    synchronized List<Map.Entry<String, byte[]>> drain() {
        List<Map.Entry<String, byte[]>> entries = new ArrayList<>(pending.entrySet());
        pending.clear();
        return entries;
    }
}
