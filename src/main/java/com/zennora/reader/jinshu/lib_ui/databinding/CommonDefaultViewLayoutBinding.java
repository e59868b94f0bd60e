/*
 * Binding for common_default_view_layout. It exposes the loading animation, the background and
 * loading icons, the page icon, the page text and the root layout as final fields. inflate builds
 * it through ViewDataBinding, and the concrete subclass supplies the views it finds in the
 * inflated tree.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

/**
 * The empty/error/loading page of CommonDefaultView.
 */
public abstract class CommonDefaultViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animLoading;

  @NonNull
  public final ImageView loadingBgIcon;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final ImageView pageIcon;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Each field is set once, here, from the views the subclass passes in order; _localFieldCount is
   * the number of observed fields the binding tracks.
   */
  protected CommonDefaultViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animLoading,
      ImageView loadingBgIcon,
      ImageView loadingIcon,
      ImageView pageIcon,
      TextView pageText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animLoading = animLoading;
    this.loadingBgIcon = loadingBgIcon;
    this.loadingIcon = loadingIcon;
    this.pageIcon = pageIcon;
    this.pageText = pageText;
    this.rootLayout = rootLayout;
  }

  /**
   * Shorthand for the overload below, using DataBindingUtil's default component.
   */
  @NonNull
  public static CommonDefaultViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates common_default_view_layout under root, attaching it when attachToRoot is true, and
   * returns the typed binding.
   */
  @NonNull
  @Deprecated
  public static CommonDefaultViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDefaultViewLayoutBinding>inflateInternal(inflater, R.layout.common_default_view_layout, root, attachToRoot, component);
  }
}
