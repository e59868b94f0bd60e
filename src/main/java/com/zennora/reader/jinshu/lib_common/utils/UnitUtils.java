/*
 * Converts money held as long cents into yuan and formats it with shared DecimalFormat patterns.
 * Patterns written with "#" drop trailing zeros, and patterns written with "0" keep a fixed number
 * of digits. It also formats second-based timestamps with the China locale.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UnitUtils {

    /**
     * "#.##" drops trailing zeros, so 19.90 prints as "19.9" and 20.00 prints as "20".
     */
    public static final DecimalFormat fractionFormat2 = new DecimalFormat("#.##");
    public static final DecimalFormat fractionFormat1 = new DecimalFormat("#.#");
    public static final DecimalFormat integerFormat = new DecimalFormat("#");

    /** A price in cents as yuan with up to two decimals, e.g. 1990 gives "19.9". */
    public static String formatPrice(long moneyCents) {
        return fractionFormat2.format(centsToUnit(moneyCents));
    }

    public static String formatOneDecimal(double moneyUnit) {
        return fractionFormat1.format(moneyUnit);
    }

    public static String formatInteger(double moneyUnit) {
        return integerFormat.format(moneyUnit);
    }

    public static double centsToUnit(long moneyCents) {
        // The value is set to scale 4 and divided by 100, which is exact for whole cents, so 1990
        // gives 19.9.
        return new BigDecimal(moneyCents).setScale(4, RoundingMode.UNNECESSARY).divide(new BigDecimal(100), 4).doubleValue();
    }

    /**
     * "0.00" always shows two decimals, so 1990 cents gives "19.90".
     */
    public static final DecimalFormat fixedFormat2 = new DecimalFormat("0.00");

    public static final DecimalFormat fixedFormat1 = new DecimalFormat("0.0");
    public static final DecimalFormat fixedIntegerFormat = new DecimalFormat("0");
    public static String formatFixed2(long moneyCents) {
        return fixedFormat2.format(centsToUnit(moneyCents));
    }
    public static String formatWhole(long moneyCents) {
        // The default half-even rounding applies here, so 1990 cents (19.9) gives "20".
        return fixedIntegerFormat.format(centsToUnit(moneyCents));
    }

    public static String formatFixed1(long moneyCents) {
        // For example, 1234 cents (12.34) gives "12.3".
        return fixedFormat1.format(centsToUnit(moneyCents));
    }

    public static final DecimalFormat fractionFormatAlt = new DecimalFormat("#.#");

    /**
     * 将秒级时间戳转换为时间
     *
     * @param dataFormat       需要的时间格式
     * @param timeInSeconds 时间（秒）
     * @return 返回格式化时间字符串
     */
    public static String formatTimestamp(String dataFormat, long timeInSeconds) {
        SimpleDateFormat format = new SimpleDateFormat(dataFormat, Locale.CHINA);
        // Seconds are multiplied by 1000 to get the millisecond Date.
        return format.format(new Date(timeInSeconds * 1000));
    }
}
