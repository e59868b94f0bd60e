/*
 * Two small helpers: a fresh request id taken from a random UUID, and the application held by
 * LianAdSdk.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.content.Context;

import com.zennora.reader.jinshu.module_ad.LianAdSdk;

import java.util.UUID;

public class AdUtil {

    /** A new id for one request (32 hex characters). */
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static Context getContext() {
        return LianAdSdk.getApplication();
    }
}
