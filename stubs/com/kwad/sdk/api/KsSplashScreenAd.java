// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Placeholder splash: its view starts showing once on screen and ends when its countdown is over. */
public class KsSplashScreenAd {
    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String msg);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }

    /**
     * The view is a grey "Ad" label that never reports clicks or skips, while the Kuaishou SDK
     * shows the ad's creative.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        if (context == null) {
            return null;
        }
        View view = PlaceholderAds.view(context);
        PlaceholderAds.onAttach(view, () -> {
            listener.onAdShowStart();
            PlaceholderAds.postDelayed(listener::onAdShowEnd, PlaceholderAds.COUNTDOWN_MS);
        });
        return view;
    }

    public int getECPM() {
        return -1;
    }

    public void setBidEcpm(int ecpm) {
    }
}
