/*
 * Sets a window's navigation bar to black with light buttons, skipping null or finishing
 * activities.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

/** The video pages' navigation bar: black with light buttons. */
public class NavigationBarUtils {
    public static void applyNavigationBarStyle(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.BLACK);
        // Turning the light-navigation-bar appearance off gives light buttons, readable on the
        // black bar.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightNavigationBars(false);
    }
}
