/*
 * Declares the view holder for the pure-text content page. It keeps the container frame and the
 * bottom view, which are passed in once at construction. It also holds two bindable variables, the
 * content states and the owning fragment, which a concrete subclass reads each time it rebinds.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePagePureTextFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;

public abstract class HomepageContentPuretextFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HomePageBottomView bottomView;

  @Bindable
  public HomePagePureTextFragment.PureTextContentStates mContentStates;

  @Bindable
  public HomePagePureTextFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will watch. Both
   * views are stored exactly as given.
   */
  public HomepageContentPuretextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, HomePageBottomView bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomView = bottomView;
  }
}
