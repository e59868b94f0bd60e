/*
 * Builds the key an ad is stored under; for example, dspId 8 with null content and index 0 gives
 * "8__0".
 */
package com.zennora.reader.jinshu.module_ad.utils;

public class PersistUtils {

    /** The key one ad is tracked and cached under: network, digest of its content, index. */
    public static String buildKey(int dspId, String content, int index) {
        return dspId + "_" + AdMD5Utils.md5(content) + "_" + index;
    }
}
