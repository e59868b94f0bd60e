/*
 * Abstract binding for the collection fragment layout that holds the layout's bindable variables
 * and final, non-null references to its views. The constructor receives the views already resolved
 * and stores them. The concrete subclass supplies the variable setters, including setPageListener,
 * and the rebind logic.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;

public abstract class WsFragmentCollectionBinding extends ViewDataBinding {
  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public CollectionFragment mFragment;

  @Bindable
  public CollectionFragment mHostFragment;

  @Bindable
  public CollectionFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public CollectionFragment.CollectionFragmentStates mStates;

  @Bindable
  public AdBannerView.AdBannerViewListener mAdBannerListener;

  @NonNull
  public final AdBannerView adBannerView;

  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final ViewPager2 viewPager;

  public WsFragmentCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdBannerView adBannerView, CommonStatusBar statusBar, FrameLayout container,
      AppCompatImageView imageView, SmartRefreshLayout refreshLayout, AppCompatTextView titleView,
      ViewPager2 viewPager) {
    // The local field count sizes the base class's table of watched observables, so it must match
    // the registration ids the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerView = adBannerView;
    this.statusBar = statusBar;
    this.container = container;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
    this.viewPager = viewPager;
  }

  /**
   * Declared abstract so the subclass can store the listener and mark its own dirty bit before
   * rebinding.
   */
  public abstract void setPageListener(@Nullable CollectionFragment.OnPageChangeCallbackListener PageListener);
}
