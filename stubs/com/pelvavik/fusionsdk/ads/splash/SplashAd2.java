// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.PlaceholderAds;

/** Placeholder splash: shown in the container, closed when its countdown ends. */
public class SplashAd2 {
    private final Context context;
    private SplashAd2Listener listener;

    public SplashAd2(Context context, SplashAd2Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        container.addView(PlaceholderAds.view(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        PlaceholderAds.postDelayed(() -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        }, PlaceholderAds.COUNTDOWN_MS);
    }

    public int getEcpm() {
        return -1;
    }

    public void destroy() {
        listener = null;
    }
}
