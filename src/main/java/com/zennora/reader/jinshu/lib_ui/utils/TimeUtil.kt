/*
 * Labels a post time in epoch seconds relative to the device clock, and falls back to a calendar
 * date after a week.
 */
package com.zennora.reader.jinshu.lib_ui.utils

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils

/** Post times (server seconds) shown relative to now: 刚刚, N分钟前, N小时前, N天前, then the date. */
object TimeUtil {

    @JvmStatic
    fun formatTime(seconds: Long): String {
        // For example, 7200 s ago gives 2小时前 and 6 days 23 h ago gives 6天前. A future time gives a
        // negative diff, which yields 刚刚.
        val diff = System.currentTimeMillis() / 1000 - seconds
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 7 * 86400 -> "${diff / 86400}天前"
            else -> TimeUtils.formatTimestamp(seconds * 1000, "yyyy-MM-dd")
        }
    }
}
