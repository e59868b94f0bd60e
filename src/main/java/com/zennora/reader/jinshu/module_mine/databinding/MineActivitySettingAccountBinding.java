/*
 * Declares the views of the account-settings screen as final fields, set once by its constructor,
 * along with one bindable ClickProxy. A subclass finds the views in the inflated layout and passes
 * them in this constructor's parameter order.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemView;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2;

public abstract class MineActivitySettingAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CommonItemViewV2 accountItem;

  @NonNull
  public final CommonItemView firstItem;

  @NonNull
  public final CommonItemView secondItem;

  @NonNull
  public final CommonItemView thirdItem;

  @NonNull
  public final CommonItemView fourthItem;

  @NonNull
  public final TextView statusText;

  /**
   * Bindable slot for the click handler. Only subclasses assign it.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Each view argument is stored in the field of the same name. The local field count goes
   * unchanged to ViewDataBinding.
   */
  public MineActivitySettingAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button logoutButton, CommonItemViewV2 accountItem,
      CommonItemView firstItem, CommonItemView secondItem, CommonItemView thirdItem,
      CommonItemView fourthItem, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.accountItem = accountItem;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.statusText = statusText;
  }
}
