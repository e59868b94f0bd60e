// Stand-in for the Kuaishou ad SDK, which is not served.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Placeholder draw ad: shown and playing once its view is on screen. */
public class KsDrawAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    public View getDrawView(Context context) {
        View view = PlaceholderAds.view(context);
        PlaceholderAds.onAttach(view, () -> {
            if (listener != null) {
                listener.onAdShow();
                listener.onVideoPlayStart();
            }
        });
        return view;
    }

    /**
     * Always -1 here, while the Kuaishou SDK gives the loaded ad's eCPM price.
     */
    public int getECPM() {
        return -1;
    }

    public void setBidEcpm(int ecpm) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
