/*
 * Base binding for the hot-all layout, which holds three included hot-item layouts. Each include
 * is exposed as a nested DiscoverpageSquareTypeHotItemBinding rather than a plain view, so callers
 * reach an item's views through it. The inflate methods build a binding for the layout with the
 * default or a supplied component.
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

public abstract class DiscoverpageSquareTypeHotAllBinding extends ViewDataBinding {
  @NonNull
  public final DiscoverpageSquareTypeHotItemBinding hotItemOne;

  @NonNull
  public final DiscoverpageSquareTypeHotItemBinding hotItemThree;

  @NonNull
  public final DiscoverpageSquareTypeHotItemBinding hotItemTwo;

  /**
   * The parameters arrive in the order One, Three, Two. The subclass must cast its slots to match
   * this order, not the on-screen order.
   */
  protected DiscoverpageSquareTypeHotAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DiscoverpageSquareTypeHotItemBinding hotItemOne,
      DiscoverpageSquareTypeHotItemBinding hotItemThree,
      DiscoverpageSquareTypeHotItemBinding hotItemTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotItemOne = hotItemOne;
    this.hotItemThree = hotItemThree;
    this.hotItemTwo = hotItemTwo;
  }

  @NonNull
  public static DiscoverpageSquareTypeHotAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiscoverpageSquareTypeHotAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverpageSquareTypeHotAllBinding>inflateInternal(inflater, R.layout.discoverpage_square_type_hot_all, root, attachToRoot, component);
  }
}
