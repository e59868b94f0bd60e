/*
 * Keeps one process-wide holder for the last (left, top) position set for an audio view;
 * getInstance creates it with double-checked locking. setAudioPosition replaces the holder with a
 * new AudioPosition. getAudioPosition returns it, or null before any set and after
 * clearAudioPosition, and both methods log the value under tag.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioEnginUtil {
    public final String tag = "tagAudioUtilOak";
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance to other threads.
     */
    public volatile static AudioEnginUtil instance;

    public AudioEnginUtil() {
    }

    public static AudioEnginUtil getInstance() {
        if (instance == null) {
            synchronized (AudioEnginUtil.class) {
                if (instance == null) {
                    instance = new AudioEnginUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Each coordinate is an AtomicInteger, and setPosition writes left and then top as two
     * separate atomic updates.
     */
    public static class AudioPosition {
        public AtomicInteger audioViewLeft = new AtomicInteger(0);
        public AtomicInteger audioViewTop = new AtomicInteger(0);

        public AudioPosition(int left, int top) {
            setPosition(left, top);
        }

        public int getAudioViewLeft() {
            return audioViewLeft != null ? audioViewLeft.get() : 0;
        }

        public int getAudioViewTop() {
            return audioViewTop != null ? audioViewTop.get() : 0;
        }

        public void setPosition(int left, int top) {
            this.audioViewLeft.set(left);
            this.audioViewTop.set(top);
        }

        @Override
        public String toString() {
            return "AudioPosition{" +
                    "audioViewLeft=" + audioViewLeft +
                    ", audioViewTop=" + audioViewTop +
                    '}';
        }
    }

    /**
     * Null until setAudioPosition runs and again after clearAudioPosition, so callers of
     * getAudioPosition must handle null.
     */
    public AudioPosition audioPosition = null;

    //设置audio的位置，top和left
    public void setAudioPosition(int left, int top) {
        audioPosition = new AudioPosition(left, top);
        LogUtils.d(tag, "set audio position: " + audioPosition);
    }

    public AudioPosition getAudioPosition() {
        LogUtils.d(tag, "get audio position: " + audioPosition);
        return audioPosition;
    }

    public void clearAudioPosition() {
        audioPosition = null;
    }


}
