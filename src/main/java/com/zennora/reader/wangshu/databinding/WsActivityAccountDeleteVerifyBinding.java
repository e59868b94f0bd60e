/*
 * Declares the view references and bindable variables for the account-deletion verification
 * screen. A subclass supplies the views through the constructor and fills the variables through
 * its setters.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.activity.AccountDeleteVerifyActivity;

public abstract class WsActivityAccountDeleteVerifyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /** 页面标题 */
  @NonNull
  public final ExcludeFontPaddingTextView titleText;

  @NonNull
  public final TextView accountText;

  /** 分割线 */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView verifyText1;

  @NonNull
  public final TextView verifyText2;

  @NonNull
  public final TextView submitText;

  /**
   * Receives text-change callbacks from the account input and is set under the textChanged
   * variable id.
   */
  @Bindable
  public EditTextChangeProxy mEditTextChangeProxy;

  /**
   * One click handler shared by the close button, the account text and the submit text.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Screen state whose enabled field drives the submit alpha and whose account field fills the
   * account text.
   */
  @Bindable
  public AccountDeleteVerifyActivity.AccountDeleteVerifyStates mStates;

  public WsActivityAccountDeleteVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, ExcludeFontPaddingTextView titleText,
      TextView accountText, View divider, TextView verifyText1, TextView verifyText2,
      TextView submitText) {
    // _localFieldCount is the number of observed-field slots. The verification subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.accountText = accountText;
    this.divider = divider;
    this.verifyText1 = verifyText1;
    this.verifyText2 = verifyText2;
    this.submitText = submitText;
  }
}
