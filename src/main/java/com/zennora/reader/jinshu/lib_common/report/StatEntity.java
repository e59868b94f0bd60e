/*
 * One row of the NewStatDbHelper stat table, used both to insert and to read events.
 */
package com.zennora.reader.jinshu.lib_common.report;

/**
 * A stored stat event: row id, event JSON and status ("0" pending, "1" being uploaded).
 */
public class StatEntity {
    private long id;
    private String data;
    /**
     * A string, matching the TEXT column, and null before it is set.
     */
    private String status;

    public long getId() {
        return id;
    }

    /**
     * Set by NewStatDbHelper from the insert result or the cursor.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
