/*
 * Typed handle for the common_layout_loading_pop layout, which exposes no child views, only the
 * root held by ViewDataBinding. Callers use inflate, which supplies a binding component and lets
 * ViewDataBinding.inflateInternal inflate the layout and return the binding built for it.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class CommonLayoutLoadingPopBinding extends ViewDataBinding {
  protected CommonLayoutLoadingPopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form passes whatever component DataBindingUtil currently holds as its
    // default, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonLayoutLoadingPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonLayoutLoadingPopBinding>inflateInternal(inflater, R.layout.common_layout_loading_pop, root, attachToRoot, component);
  }
}
