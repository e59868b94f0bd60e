/*
 * Declares the permission settings binding's view references (a button, two CommonItemViewV2 rows
 * and a title) plus its click proxy variable, for a generated subclass to fill through the
 * constructor.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2;

public abstract class MineActivitySettingPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final CommonItemViewV2 firstItem;

  @NonNull
  public final CommonItemViewV2 secondItem;

  @NonNull
  public final TextView titleText;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Views arrive in the same order as the fields are declared. The two item rows share a type, so
   * swapping them still compiles.
   */
  public MineActivitySettingPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, CommonItemViewV2 firstItem,
      CommonItemViewV2 secondItem, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.titleText = titleText;
  }
}
