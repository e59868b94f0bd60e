/*
 * Base binding for the mine_login_pop_view_layout popup. It exposes ten views as final public
 * fields: a close button, the number row and its text, a hint text, the login and phone-login
 * buttons, a Lottie loading view, and the apply row with its checkbox and hit_check text. The
 * constructor only stores what it receives. The static inflate methods end in
 * ViewDataBinding.inflateInternal for that layout.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding for the one-tap login popup (number, slogan, login buttons, privacy check).
 */
public abstract class MineLoginPopViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button popViewClose;

  @NonNull
  public final LinearLayout numberLayer;

  @NonNull
  public final TextView numberTextview;

  @NonNull
  public final TextView hitText;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final Button btnToPhoneLogin;

  /**
   * LottieAnimationView comes from the Lottie library; it is the one non-platform view here.
   */
  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout applyLayer;

  @NonNull
  public final CheckBox applyCheck;

  @NonNull
  public final TextView hitCheck;

  /**
   * Parameters arrive in the same order as id slots 1 to 10 of the concrete class. Several share a
   * type (three TextViews, three Buttons, two LinearLayouts), so a reordering would compile and
   * swap views silently.
   */
  public MineLoginPopViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button popViewClose,
      LinearLayout numberLayer,
      TextView numberTextview,
      TextView hitText,
      Button loginBtn,
      Button btnToPhoneLogin,
      LottieAnimationView lavLoading,
      LinearLayout applyLayer,
      CheckBox applyCheck,
      TextView hitCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popViewClose = popViewClose;
    this.numberLayer = numberLayer;
    this.numberTextview = numberTextview;
    this.hitText = hitText;
    this.loginBtn = loginBtn;
    this.btnToPhoneLogin = btnToPhoneLogin;
    this.lavLoading = lavLoading;
    this.applyLayer = applyLayer;
    this.applyCheck = applyCheck;
    this.hitCheck = hitCheck;
  }

  @NonNull
  public static MineLoginPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's default component, which may be null, then delegates to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineLoginPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.mine_login_pop_view_layout under root, attaching it only when attachToRoot
    // is true, and returns the binding for that layout.
    return ViewDataBinding.<MineLoginPopViewLayoutBinding>inflateInternal(inflater, R.layout.mine_login_pop_view_layout, root, attachToRoot, component);
  }
}
