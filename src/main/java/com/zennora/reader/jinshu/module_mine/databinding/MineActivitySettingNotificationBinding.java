/*
 * Declares the notification settings binding's four view references and its click proxy variable;
 * the generated subclass supplies the views once through the constructor.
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

public abstract class MineActivitySettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final Button backButton;

  @NonNull
  public final CommonItemViewV2 pushSwitchItem;

  @NonNull
  public final CommonItemView whenNotifyItem;

  @NonNull
  public final TextView feedbackTitle;

  /**
   * Only stored by the subclass; no view reads it in its bindings.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The push switch row is a CommonItemViewV2 and the other row a CommonItemView, so the compiler
   * catches a swap of those two arguments.
   */
  public MineActivitySettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backButton, CommonItemViewV2 pushSwitchItem,
      CommonItemView whenNotifyItem, TextView feedbackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.pushSwitchItem = pushSwitchItem;
    this.whenNotifyItem = whenNotifyItem;
    this.feedbackTitle = feedbackTitle;
  }
}
