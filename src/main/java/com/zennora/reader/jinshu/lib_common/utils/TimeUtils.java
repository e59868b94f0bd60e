/*
 * Time helpers that turn second counts into clock strings, format dates and timestamps, and read
 * the current hour. Date patterns go through a per-thread cache, so each thread reuses its own
 * SimpleDateFormat for a pattern. formatTimestamp is the exception and builds a new formatter on
 * every call.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TimeUtils {

    // 将0~9转为00~09
    public static String padTwoDigits(int i) {
        // Only single-character results get a leading zero, so 7 gives "07" while 123 stays "123",
        // and -5 stays "-5" because it is already two characters long.
        return String.valueOf(i).length() < 2 ? "0" + i : String.valueOf(i);
    }

    /**
     * 格式化时长（秒）：不足一分钟为 00:SS，不足一小时为 MM:SS，否则为 HH:MM:SS
     */
    public static String formatDuration(int duration) {
        String zero = padTwoDigits(0);
        if (duration < 60) {
            return zero + ":" + padTwoDigits(duration);
        }
        if (duration < 3600) {
            // For example, 125 seconds gives "02:05".
            return padTwoDigits(duration / 60) + ":" + padTwoDigits(duration % 60);
        }
        // Minutes are counted first and then split into hours and leftover minutes, so 3725 gives
        // 62 minutes and then "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        int minutes = duration / 60;
        return padTwoDigits(minutes / 60) + ":" + padTwoDigits(minutes % 60) + ":" + padTwoDigits(duration % 60);
    }
    // 定义formatCache，避免SimpleDateFormat每次定义
    // 使用ThreadLocal，避免多线程共用同一实例
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        public Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getCachedFormat(String pattern) {
        Map<String, SimpleDateFormat> formats = formatCache.get();
        SimpleDateFormat cachedFormat = formats.get(pattern);
        // On a cache miss the formatter is built with the default locale and kept for later calls
        // on the same thread with the same pattern.
        if (cachedFormat == null) {
            cachedFormat = new SimpleDateFormat(pattern);
            formats.put(pattern, cachedFormat);
        }
        return cachedFormat;
    }
    public static SimpleDateFormat getDateFormat(){
        return getCachedFormat("yyyy-MM-dd");
    }

    /** Today's date as yyyy-MM-dd, in the device time zone. */
    public static String getToday() {
        return getDateFormat().format(new Date());
    }


    /**
     * 获取当前小时
     */
    public static int getCurrentHour() {
        Calendar mCal = Calendar.getInstance();
        int currentHour = mCal.get(Calendar.HOUR_OF_DAY);// 获取当前小时
        return currentHour;
    }
    /**
     * 将时间戳转为时间字符串
     *
     * <p>格式为用户自定义，为空时使用 yyyy-MM-dd</p>
     *
     * @param milliseconds 毫秒时间戳
     * @param format       时间格式
     * @return 时间字符串
     */
    public static String formatTimestamp(final long milliseconds,
                                      String format) {
        // A null or empty pattern falls back to the date-only pattern.
        if (format == null || format.isEmpty()) format = "yyyy-MM-dd";
        // This builds a new formatter each call and does not use the per-thread cache.
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(milliseconds));
    }

}
