/*
 * Generic holder for a native express ad object of type T, with its INativeExpressAdapter stored
 * in the field named rewardVideoAdapter. Readiness, rendering and destruction go through that
 * adapter, which receives this wrapper, and each call is skipped when the adapter is null. The ad
 * object, adapter and creation time are fixed at construction. Key, DSP id and TKBean are set
 * later through setters.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.app.Activity;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeExpressAdapter;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

public class LianNativeExpressAd<T> {

    private final T adData;

    /**
     * Wall-clock milliseconds captured in the constructor.
     */
    private final long createTime;

    private String key;

    private TKBean tkBean;

    private int dspId;

    private final INativeExpressAdapter rewardVideoAdapter;

    public void destroy() {
        AdLogUtils.logDebug("Adapter call destroy:");
        if (rewardVideoAdapter != null)
            rewardVideoAdapter.destroy(this);
    }


    public T getAdData() {
        return adData;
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

    public TKBean getTkBean() {
        return tkBean;
    }


    /**
     * False when no adapter was supplied.
     */
    public boolean isReady() {
        if (rewardVideoAdapter != null)
            return rewardVideoAdapter.isReady(adData);
        return false;
    }

    public LianNativeExpressAd(T adData, INativeExpressAdapter<T> creator) {
        this.adData = adData;
        this.rewardVideoAdapter = creator;
        createTime = System.currentTimeMillis();
    }

    /**
     * Forwards the activity, container, position id and listener along with this wrapper.
     */
    public void render(Activity activity, ViewGroup adViewContainer, String posId, BaseAdInteractionListener showListener) {
        if (rewardVideoAdapter != null) {
            rewardVideoAdapter.render(this, activity, adViewContainer, posId, showListener);
        }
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
