/*
 * Holds one typed reference per view of a phone, code and password form layout, plus the bindable
 * variables its layout expressions read: a state holder, a click proxy and five text-change
 * proxies. The constructor takes views that already exist, passes the binding component, root view
 * and local field count to ViewDataBinding, and stores each view in a final field. Callers reach
 * widgets through these fields instead of looking them up by id. The bindable fields start out
 * null and only hold values once something assigns them.
 */
package com.zennora.reader.jinshu.module_login.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.module_login.ui.OtherActivity;

/**
 * Abstract, so it is never created directly; code works with it through ViewDataBinding's API and
 * the public fields below.
 */
public abstract class OtherActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox applyCheck;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText confirmEdit;

  @NonNull
  public final EditText inviteEdit;

  @NonNull
  public final TextView hitText;

  /**
   * Plain View rather than a specific widget type, so only generic View calls apply to it and to
   * dividerRight.
   */
  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView clearPhoneIcon;

  @NonNull
  public final ImageView eyeIcon;

  @NonNull
  public final ImageView backIcon;

  /**
   * Lottie view, so callers can start and stop its animation rather than just toggle visibility.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final RelativeLayout codeLayout;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final RelativeLayout confirmLayout;

  @NonNull
  public final RelativeLayout inviteLayout;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final RelativeLayout clearLayout;

  @NonNull
  public final RelativeLayout eyeLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final TextView sendCodeText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView tipText;

  /**
   * Screen state that layout expressions read; it is null until assigned, so expressions that
   * depend on it see no state before then.
   */
  @Bindable
  public OtherActivity.OtherActivityStates mStates;

  /**
   * One proxy shared by every clickable view, so a single listener can tell views apart by id.
   */
  @Bindable
  public ClickProxy mClickProxy;

  /**
   * Each input gets its own change proxy, which lets a watcher react to one field without checking
   * which view changed.
   */
  @Bindable
  public EditTextChangeProxy mPhoneProxy;

  @Bindable
  public EditTextChangeProxy mCodeProxy;

  @Bindable
  public EditTextChangeProxy mPasswordProxy;

  @Bindable
  public EditTextChangeProxy mConfirmProxy;

  @Bindable
  public EditTextChangeProxy mAgreeProxy;

  /**
   * Every view argument lines up with the field of the same name and none is checked, so a
   * misordered argument silently swaps two fields of the same type.
   */
  public OtherActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox applyCheck, LinearLayout rootLayout, Button submitButton, TextView titleText,
      EditText phoneEdit, EditText codeEdit, EditText passwordEdit, EditText confirmEdit,
      EditText inviteEdit, TextView hitText, View dividerLeft, View dividerRight,
      TextView hintText, ImageView clearPhoneIcon, ImageView eyeIcon, ImageView backIcon,
      LottieAnimationView loadingAnimation, RelativeLayout phoneLayout, RelativeLayout codeLayout,
      RelativeLayout passwordLayout, RelativeLayout confirmLayout, RelativeLayout inviteLayout,
      RelativeLayout agreeLayout, RelativeLayout clearLayout, RelativeLayout eyeLayout,
      RelativeLayout backLayout, TextView sendCodeText, Button nextButton, TextView protocolText,
      TextView privacyText, TextView tipText) {
    // Has to come first, as Java requires, and leaves the bindable variables unset.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCheck = applyCheck;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.phoneEdit = phoneEdit;
    this.codeEdit = codeEdit;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.inviteEdit = inviteEdit;
    this.hitText = hitText;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.hintText = hintText;
    this.clearPhoneIcon = clearPhoneIcon;
    this.eyeIcon = eyeIcon;
    this.backIcon = backIcon;
    this.loadingAnimation = loadingAnimation;
    this.phoneLayout = phoneLayout;
    this.codeLayout = codeLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.inviteLayout = inviteLayout;
    this.agreeLayout = agreeLayout;
    this.clearLayout = clearLayout;
    this.eyeLayout = eyeLayout;
    this.backLayout = backLayout;
    this.sendCodeText = sendCodeText;
    this.nextButton = nextButton;
    this.protocolText = protocolText;
    this.privacyText = privacyText;
    this.tipText = tipText;
  }
}
