/*
 * Per-network rewarded-video adapter for SDK type T: checks whether a raw ad object is ready,
 * shows a wrapped LianRewardVideoAd in an Activity for a scene while passing events to the
 * listener, and destroys it.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianRewardVideoAd;

public interface IRewardVideoAdapter<T> {
    boolean isReady(Object ad);

    void show(LianRewardVideoAd<T> ad, Activity activity, String scene, RewardAdInteractionListener listener);

    void destroy(LianRewardVideoAd<T> ad);
}
