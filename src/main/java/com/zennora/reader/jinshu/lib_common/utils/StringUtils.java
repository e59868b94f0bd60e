/*
 * Null-safe string checks and truncation.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        // Null-safe: two nulls are equal.
        return TextUtils.equals(a, b);
    }

    /** Cuts s to at most max characters, ending with "..." when cut. */
    public static String truncate(String s, int max) {
        if (s == null || s.length() <= max) return s;
        // Example: truncate("abcdef", 3) gives "abc...".
        return s.substring(0, max) + "...";
    }
}
