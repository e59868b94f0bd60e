/*
 * Picks preload counts per network type, and applyDefaults fills both configs at once.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.model;

/**
 * How many chapters to preload by network type: primaryConfig bounds the chapters preloaded,
 * secondaryConfig the chapters queried after the current one.
 */
public class ChapterPreloadConfigBean {
    public Config primaryConfig;
    public Config secondaryConfig;

    /**
     * With isNight false this gives primary (3, 1, 1) and secondary (3, 2, 1); with isNight true
     * only the wifi count drops to 1. Any configs already set are replaced.
     */
    public void applyDefaults(boolean isNight) {
        primaryConfig = new Config(isNight ? 1 : 3, 1, 1);
        secondaryConfig = new Config(isNight ? 1 : 3, 2, 1);
    }

    public static class Config {
        public int wifiCount;
        public int mobileCount;
        public int defaultCount;

        public Config(int wifiCount, int mobileCount, int defaultCount) {
            this.wifiCount = wifiCount;
            this.mobileCount = mobileCount;
            this.defaultCount = defaultCount;
        }
    }
}
