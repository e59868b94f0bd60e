/*
 * Base binding for the mine_item_avatar_title layout. It exposes the two text views, tipText and
 * titleText, as final fields set once by the constructor. The static inflate methods end in
 * ViewDataBinding.inflateInternal for that layout.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for an avatar group title row, with the tip shown on the first one.
 */
public abstract class MineItemAvatarTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * The concrete class supplies the views in this order, tip first and title second. Both are
   * TextViews, so swapped arguments would still compile and bind the wrong view.
   */
  public MineItemAvatarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @NonNull
  public static MineItemAvatarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates to the
    // overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineItemAvatarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemAvatarTitleBinding>inflateInternal(inflater, R.layout.mine_item_avatar_title, root, attachToRoot, component);
  }
}
