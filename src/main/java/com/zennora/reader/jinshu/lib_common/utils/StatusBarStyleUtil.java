/*
 * Lets the page draw under a transparent status bar and picks the icon colour by style.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** Transparent status bar over the page; style 1 = light page (dark icons), any other = dark page (light icons). */
public class StatusBarStyleUtil {
    public static final int STYLE_LIGHT = 1;

    public static void setStatusBarStyle(Activity activity, int style) {
        if (activity == null || activity.isFinishing()) return;
        Window window = activity.getWindow();
        // Content now starts at the top edge and is overlapped by the status bar unless the page
        // pads by its height.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView())
                .setAppearanceLightStatusBars(style == STYLE_LIGHT);
    }
}
