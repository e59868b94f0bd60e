/*
 * Immutable speed option; quarterTimes divided by 4 is the rate, for example 5 gives 1.25x.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.model;

/** A playback speed in quarter steps (4 = 1x, 6 = 1.5x). */
public class SpeedModel {
    private final int id;
    private final int quarterTimes;

    public SpeedModel(int id, int quarterTimes) {
        this.id = id;
        this.quarterTimes = quarterTimes;
    }

    public int getId() { return id; }
    public int getQuarterTimes() { return quarterTimes; }
}
