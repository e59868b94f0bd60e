/*
 * Formats durations as clock strings and parses full date-time text into epoch milliseconds.
 * formatDuration reuses one static StringBuffer and returns a copy made with toString, taken
 * before the next call clears the buffer.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    public static StringBuffer buffer = new StringBuffer();

    public static String formatDuration(long durationInMs) {
        // A negative duration is clamped to 0 and formats as 00:00.
        if (durationInMs < 0) {
            durationInMs = 0;
        }
        // Example: 3725000 ms is 3725 s, which gives hours 1, minutes 2, seconds 5 and the string
        // 1:02:05. Under one hour the hour part is left out, as in 02:05.
        long durationInSeconds = durationInMs / 1000;
        long hours = durationInSeconds / (60 * 60);
        long minutes = (durationInSeconds % (60 * 60)) / 60;
        long seconds = durationInSeconds % 60;

        buffer.delete(0, buffer.length());
        buffer.append(hours == 0 ? "" : hours + ":")
                .append(minutes < 10 ? "0" + minutes : minutes).append(":")
                .append(seconds < 10 ? "0" + seconds : seconds);

        return buffer.toString();
    }

    public static long parseDateTime(String dateTime) {
        try {
            Date date = DATE_TIME_FORMAT.parse(dateTime);
            return date.getTime();
        } catch (Exception e) {

        }
        // 0 is returned for null or unparseable text, including text that does not begin with the
        // yyyy-MM-dd HH:mm:ss pattern.
        return 0;
    }

    public static String formatClock(long spaceMills) {

        try {
            SimpleDateFormat formatter;
            // Only durations above one hour get the HH:mm:ss pattern. Example: 90000 ms uses mm:ss
            // and gives 01:30.
            if (spaceMills > 60 * 60 * 1000) {
                formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            } else {
                formatter = new SimpleDateFormat("mm:ss", Locale.CHINA);
            }

            // Shift by the zone offset so the duration is formatted as a UTC clock time
            spaceMills = spaceMills - TimeZone.getDefault().getRawOffset();

            // format(Object) takes the long as a Number of epoch milliseconds.
            return formatter.format(spaceMills);
        } catch (Exception e) {

        }

        return "";
    }


}
