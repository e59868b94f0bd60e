/*
 * Rewarded-video loader contract on top of IAdLoader: cache readiness, size and expiry, price and
 * slot of the current and cached ads, a chainable timeout setter, and showing in an Activity with
 * extra parameters and a scene.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

import java.util.HashMap;

public interface IRewardAdLoader extends IAdLoader {
    void release();

    boolean isReady();

    boolean checkAndRemoveExpireAd(int expireTimeInSeconds);

    String getAdInfo();

    int getCurrentVideoEcpm();

    String getCurrentVideoPosId();

    int getEcpm();

    String getPosId();

    void printAdCacheInfo();

    int rewardAdCachedSize();

    IRewardAdLoader setAdTimeOut(int timeInSeconds);

    void showRewardVideoAd(Activity activity, HashMap<String, String> map, String scene);
}
