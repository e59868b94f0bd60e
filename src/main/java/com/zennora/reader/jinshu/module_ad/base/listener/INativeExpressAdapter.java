/*
 * Per-network express ad adapter: isReady checks a raw network ad, render shows it in a container
 * for an activity and position id and reports to BaseAdInteractionListener, and destroy releases
 * it.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.app.Activity;
import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.BaseAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.data.bean.LianNativeExpressAd;

public interface INativeExpressAdapter<T> {
    boolean isReady(Object ad);

    void render(LianNativeExpressAd<T> ad, Activity activity, ViewGroup container, String posId, BaseAdInteractionListener listener);

    void destroy(LianNativeExpressAd<T> ad);
}
