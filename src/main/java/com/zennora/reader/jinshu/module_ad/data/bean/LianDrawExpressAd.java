/*
 * Generic holder for a draw-style express ad object of type T. Readiness, rendering and
 * destruction are delegated to IDrawExpressAdAdapter, which receives this wrapper. The creation
 * time is recorded at construction, while key, DSP id and TKBean are set afterwards. render first
 * copies page context from its settings map into the TKBean.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawExpressAdAdapter;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告内容封装
 */
public class LianDrawExpressAd<T> {
    private T adData;
    /**
     * Wall-clock milliseconds at construction.
     */
    private long createTime;
    private String key;
    private TKBean tkBean;
    private int dspId;
    private IDrawExpressAdAdapter<T> mIDrawExpressAdAdapter;

    public void destroy() {
        AdLogUtils.logDebug("Adapter call destroy:");
        if (mIDrawExpressAdAdapter != null) {
            mIDrawExpressAdAdapter.destroy(this);
        }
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
     * Reports not ready when no adapter was supplied.
     */
    public boolean isReady() {
        if (mIDrawExpressAdAdapter != null) {
            return mIDrawExpressAdAdapter.isReady(adData);
        }
        return false;
    }

    public LianDrawExpressAd(T adData, IDrawExpressAdAdapter<T> mIDrawExpressAdAdapter) {
        this.adData = adData;
        this.mIDrawExpressAdAdapter = mIDrawExpressAdAdapter;
        createTime = System.currentTimeMillis();
    }

    public void render(ViewGroup container,
                       String tag,
                       HashMap<String, String> setting,
                       AdDrawListener showListener) {
        // Settings apply only when a TKBean is already set. Entries with an empty key or value are
        // skipped, and keys other than feed_id, collection_id and book_id are ignored. For
        // example, {book_id: "42", foo: "x"} sets only the book id.
        if (tkBean != null && setting != null && CollectionUtils.isNotEmpty(setting.entrySet())) {
            for (Map.Entry<String, String> entry : setting.entrySet()) {
                if (entry != null && !TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    if ("feed_id".equals(entry.getKey())) {
                        tkBean.setFeedId(entry.getValue());
                    } else if ("collection_id".equals(entry.getKey())) {
                        tkBean.setCollectionId(entry.getValue());
                    } else if ("book_id".equals(entry.getKey())) {
                        tkBean.setBookId(entry.getValue());
                    }
                }
            }
        }
        // The adapter renders after the context fields are copied, so any tracking it does sees
        // them.
        if (mIDrawExpressAdAdapter != null) {
            mIDrawExpressAdAdapter.render(this, container, tag, showListener);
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
