/*
 * Callbacks a rewarded-video load reports through: load result, show, click, close with whether
 * playback finished, video play and stop, reward, and caching.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

public interface IRewardAdLoadCallBack {
    void onAdLoadSuccess(String message);

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onAdShow();

    void onAdClick();

    void onAdClose(boolean playCompleted);

    void onAdVideoPlay();

    void onAdVideoStop();

    void onReward();

    void onRewardCached(String name, boolean isVideo);
}
