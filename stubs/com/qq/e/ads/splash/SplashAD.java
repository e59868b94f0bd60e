// Stand-in for the GDT (Tencent) ad SDK, which is not served.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.PlaceholderAds;

/** Placeholder splash: fetched, then shown in the container and dismissed when its countdown ends. */
public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(posId)) {
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            } else {
                listener.onNoAD(PlaceholderAds.NO_FILL);
            }
        });
    }

    public void showAd(ViewGroup container) {
        container.addView(PlaceholderAds.view(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlaceholderAds.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        // Here onADTick fires once, with 0, just before dismissal, and onADClicked never comes.
        // The SDK ticks through the countdown.
        PlaceholderAds.postDelayed(() -> {
            listener.onADTick(0);
            listener.onADDismissed();
        }, PlaceholderAds.COUNTDOWN_MS);
    }
}
