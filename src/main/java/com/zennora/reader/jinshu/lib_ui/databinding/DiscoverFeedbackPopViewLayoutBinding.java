/*
 * Typed handle for the discover_feedback_pop_view_layout layout, exposing badArea, noLoveArea and
 * reportArea as final TextView fields. A subclass locates those views and passes them to the
 * constructor. Callers obtain an instance through inflate, which hands the layout resource to
 * ViewDataBinding.inflateInternal together with either a given component or DataBindingUtil's
 * default one.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class DiscoverFeedbackPopViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView badArea;

  @NonNull
  public final TextView noLoveArea;

  @NonNull
  public final TextView reportArea;

  protected DiscoverFeedbackPopViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badArea,
      TextView noLoveArea,
      TextView reportArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badArea = badArea;
    this.noLoveArea = noLoveArea;
    this.reportArea = reportArea;
  }

  @NonNull
  public static DiscoverFeedbackPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with an explicit binding component. It is marked
   * deprecated, so new callers go through the shorter overload.
   */
  @NonNull
  @Deprecated
  public static DiscoverFeedbackPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverFeedbackPopViewLayoutBinding>inflateInternal(inflater, R.layout.discover_feedback_pop_view_layout, root, attachToRoot, component);
  }
}
