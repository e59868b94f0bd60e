/*
 * Base binding for the mine_item_avatar_first_tip layout, with no view fields or variables. The
 * static inflate methods end in ViewDataBinding.inflateInternal, which inflates that layout and
 * returns the binding made for it.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for the tip row on top of the avatar list (static text).
 */
public abstract class MineItemAvatarFirstTipBinding extends ViewDataBinding {
  /**
   * The concrete class passes 0 for _localFieldCount because it observes no fields.
   */
  public MineItemAvatarFirstTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineItemAvatarFirstTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set, then delegates
    // to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemAvatarFirstTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemAvatarFirstTipBinding>inflateInternal(inflater, R.layout.mine_item_avatar_first_tip, root, attachToRoot, component);
  }
}
