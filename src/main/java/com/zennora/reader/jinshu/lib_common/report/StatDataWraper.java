/*
 * Holds one stat event's JSON in the LiveStatDataHelper memory store, together with its upload
 * status.
 */
package com.zennora.reader.jinshu.lib_common.report;

/**
 * A stat event held for real-time upload: its JSON and status (0 pending, 1 being uploaded).
 */
public class StatDataWraper {
    private final String data;
    /**
     * Starts at 0, which is pending, because int fields default to 0.
     */
    private int status;

    public StatDataWraper(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
