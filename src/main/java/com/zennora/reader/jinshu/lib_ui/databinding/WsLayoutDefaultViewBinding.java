/*
 * Holds typed references to the five views of a default-page layout: an action button, an image, a
 * text, a loading animation and the root constraint layout. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding and then stores each view. The
 * implementing class supplies these views from its mapped bindings array.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WsLayoutDefaultViewBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView actionButton;

  @NonNull
  public final ImageView defaultPageImage;

  @NonNull
  public final TextView defaultPageText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters come in a different order from the fields. Callers must match this order, because
   * actionButton and defaultPageText are both TextViews and swapping them compiles without error.
   */
  public WsLayoutDefaultViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView defaultPageImage, LottieAnimationView loadingAnimation,
      ConstraintLayout rootLayout, AppCompatTextView actionButton, TextView defaultPageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPageImage = defaultPageImage;
    this.loadingAnimation = loadingAnimation;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.defaultPageText = defaultPageText;
  }
}
