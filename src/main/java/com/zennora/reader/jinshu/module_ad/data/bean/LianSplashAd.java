/*
 * Splash ad holder that pairs an ad object of type T with its ISplashAdAdapter. isReady and show
 * delegate to the adapter, and destroy calls its no-argument destroy. Unlike the other wrappers,
 * the constructor does not record a creation time, so it stays 0 until setCreateTime is called.
 * The TKBean lives in the public adBean field, which setAdBean also assigns.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdAdapter;

/**
 * 开屏广告封装
 */
public class LianSplashAd<T> {
    private T adObj;
    private long createTime;
    public TKBean adBean;
    private String qid;
    private int dspId;
    private final ISplashAdAdapter<T> iSplashAdAdapter;

    public void destroy() {
        if (iSplashAdAdapter != null) {
            iSplashAdAdapter.destroy();
        }
    }

    /**
     * 开屏广告的bean
     */
    public TKBean getAdBean() {
        return adBean;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDspId() {
        return dspId;
    }

    public String getQid() {
        return qid;
    }


    public ISplashAdAdapter<T> getSplashAdAdapter() {
        return iSplashAdAdapter;
    }

    public T getSplashAdData() {
        return adObj;
    }

    /**
     * 广告数据是否加载成功并可以直接展示广告
     */
    public boolean isReady() {
        // Requires a non-null adapter; unlike destroy, there is no null check here.
        return iSplashAdAdapter.isReady(adObj);
    }

    public LianSplashAd(T adObj, ISplashAdAdapter<T> iSplashAdAdapter) {
        this.iSplashAdAdapter = iSplashAdAdapter;
        this.adObj = adObj;
    }

    public void setAdBean(TKBean adBean) {
        this.adBean = adBean;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    /**
     * Only the container and listener are passed; the adapter is expected to already hold the ad
     * object.
     */
    public void show(final ViewGroup adViewContainer, SplashAdInteractionListener interactionListener) {

        iSplashAdAdapter.show(adViewContainer, interactionListener);
    }
}
