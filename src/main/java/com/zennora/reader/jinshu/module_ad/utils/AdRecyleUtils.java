/*
 * Closes a Closeable, ignoring null and swallowing any exception the close throws.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import java.io.Closeable;

public class AdRecyleUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
