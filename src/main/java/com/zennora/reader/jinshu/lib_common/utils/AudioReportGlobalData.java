/*
 * Holds audio playback timing values (start, end and duration) in one lazily created instance
 * shared across the process. getInstance uses double-checked locking on the volatile instance
 * field, so concurrent first calls still create just one object. The three fields are volatile but
 * each is written on its own, so callers set and read them one at a time.
 */
package com.zennora.reader.jinshu.lib_common.utils;

public class AudioReportGlobalData {
    public static volatile AudioReportGlobalData instance = null;
    public static AudioReportGlobalData getInstance(){
        if(instance == null){
            synchronized (AudioReportGlobalData.class){
                // The second null check inside the lock stops a thread that waited on the lock
                // from creating a second instance.
                if(instance == null){
                    instance = new AudioReportGlobalData();
                }
            }
        }
        return instance;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public volatile long startTime = 0L;
    public volatile long endTime= 0L;
    /**
     * Starts at 0 by Java default, like the other two fields.
     */
    public volatile long playDuration;
}
