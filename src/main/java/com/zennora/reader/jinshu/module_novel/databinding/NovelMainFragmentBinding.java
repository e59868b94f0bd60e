/*
 * Declares the views and bindable variables of the main novel screen. The status bar, search
 * button, shadow view, tab layout and view pager are fixed when the binding is built. The
 * m-prefixed fields hold the page listener, click proxy, pager adapter, screen states and
 * fragments, which the implementation class sets and reads when it rebinds.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.module_novel.fragment.NovelMainFragment;

public abstract class NovelMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CommonStatusBar statusBar;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public NovelMainFragment.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public NovelMainFragment.MainNovelStates mStates;

  @Bindable
  public NovelMainFragment mFragment;

  @Bindable
  public NovelMainFragment mOwnerFragment;

  /**
   * The view arguments come from the subclass's bindings array. _localFieldCount is the number of
   * observable fields that the subclass may register.
   */
  public NovelMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonStatusBar statusBar, AppCompatImageView searchButton, View shadowView,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.searchButton = searchButton;
    this.shadowView = shadowView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setPageListener(@Nullable NovelMainFragment.OnPageChangeCallbackListener pageListener);
}
