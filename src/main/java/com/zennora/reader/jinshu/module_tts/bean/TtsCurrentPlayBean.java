/*
 * Immutable snapshot of the item being spoken for a uid, exposed as public final fields.
 */
package com.zennora.reader.jinshu.module_tts.bean;

/**
 * The item being spoken of the text with this uid (null item: nothing is being spoken).
 */
public class TtsCurrentPlayBean {
    public final String uid;
    public final TtsContentItem item;

    public TtsCurrentPlayBean(String uid, TtsContentItem item) {
        this.uid = uid;
        this.item = item;
    }
}
