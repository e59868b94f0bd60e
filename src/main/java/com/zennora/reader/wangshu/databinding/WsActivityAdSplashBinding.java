/*
 * Holds the splash-ad screen's root layout and ad container views, plus bindable state and
 * activity references that a subclass fills in.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.HotSplashAdActivity;

public abstract class WsActivityAdSplashBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout adContainer;

  @Bindable
  public HotSplashAdActivity.HotSplashAdActivityStates mState;

  /**
   * Bindable reference to the hosting splash activity.
   */
  @Bindable
  public HotSplashAdActivity mActivity;

  /**
   * The subclass passes the views in after mapping the inflated layout. _localFieldCount sets the
   * number of observed-field slots.
   */
  public WsActivityAdSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adContainer = adContainer;
  }
}
