/*
 * Maps each text role of the reader to a system typeface. Title and bold both return
 * Typeface.DEFAULT_BOLD, so changing one role means editing only its own method.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.utils;

import android.graphics.Typeface;

/** Typefaces of the reader: body text, chapter titles and bold text. */
public class TypefaceUtil {

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    public static Typeface getTitleTypeface() {
        return Typeface.DEFAULT_BOLD;
    }

    public static Typeface getBoldTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
