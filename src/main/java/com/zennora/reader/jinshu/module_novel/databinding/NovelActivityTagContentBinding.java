/*
 * Abstract data-binding class for the tag-content screen layout: it holds final references to the
 * back button, close button and tab layout, plus four @Bindable variables that the layout's
 * expressions read.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity;

public abstract class NovelActivityTagContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public FragmentStateAdapter mAdapter;

  @Bindable
  public NovelTagContentActivity.NovelTagContentStates mStates;

  @Bindable
  public NovelTagContentActivity mActivity;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its slots for observed fields.
   */
  public NovelActivityTagContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView closeButton, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
  }
}
