/*
 * Draw ad loading and showing: loadAds starts a request, and render puts a returned ad into a
 * container under a scene tag.
 */
package com.zennora.reader.jinshu.module_ad.base.listener;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.data.bean.LianDrawExpressAd;

public interface IDrawAdLoader {
    void loadAds();

    void render(LianDrawExpressAd ad, ViewGroup container, String scene);
}
