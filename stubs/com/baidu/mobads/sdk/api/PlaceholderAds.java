// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** What the stand-in shares: a load fills only once BDAdConfig was initialised with an app sid and the request has a place id. */
final class PlaceholderAds {
    static final int NO_FILL = 200000;
    static final long COUNTDOWN_MS = 3000;
    static volatile boolean initialized;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static boolean fills(String placeId) {
        return initialized && !TextUtils.isEmpty(placeId);
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMs) {
        MAIN.postDelayed(runnable, delayMs);
    }

    static View view(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
