// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/** Placeholder splash: shown in the container, dismissed when its countdown ends. */
public class SplashAd {
    private final Context context;
    private final String placeId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(placeId)) {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            } else {
                listener.onAdFailed("no fill");
            }
        });
    }

    /**
     * Only a grey "Ad" view that takes no clicks and always dismisses after COUNTDOWN_MS, where
     * Baidu shows the loaded creative.
     */
    public void show(ViewGroup container) {
        container.addView(PlaceholderAds.view(context), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        PlaceholderAds.post(listener::onAdPresent);
        PlaceholderAds.postDelayed(listener::onAdDismissed, PlaceholderAds.COUNTDOWN_MS);
    }

    /**
     * Always "-1" here, unlike Baidu's per-ad level.
     */
    public String getECPMLevel() {
        return "-1";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
