/*
 * Typed handle for the common_notice_guide_pop layout, giving callers direct references to two
 * Lottie animation views, a text view and the RelativeLayout root. The constructor only stores
 * views that a subclass has already located. The static inflate overloads route through
 * ViewDataBinding.inflateInternal, which inflates the layout resource and returns the binding
 * created for it.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.R;

public abstract class CommonNoticeGuidePopBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bottomArrowAnim;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LottieAnimationView leftGuideAnim;

  @NonNull
  public final RelativeLayout rootLayout;

  protected CommonNoticeGuidePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bottomArrowAnim,
      TextView bottomText,
      LottieAnimationView leftGuideAnim,
      RelativeLayout rootLayout) {
    // The super call must come first. The view fields are final, so each is assigned exactly once
    // here and never changes afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomArrowAnim = bottomArrowAnim;
    this.bottomText = bottomText;
    this.leftGuideAnim = leftGuideAnim;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static CommonNoticeGuidePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that pass none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonNoticeGuidePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonNoticeGuidePopBinding>inflateInternal(inflater, R.layout.common_notice_guide_pop, root, attachToRoot, component);
  }
}
