/*
 * Passes served chapter text through JniUtils.a and is shared as one static instance.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import com.zennora.reader.jinshu.lib_common.crypto.JniUtils;

/**
 * Decodes chapter text as served. The original cipher is not known; chapter text travels under the
 * same wire scheme as the API bodies (JniUtils.a), so decoding applies that transform.
 */
public class BookDecoder {
    private static final BookDecoder INSTANCE = new BookDecoder();

    public static BookDecoder getInstance() {
        return INSTANCE;
    }

    /** Returns "" for no text or a failure, which is added to errors. */
    public String decrypt(String text, java.util.List<Exception> errors) {
        // Null input returns early without touching errors, so a caller can tell it from a failed
        // call only by checking the list.
        if (text == null) {
            return "";
        }
        try {
            return JniUtils.a(text);
        } catch (Exception e) {
            errors.add(e);
            return "";
        }
    }
}
