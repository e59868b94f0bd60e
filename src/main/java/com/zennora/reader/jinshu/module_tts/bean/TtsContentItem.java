/*
 * Immutable value naming one stretch of source text to speak. It is Serializable, so it can pass
 * through Java serialization as a whole.
 */
package com.zennora.reader.jinshu.module_tts.bean;

import java.io.Serializable;

/**
 * One speakable piece of a text: its characters and their start and end offsets (end inclusive).
 */
public class TtsContentItem implements Serializable {
    /**
     * No check ties the offsets together. Because the end is inclusive, the first five characters
     * have startIndex 0 and endIndex 4, a length of end − start + 1.
     */
    private final int startIndex;
    private final int endIndex;
    private final String content;

    public TtsContentItem(int startIndex, int endIndex, String content) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.content = content;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getContent() {
        return content;
    }
}
