/*
 * Lets layouts set bannerAdShowState on an AdBannerView; data binding passes the bound boolean to
 * setShowBottomBannerAd whenever it changes.
 */
package com.zennora.reader.jinshu.module_ad.bind;

import androidx.databinding.BindingAdapter;

import com.zennora.reader.jinshu.module_ad.view.AdBannerView;

public class AdBindingAdapter {

    @BindingAdapter("bannerAdShowState")
    public static void setBannerAdShowState(AdBannerView adBannerView, boolean show) {
        adBannerView.setShowBottomBannerAd(show);
    }
}
