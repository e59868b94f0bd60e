/*
 * Declares the views and bindable variables of the content container fragment layout. The
 * SmartRefreshLayout and ViewPager2 are set once by the constructor, while the five m-prefixed
 * fields are filled by a subclass's setters and read when it binds.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.homepage.ui.fragment.container.HomePageContentContainerFragment;

public abstract class HomepageContentContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public HomePageContentContainerFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public HomePageContentContainerFragment.ContentContainerStates mContentStates;

  @Bindable
  public HomePageContentContainerFragment.ListenerHandler mListenerHandler;

  @Bindable
  public HomePageContentContainerFragment mFragment;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches;
   * HomepageContentContainerFragmentBindingImpl passes 9.
   */
  public HomepageContentContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  /**
   * Only this setter is declared here; the other four variables are set through methods that exist
   * on the implementing class.
   */
  public abstract void setPageListener(
      @Nullable HomePageContentContainerFragment.OnPageChangeCallbackListener pageListener);
}
