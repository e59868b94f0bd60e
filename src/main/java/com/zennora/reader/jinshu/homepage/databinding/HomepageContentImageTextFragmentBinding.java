/*
 * Declares the shared fields of the image-text content binding: the frame container, bottom bar
 * view and cover image that subclasses locate, plus the content state object and owning fragment
 * as bindable variables.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.ui.fragment.content.HomePageImageTextFragment;
import com.zennora.reader.jinshu.homepage.ui.view.HomePageBottomView;

public abstract class HomepageContentImageTextFragmentBinding extends ViewDataBinding {
  // views
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final HomePageBottomView bottomView;
  @NonNull
  public final ImageView imageView;
  // variables
  @Bindable
  public HomePageImageTextFragment.ImageTextContentStates mContentStates;
  @Bindable
  public HomePageImageTextFragment mFragment;

  /**
   * _localFieldCount is forwarded to ViewDataBinding to size its table of observable
   * registrations, and the three views are stored once and never reassigned.
   */
  public HomepageContentImageTextFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, HomePageBottomView bottomView,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomView = bottomView;
    this.imageView = imageView;
  }
}
