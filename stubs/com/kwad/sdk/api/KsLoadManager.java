// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;


import java.util.Collections;
import java.util.List;

/**
 * Loads here make no network request and answer on the next main-thread turn with one placeholder
 * ad, filling only after init with an app id and for a slot id above 0, while the Kuaishou SDK
 * requests ads from its server.
 */
public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface DrawAdListener {
        void onDrawAdLoad(List<KsDrawAd> ads);

        void onError(int code, String msg);
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(scene)) {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            } else {
                listener.onError(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(scene)) {
                List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            } else {
                listener.onError(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(scene)) {
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        PlaceholderAds.post(() -> {
            if (PlaceholderAds.fills(scene)) {
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
            } else {
                listener.onError(PlaceholderAds.NO_FILL, "no fill");
            }
        });
    }
}
