// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Placeholder interstitial: showing it is exposed and closes at once. */
public class ExpressInterstitialAd {
    private final String placeId;
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        this.placeId = placeId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlaceholderAds.post(() -> {
            ready = PlaceholderAds.fills(placeId);
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            } else {
                listener.onNoAd(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Nothing is drawn; exposure and close fire in one posted task, while the Baidu SDK closes
     * only when the user shuts the ad.
     */
    public void show() {
        ready = false;
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onADExposed();
                listener.onAdClose();
            }
        });
    }

    public String getECPMLevel() {
        return "-1";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
