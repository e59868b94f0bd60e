// Stand-in for the ZSLY (com.pelvavik.fusionsdk) ad SDK, which is not served.
package com.pelvavik.fusionsdk.ads.rewardvideo;

import android.app.Activity;

import com.pelvavik.fusionsdk.PlaceholderAds;

/** Placeholder reward video: showing it plays through at once (shown, completed, rewarded, closed). */
public class RewardVideoAd {
    private final RewardVideoAdListener listener;
    private boolean valid = true;

    public RewardVideoAd(RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isValid() {
        return valid;
    }

    public int getEcpm() {
        return -1;
    }

    public int getUnionType() {
        return 0;
    }

    public void show(Activity activity) {
        valid = false;
        PlaceholderAds.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onReward("");
            listener.onAdClosed();
        });
    }
}
