/*
 * Null-safe helpers for the audio service: a list emptiness test and a same-chapter test.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.utils;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;

import java.util.List;

public class ServiceUtils {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The same chapter of the same book. */
    public static boolean isSameAudio(AudioInfo a, AudioInfo b) {
        // Any null gives false, even both null; chapter ids count only together with equal book
        // ids.
        return a != null && b != null && a.getBookId() == b.getBookId() && a.getChapterId() == b.getChapterId();
    }
}
