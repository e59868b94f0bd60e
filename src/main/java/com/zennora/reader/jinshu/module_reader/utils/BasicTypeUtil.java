/*
 * Parses a decimal int and returns 0 for null, non-numeric or out-of-range text instead of
 * throwing.
 */
package com.zennora.reader.jinshu.module_reader.utils;

public class BasicTypeUtil {
    public static int parseIntSafe(String objectId) {
        int i = 0;
        try {
            i = Integer.parseInt(objectId);
        }catch (Throwable t){
        }finally {
            return i;
        }
    }
}
