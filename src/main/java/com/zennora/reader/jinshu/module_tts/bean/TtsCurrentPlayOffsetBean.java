/*
 * Immutable snapshot of a speech position as a uid and an offset, kept in public final fields.
 */
package com.zennora.reader.jinshu.module_tts.bean;

/**
 * The character offset reached by speech in the text with this uid.
 */
public class TtsCurrentPlayOffsetBean {
    public final String uid;
    public final int offset;

    public TtsCurrentPlayOffsetBean(String uid, int offset) {
        this.uid = uid;
        this.offset = offset;
    }
}
