/*
 * Abstract splash-screen binding that holds the flContainer frame and two bindable slots,
 * mActivity and mStates. These are plain public fields, and a subclass constructor passes the
 * frame in.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.ui.SplashActivity;

public abstract class WsActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @Bindable
    public SplashActivity mActivity;
    @Bindable
    public SplashActivity.SplashActivityStates mStates;

    public WsActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }

}
