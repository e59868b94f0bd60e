/*
 * Transforms for API traffic: a and b return their input unchanged, and c hashes its input into a
 * 32-character lowercase hex MD5 digest.
 */
package com.zennora.reader.jinshu.lib_common.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Wire transforms of the API client. The original was a native library whose algorithms are not
 * known; this plain scheme is chosen instead and the server must mirror it: a (response body) and
 * b (request body) are the identity, so JSON travels as is, and c (the X-Validate signature) is the
 * lowercase hex MD5 of the UTF-8 input.
 */
public class JniUtils {

    public static String a(String body) {
        return body;
    }

    public static String b(String body) {
        return body;
    }

    public static String c(String content) {
        try {
            // The digest is taken over the UTF-8 bytes; a null content throws NullPointerException
            // here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints negative bytes as unsigned: 10
                // gives "0a" and -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is required on every Java platform, so this is not expected; it is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }
}
