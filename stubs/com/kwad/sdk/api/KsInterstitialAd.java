// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.app.Activity;

/** Placeholder interstitial: showing it is shown, plays and closes at once. */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    public int getECPM() {
        return -1;
    }

    public void setBidEcpm(int ecpm) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is displayed here: the show, play and close callbacks fire together on the next
     * main-thread turn, unlike the SDK's full-screen ad.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        PlaceholderAds.post(() -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
                listener.onVideoPlayEnd();
                listener.onAdClosed();
                listener.onPageDismiss();
            }
        });
    }
}
