/*
 * Logcat wrappers with one default tag: debug, info and warning lines appear only in debuggable
 * builds, while errors and stack traces are always written.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class LogUtils {
    private static final String TAG = "ReaderLog";

    public static boolean isEnabled() {
        Application app = Utils.getApp();
        // Before the app is available this returns true, so early logs are kept.
        return app == null || (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text null.
        if (isEnabled()) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isEnabled()) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isEnabled()) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printStackTrace(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }
}
