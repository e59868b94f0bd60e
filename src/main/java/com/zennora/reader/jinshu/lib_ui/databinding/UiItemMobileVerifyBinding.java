/*
 * Holds the three views of a mobile-verify item layout: the root, a text and an indicator. They
 * are final fields set once by the subclass constructor, and the layout declares no bindable
 * variables.
 */
package com.zennora.reader.jinshu.lib_ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UiItemMobileVerifyBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView verifyText;
    @NonNull
    public final View indicatorView;
    /**
     * _localFieldCount goes straight to the base binding. The implementation passes 0 because no
     * observables are tracked.
     */
    public UiItemMobileVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout, TextView verifyText, View indicatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.verifyText = verifyText;
        this.indicatorView = indicatorView;
    }
}
