/*
 * Immutable sleep-timer option, built once with its list id, status and duration, and never
 * changed after.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

/** A sleep-timer choice: status 0 off, 1 stop after the current chapter, 2 stop after millisInFuture. */
public class CountDownModel {
    private final int id;
    private final int status;
    private final long millisInFuture;

    public CountDownModel(int id, int status, long millisInFuture) {
        this.id = id;
        this.status = status;
        this.millisInFuture = millisInFuture;
    }

    public int getId() { return id; }
    public int getStatus() { return status; }
    public long getMillisInFuture() { return millisInFuture; }

    /**
     * True only for a timed stop with a positive duration; for example status 2 with 0 ms gives
     * false, so no countdown should be started for it.
     */
    public boolean isEnableCountdownTimer() {
        return status == 2 && millisInFuture > 0;
    }
}
