/*
 * Keeps stat events in memory, in insertion order, under generated keys for real-time upload. An
 * uploader is expected to take the pending events with getAll(false), mark their keys with
 * updateStatus(keys, 1), and then delete them on success or set them back to 0 to retry. Every
 * method is synchronized on the single instance, so calls from different threads do not
 * interleave.
 */
package com.zennora.reader.jinshu.lib_common.report;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * In-memory store of events waiting for real-time upload, keyed by a generated report id.
 */
public class LiveStatDataHelper {

    private static final LiveStatDataHelper instance = new LiveStatDataHelper();

    /**
     * A LinkedHashMap, so getAll returns events oldest first.
     */
    private final Map<String, StatDataWraper> events = new LinkedHashMap<>();
    /**
     * Seeded with the current time in milliseconds, so keys are unlikely to repeat those of a run
     * started earlier.
     */
    private final AtomicLong nextKey = new AtomicLong(System.currentTimeMillis());

    public static LiveStatDataHelper getInstance() {
        return instance;
    }

    public synchronized void add(String data) {
        // incrementAndGet runs before use, so if the seed is 1000 the first key is "live1001" and
        // the next is "live1002".
        events.put("live" + nextKey.incrementAndGet(), new StatDataWraper(data));
    }

    /** A copy of the events; those being uploaded (status 1) only when includeReporting. */
    public synchronized Map<String, StatDataWraper> getAll(boolean includeReporting) {
        Map<String, StatDataWraper> copy = new LinkedHashMap<>();
        for (Map.Entry<String, StatDataWraper> entry : events.entrySet()) {
            if (includeReporting || entry.getValue().getStatus() == 0) {
                // The copy shares its wrapper objects with the store, so a status set through
                // updateStatus shows in both.
                copy.put(entry.getKey(), entry.getValue());
            }
        }
        return copy;
    }

    public synchronized void updateStatus(List<String> keys, int status) {
        // Unknown keys, such as ones already deleted, are skipped.
        for (String key : keys) {
            StatDataWraper wraper = events.get(key);
            if (wraper != null) {
                wraper.setStatus(status);
            }
        }
    }

    public synchronized void delete(List<String> keys) {
        for (String key : keys) {
            events.remove(key);
        }
    }

    public synchronized void remove(String key) {
        events.remove(key);
    }

    /**
     * Counts events in every status, not just pending ones.
     */
    public synchronized int getCount() {
        return events.size();
    }
}
