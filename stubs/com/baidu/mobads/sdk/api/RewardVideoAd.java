// Stand-in for the Baidu ad SDK, which is not served.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** Placeholder reward video: showing it plays through at once (shown, completed, reward verified, closed). */
public class RewardVideoAd {
    private final String placeId;
    private final RewardVideoAdListener listener;
    private boolean ready;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playProgress);

        void onAdFailed(String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onRewardVerify(boolean verified);

        void onAdLoaded();
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this.placeId = placeId;
        this.listener = listener;
    }

    public void load() {
        PlaceholderAds.post(() -> {
            ready = PlaceholderAds.fills(placeId);
            if (ready) {
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            } else {
                listener.onAdFailed("no fill");
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The placeholder reports show, completion, a verified reward and close at once, with no video
     * and no skip, unlike the Baidu SDK, which plays the video first.
     */
    public void show() {
        ready = false;
        PlaceholderAds.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }

    /**
     * Always "-1" here, where Baidu gives the loaded ad's level.
     */
    public String getECPMLevel() {
        return "-1";
    }

    public void biddingSuccess(String price) {
    }

    public void biddingFail(String reason) {
    }
}
