// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** What the stand-in shares: a load fills only once KsAdSDK was initialised with an app id and the scene has a slot id. */
final class PlaceholderAds {
    static final int NO_FILL = 40003;
    static final long COUNTDOWN_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    static boolean fills(KsScene scene) {
        return KsAdSDK.isInitialized() && scene.getPosId() > 0;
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

    static void onAttach(View view, Runnable shown) {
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
