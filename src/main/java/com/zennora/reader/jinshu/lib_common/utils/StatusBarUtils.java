/*
 * Status bar height in pixels from the platform dimen status_bar_height, or 0 when the resource is
 * not found.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.res.Resources;

public class StatusBarUtils {
    public static int getStatusBarHeight() {
        Resources res = Utils.getApp() != null ? Utils.getApp().getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
