/*
 * Holds the views of a login form: the login button, account and password inputs, and register and
 * forgot-password texts. It also holds bindable slots for the fragment's click proxy and login
 * states. The views are assigned once in the constructor, while the bindable fields start null and
 * no setter for them is declared here.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment;

public abstract class MineFragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final AppCompatEditText accountInput;

  @NonNull
  public final AppCompatEditText passwordInput;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView forgotPasswordText;

  @Bindable
  public LoginFragment.ClickProxy mClickProxy;

  @Bindable
  public LoginFragment.LoginStates mStates;

  /**
   * The views arrive already cast from a subclass constructor, in this parameter order.
   */
  public MineFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, AppCompatEditText accountInput, AppCompatEditText passwordInput,
      TextView registerText, TextView forgotPasswordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.registerText = registerText;
    this.forgotPasswordText = forgotPasswordText;
  }
}
