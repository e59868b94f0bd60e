// Stand-in for the Tencent player SDK (LiteAV), which is not served: VOD player settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    /**
     * This stub's player reads only progressIntervalMs; the SDK also honours the other settings.
     */
    int progressIntervalMs = 500;
    boolean smoothSwitchBitrate;
    float maxPreloadSizeMb;
    float maxBufferSizeMb;
    int maxCacheItems;
    long preferredResolution;

    public void setProgressInterval(int intervalMs) {
        progressIntervalMs = intervalMs;
    }

    public void setSmoothSwitchBitrate(boolean smooth) {
        smoothSwitchBitrate = smooth;
    }

    public void setMaxPreloadSize(float sizeMb) {
        maxPreloadSizeMb = sizeMb;
    }

    public void setMaxBufferSize(float sizeMb) {
        maxBufferSizeMb = sizeMb;
    }

    public void setMaxCacheItems(int items) {
        maxCacheItems = items;
    }

    public void setPreferredResolution(long resolution) {
        preferredResolution = resolution;
    }
}
