package com.zennora.reader.jinshu.module_reader.audioreader.model;

/** A playback speed in quarter steps (4 = 1x, 6 = 1.5x). */
public class SpeedModel {
    private final int id;
    private final int quaterTimes;

    public SpeedModel(int id, int quaterTimes) {
        this.id = id;
        this.quaterTimes = quaterTimes;
    }

    public int getId() { return id; }
    public int getQuaterTimes() { return quaterTimes; }
}
