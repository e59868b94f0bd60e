/*
 * Turns text into the lower-case hex of its MD5 digest, giving a fixed-length key from any
 * content.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class AdMD5Utils {

    /** Lower-case hex MD5 of the UTF-8 text; "" for null. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints a negative byte unsigned, so -1 becomes "ff" and 16 bytes give 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
