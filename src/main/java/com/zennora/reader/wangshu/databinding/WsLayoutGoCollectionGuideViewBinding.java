/*
 * Holds the five views of the collection guide overlay, two Lottie animations with their captions
 * inside a root layout. It declares no bindable variables, so instances only give typed access to
 * views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WsLayoutGoCollectionGuideViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lavLeftRight;

  @NonNull
  public final LottieAnimationView lavTopBottom;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvLeftRight;

  @NonNull
  public final AppCompatTextView tvTopBottom;

  /**
   * Stores views the subclass has already located; the parameter order differs from the layout's
   * slot order, so callers must match views to parameters by position.
   */
  public WsLayoutGoCollectionGuideViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lavLeftRight, LottieAnimationView lavTopBottom,
      ConstraintLayout rootLayout, AppCompatTextView tvLeftRight,
      AppCompatTextView tvTopBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lavLeftRight = lavLeftRight;
    this.lavTopBottom = lavTopBottom;
    this.rootLayout = rootLayout;
    this.tvLeftRight = tvLeftRight;
    this.tvTopBottom = tvTopBottom;
  }
}
