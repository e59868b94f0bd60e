/*
 * Holds the single Lottie animation view of a custom header layout as a final field set by the
 * subclass constructor. The layout declares no bindable variables.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WsLayoutCustomHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieView;
    /**
     * _localFieldCount goes straight to the base binding. The implementation passes 0.
     */
    public WsLayoutCustomHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView lottieView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
    }
}
