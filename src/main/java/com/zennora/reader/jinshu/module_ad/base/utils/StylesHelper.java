/*
 * Builds drawables in code for the ad module's dialogs. Each call returns a new GradientDrawable,
 * so a caller can change one without affecting the others.
 */
package com.zennora.reader.jinshu.module_ad.base.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

/**
 * Drawables of the ad module's own dialogs.
 */
public class StylesHelper {

    /** The filled, fully rounded background of the download button in the app-info dialog. */
    public static Drawable getBtnColorWithRuleDialog() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#FF4D4F"));
        // The 20dp radius is converted to pixels for the current screen, so a button up to 40dp
        // tall keeps fully round ends.
        drawable.setCornerRadius(ScreenUtils.dpToPx(20));
        return drawable;
    }
}
