/*
 * Declares the two views and five bindable variables of the tag page layout, a TabLayout and a
 * ViewPager2, which the generated subclass fills from its mapped views and updates.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.wangshu.ui.fragment.TagPageFragment;

/**
 * Variables live in the m-prefixed fields, written by the subclass setters.
 */
public abstract class WsFragmentTagPageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public TagPageFragment.TagPageStates mStates;

  @Bindable
  public TagPageFragment mFragment;

  @Bindable
  public TabLayoutMediator mMediator;

  @Bindable
  public TabLayout.OnTabSelectedListener mTabSelectedListener;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * _localFieldCount is how many observable slots the subclass registers; both views are final and
   * set only here.
   */
  public WsFragmentTagPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind.
   */
  public abstract void setTabSelectedListener(@Nullable TabLayout.OnTabSelectedListener tabSelectedListener);
}
