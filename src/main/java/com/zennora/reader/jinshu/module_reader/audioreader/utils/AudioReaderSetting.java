/*
 * Process-wide singleton that reads and writes the listening speed in MMKV under one key per book.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/** Listening settings kept per book: the speed in quarter steps (4 = 1x, the default). */
public class AudioReaderSetting {
    private static final AudioReaderSetting instance = new AudioReaderSetting();

    public static AudioReaderSetting getInstance() {
        return instance;
    }

    public int getSpeedInQuarterTimes(int bookId) {
        // A stored value of zero or less reads back as 4, so a book with no speed set plays at 1x.
        int speed = MMKVUtils.getInstance().getInt("audio_speed_" + bookId);
        return speed > 0 ? speed : 4;
    }

    public void setSpeedInQuarterTimes(int bookId, int quarterTimes) {
        MMKVUtils.getInstance().putInt("audio_speed_" + bookId, quarterTimes);
    }
}
