/*
 * Shows a short toast from any thread: a call off the main thread re-posts itself to the main
 * looper, and a resource id is first turned into text through the application held by Utils.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text) {
        // Null or empty text shows nothing, and so does a call made before Utils.init has stored
        // an application.
        if (TextUtils.isEmpty(text) || Utils.getApp() == null) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> show(text));
        }
    }

    public static void show(@StringRes int resId) {
        if (Utils.getApp() != null) show(Utils.getApp().getString(resId));
    }
}
