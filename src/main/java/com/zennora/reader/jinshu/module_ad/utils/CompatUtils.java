/*
 * Gives a new view id from View.generateViewId() for views created in code.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.view.View;

public class CompatUtils {

    public static int generateViewId() {
        return View.generateViewId();
    }
}
