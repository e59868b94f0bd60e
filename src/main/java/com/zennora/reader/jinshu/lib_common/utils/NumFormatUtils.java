/*
 * Formats counts and comment captions for display: both overloads of format share one rule, and
 * formatTimeAndIp joins a date and an IP region with a space.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class NumFormatUtils {
    private static final DecimalFormat TEN_THOUSANDS = new DecimalFormat("#.#");

    /**
     * A count for display: the kind's label when the count is 0 or less ("like", "collect",
     * "comment"; other kinds show "0"), the number below 10000, else tens of thousands, e.g. "1.2万".
     */
    public static String format(long count, String kind) {
        if (count <= 0) {
            if ("like".equals(kind)) return "点赞";
            if ("collect".equals(kind)) return "收藏";
            if ("comment".equals(kind)) return "评论";
            return "0";
        }
        if (count < 10000) return String.valueOf(count);
        // "#.#" keeps at most one decimal and drops a trailing zero, so 12345 gives 1.2万 and 10000
        // gives 1万.
        return TEN_THOUSANDS.format(count / 10000.0) + "万";
    }

    public static String format(int count, String kind) {
        return format((long) count, kind);
    }

    /** The date of a comment (server time in seconds) and the commenter's IP region, e.g. "2023-06-16 广东". */
    public static String formatTimeAndIp(long createTimeSeconds, String ipAddress) {
        // Seconds become milliseconds for TimeUtils; a time of 0 or less gives no date, so only
        // the region shows, and when both are missing the result is an empty string.
        String time = createTimeSeconds > 0 ? TimeUtils.formatTimestamp(createTimeSeconds * 1000L, "yyyy-MM-dd") : "";
        if (TextUtils.isEmpty(ipAddress)) return time;
        return TextUtils.isEmpty(time) ? ipAddress : time + " " + ipAddress;
    }
}
