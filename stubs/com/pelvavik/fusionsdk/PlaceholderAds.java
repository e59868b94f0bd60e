// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.pelvavik.fusionsdk.model.AdCode;

/** What the stand-in shares: a load fills only once FusionAdSDK was initialised with an app id and the request has a code id. */
public final class PlaceholderAds {
    public static final int NO_FILL = 30001;
    public static final long COUNTDOWN_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static boolean fills(AdCode adCode) {
        return FusionAdSDK.isInitialized() && !TextUtils.isEmpty(adCode.getCodeId());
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

    public static void onAttach(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
