/*
 * Abstract data binding for the banner ad layout that exposes its two views with ids as final
 * fields. AdBannerViewBindingImpl finds them in the inflated tree and passes them to this
 * constructor, which is why both are marked non-null.
 */
package com.zennora.reader.jinshu.module_ad.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_ad.base.adv.AdPageBottomBannerSdkView;

/**
 * Base binding of ad_banner_view: the banner container and the banner view, with no bound
 * variables.
 */
public abstract class AdBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final AdPageBottomBannerSdkView bannerAdv;

  @NonNull
  public final FrameLayout clContainer;

  public AdBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdPageBottomBannerSdkView bannerAdv, FrameLayout clContainer) {
    // _localFieldCount is the number of observed fields; the Impl passes 0 because the layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdv = bannerAdv;
    this.clContainer = clContainer;
  }
}
