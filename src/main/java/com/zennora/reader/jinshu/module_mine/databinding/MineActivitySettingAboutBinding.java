/*
 * Declares the views of the about-settings screen as final fields, set once by the constructor
 * from views that a subclass finds in the inflated layout. It also holds one bindable ClickProxy,
 * which subclasses store through their setter.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2;

public abstract class MineActivitySettingAboutBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemViewV2 addGroupItem;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final CommonItemViewV2 emailSendItem;

  @NonNull
  public final CommonItemViewV2 reportByPhoneItem;

  @NonNull
  public final CommonItemViewV2 phoneCallItem;

  @NonNull
  public final TextView feedbackTitle;

  @NonNull
  public final View wechatConversation;

  @Bindable
  public ClickProxy mClickProxy;

  /**
   * The parameter order differs from the field order, starting with appIcon and backButton.
   * Callers must pass views in this parameter order, not in field order.
   */
  public MineActivitySettingAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, Button backButton, CommonItemViewV2 addGroupItem,
      CommonItemViewV2 emailSendItem, CommonItemViewV2 phoneCallItem,
      CommonItemViewV2 reportByPhoneItem, TextView feedbackTitle, View wechatConversation) {
    // Passes the component, root and observable-field count to ViewDataBinding before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroupItem = addGroupItem;
    this.backButton = backButton;
    this.appIcon = appIcon;
    this.emailSendItem = emailSendItem;
    this.phoneCallItem = phoneCallItem;
    this.reportByPhoneItem = reportByPhoneItem;
    this.feedbackTitle = feedbackTitle;
    this.wechatConversation = wechatConversation;
  }
}
