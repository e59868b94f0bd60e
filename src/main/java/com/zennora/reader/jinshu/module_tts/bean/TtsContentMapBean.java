/*
 * Immutable holder that pairs a text's uid with its ordered speakable items.
 */
package com.zennora.reader.jinshu.module_tts.bean;

import java.util.List;

/**
 * A text split into speakable items, keyed by the uid of the text.
 */
public class TtsContentMapBean {
    private final String uid;
    /**
     * The caller's list is kept by reference, so later changes to it show through here.
     */
    private final List<TtsContentItem> ttsContents;

    public TtsContentMapBean(String uid, List<TtsContentItem> ttsContents) {
        this.uid = uid;
        this.ttsContents = ttsContents;
    }

    public String getUid() {
        return uid;
    }

    public List<TtsContentItem> getTtsContents() {
        return ttsContents;
    }
}
