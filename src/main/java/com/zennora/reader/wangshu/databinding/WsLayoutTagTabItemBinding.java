/*
 * Holds the single name text of a tag tab and creates it through two inflate methods. The short
 * method fills in the library's default component. Both end in inflateInternal with
 * ws_layout_tag_tab_item, so the object returned is the subclass the library maps to that layout.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Typed holder for ws_layout_tag_tab_item: the name of one tag tab.
 */
public abstract class WsLayoutTagTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabName;

  public WsLayoutTagTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabName = tvTabName;
  }

  @NonNull
  public static WsLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, and that null is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WsLayoutTagTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root lends only layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<WsLayoutTagTabItemBinding>inflateInternal(inflater, R.layout.ws_layout_tag_tab_item, root, attachToRoot, component);
  }
}
