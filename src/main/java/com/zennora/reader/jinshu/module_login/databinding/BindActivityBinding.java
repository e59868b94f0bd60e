/*
 * Declares the abstract binding for the phone-binding screen. It holds non-null references to the
 * layout's views, plus four @Bindable variables for the layout's expressions. DataBinderMapperImpl
 * creates BindActivityBindingImpl for this layout when the root is tagged
 * "layout/bind_activity_0". The constructor only stores the views it is given.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.longer.verifyedittext.PhoneCode;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_login.ui.BindPhoneActivity;
import com.xw.repo.XEditText;

public abstract class BindActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final RelativeLayout agreementLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final Button bindButton;

  @NonNull
  public final ImageView clearPhoneImage;

  @NonNull
  public final TextView codeTipText;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final XEditText phoneEditText;

  @NonNull
  public final TextView phoneTipText;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final PhoneCode verifyCodeInput;

  /**
   * The four variables stay null until assigned; mStates has the state-holder type declared in
   * BindPhoneActivity.
   */
  @Bindable
  public BindPhoneActivity.BindPhoneActivityStates mStates;

  @Bindable
  public ClickProxy mClickProxy;

  @Bindable
  public EditTextChangeProxy mTextChangeProxy;

  @Bindable
  public TextWatcher mTextWatcher;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView errorText;

  /**
   * Parameters arrive in a different order from the field declarations, and two are stored under
   * other names: passwordEditText becomes phoneEditText and loginButton becomes secondaryButton. A
   * caller must therefore match the parameter order exactly.
   */
  public BindActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, LinearLayout codeLayout,
      Button bindButton, TextView phoneTipText, XEditText passwordEditText,
      TextView codeTipText, TextView sendCodeText, ImageView clearPhoneImage, PhoneCode verifyCodeInput,
      View dividerView, RelativeLayout topLayout, RelativeLayout backLayout, RelativeLayout agreementLayout,
      Button loginButton, TextView hintText, TextView agreementText, TextView errorText) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.codeLayout = codeLayout;
    this.bindButton = bindButton;
    this.phoneTipText = phoneTipText;
    this.phoneEditText = passwordEditText;
    this.codeTipText = codeTipText;
    this.sendCodeText = sendCodeText;
    this.clearPhoneImage = clearPhoneImage;
    this.verifyCodeInput = verifyCodeInput;
    this.dividerView = dividerView;
    this.topLayout = topLayout;
    this.backLayout = backLayout;
    this.agreementLayout = agreementLayout;
    this.secondaryButton = loginButton;
    this.hintText = hintText;
    this.agreementText = agreementText;
    this.errorText = errorText;
  }
}
