/*
 * Per-network draw adapter: isReady checks a raw network ad object, render shows a wrapped ad in a
 * container and reports to AdDrawListener, and destroy releases it.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;

public interface IDrawExpressAdAdapter<T> {
    boolean isReady(Object ad);

    void render(LianDrawExpressAd<T> ad, ViewGroup container, String scene, AdDrawListener listener);

    void destroy(LianDrawExpressAd<T> ad);
}
