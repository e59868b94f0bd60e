/*
 * Generic holder for a reward video object of type T, delegating readiness, showing and
 * destruction to IRewardVideoAdapter with itself as the argument. The creation time is recorded at
 * construction. Key, DSP id and TKBean are set afterwards.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardVideoAdapter;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

/**
 * 广告内容封装
 */
public class LianRewardVideoAd<T> {

    private T rewardData;

    private long createTime;

    private String key;

    private TKBean tkBean;

    private int dspId;

    private IRewardVideoAdapter<T> rewardVideoAdapter;


    /**
     * Calls the adapter directly with no null check, so a non-null adapter is required here, as in
     * show and isReady.
     */
    public void destroy() {
        AdLogUtils.logDebug("Adapter call destroy:");
        rewardVideoAdapter.destroy(this);
    }


    public long getCreateTime() {
        return createTime;
    }

    public int getDspId() {
        return dspId;
    }

    public String getKey() {
        return key;
    }

    public T getRewardData() {
        return rewardData;
    }

    public void show(Activity activity, String adId, RewardAdInteractionListener showListener) {
        rewardVideoAdapter.show(this, activity, adId, showListener);
    }

    public TKBean getTkBean() {
        return tkBean;
    }


    public boolean isReady() {
        return rewardVideoAdapter.isReady(rewardData);
    }

    /**
     * The creation time is taken here, in wall-clock milliseconds.
     */
    public LianRewardVideoAd(T rewardData, IRewardVideoAdapter<T> creator) {
        this.rewardData = rewardData;
        this.rewardVideoAdapter = creator;
        createTime = System.currentTimeMillis();
    }


    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public void setKey(String key) {
        this.key = key;
    }


    public void setTkBean(TKBean tkBean) {
        this.tkBean = tkBean;
    }

}
