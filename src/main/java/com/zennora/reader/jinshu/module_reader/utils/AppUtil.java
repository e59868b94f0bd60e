/*
 * Holds app-wide static helpers: a Gson created lazily on first use, a formatter for the current
 * time, and a throttle that rejects a call arriving within throttleIntervalMs of the last accepted
 * one.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtil {
    public static Gson gson;

    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static String formatNow() {
        return dateFormat.format(new Date());
    }

    public static long lastCallTimeMs = 0;
    public static int throttleIntervalMs = 300;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static boolean isThrottled() {
        long now = System.currentTimeMillis();
        long interval = now - lastCallTimeMs;
        // Example: with the last accepted call at 1000 ms, a call at 1200 ms has interval 200 <
        // 300, so it is throttled and lastCallTimeMs stays at 1000. A call at 1400 ms passes and
        // records 1400. A zero or negative interval is never throttled.
        if (interval > 0 && interval < throttleIntervalMs) {
            return true;
        }
        lastCallTimeMs = now;
        return false;
    }


}
