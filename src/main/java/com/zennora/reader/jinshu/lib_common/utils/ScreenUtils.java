/*
 * Unit conversions and screen size from the app's display metrics, or from the system's before the
 * app is available.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static DisplayMetrics metrics() {
        return Utils.getApp() != null ? Utils.getApp().getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds positive values to nearest: 10 dp at density 2.75 is
        // 27.5, giving 28 px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    public static int spToPx(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
