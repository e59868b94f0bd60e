/*
 * Base binding for the mine_item_avatar_empty layout, with no view fields and no variables. Both
 * inflate methods end in ViewDataBinding.inflateInternal, which inflates that layout and returns
 * its concrete binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for the divider row between avatar groups.
 */
public abstract class MineItemAvatarEmptyBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields. The concrete class passes 0.
   */
  public MineItemAvatarEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineItemAvatarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the app-wide default component from DataBindingUtil, which is null unless one was set,
    // and delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemAvatarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemAvatarEmptyBinding>inflateInternal(inflater, R.layout.mine_item_avatar_empty, root, attachToRoot, component);
  }
}
