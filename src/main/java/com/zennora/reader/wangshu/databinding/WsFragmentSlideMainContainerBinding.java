/*
 * Declares the typed binding for a landing-container layout: a frame container and a root
 * constraint layout, both fixed at construction, plus one bindable state holder that the
 * implementation sets and observes.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.fragment.MainLandingContainerFragment;

public abstract class WsFragmentSlideMainContainerBinding extends ViewDataBinding {

  /**
   * Null until it is set through the implementation's setter. The observed fields are read from
   * this holder.
   */
  @Bindable
  public MainLandingContainerFragment.LandingContainerStates mLandingStates;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ConstraintLayout rootLayout;

  public WsFragmentSlideMainContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootLayout = rootLayout;
  }
}
