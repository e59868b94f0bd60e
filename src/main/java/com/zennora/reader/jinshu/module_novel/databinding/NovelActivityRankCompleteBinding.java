/*
 * Abstract data-binding class for the rank-complete screen layout: it holds final references to
 * six views and the @Bindable variables the layout reads. NovelActivityRankCompleteBindingImpl
 * fills these through this constructor and implements the setters and rebinding.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;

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
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity;

public abstract class NovelActivityRankCompleteBinding extends ViewDataBinding {
  /**
   * Reached by view id rather than a binding tag, since it has no expression in the layout.
   */
  @NonNull
  public final CommonStatusBar commonStartusBar;

  @NonNull
  public final AppCompatImageView leftButton;

  @NonNull
  public final AppCompatImageView rightButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each variable has a setter in the subclass that stores it, marks a dirty bit and schedules a
   * rebind.
   */
  @Bindable
  public NovelRankCompleteActivity.OnPageChangeCallbackListener mPageListener;

  @Bindable
  public NovelRankCompleteActivity.NovelRankCompleteActivityStates mStates;

  @Bindable
  public NovelRankCompleteActivity mActivity;

  /**
   * Same type as mActivity but a separate variable: the subclass uses this one as the placeholder
   * view's click callback and mActivity as the tab listener.
   */
  @Bindable
  public NovelRankCompleteActivity mRankActivity;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * _localFieldCount sizes the base class's slots for observed fields; the subclass passes 6, one
   * per observed field of the states object.
   */
  public NovelActivityRankCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonStatusBar commonStartusBar, AppCompatImageView leftButton,
      AppCompatImageView rightButton, TabLayout tabLayout, ImageView imageView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonStartusBar = commonStartusBar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tabLayout = tabLayout;
    this.imageView = imageView;
    this.viewPager = viewPager;
  }

  /**
   * Only this setter is declared here; the subclass declares the setters for the other variables.
   */
  public abstract void setPageListener(@Nullable NovelRankCompleteActivity.OnPageChangeCallbackListener listener);
}
