// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/** What the stand-in shares: a load fills only once GDTAdSdk has an app id and the request has a slot id. */
public final class PlaceholderAds {
    public static final AdError NO_FILL = new AdError(5004, "no fill");
    public static final long COUNTDOWN_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean fills(String posId) {
        return GDTAdSdk.isInitialized() && !TextUtils.isEmpty(posId);
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    public static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
