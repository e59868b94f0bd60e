/*
 * Holds final references to the five views of the mobile-network reminder layout: a top icon, two
 * tip texts and two buttons.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WsLayoutMobileNetworkRemidBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView changeNetworkButton;

    @NonNull
    public final AppCompatTextView contentTips1;

    @NonNull
    public final AppCompatTextView contentTips2;

    @NonNull
    public final AppCompatTextView continueButton;

    @NonNull
    public final AppCompatImageView iconTop;

    /**
     * The parameter order differs from the field order, and four parameters share the
     * AppCompatTextView type. A subclass that passes views in the wrong position therefore
     * compiles but binds the wrong views.
     */
    public WsLayoutMobileNetworkRemidBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                AppCompatImageView iconTop, AppCompatTextView changeNetworkButton,
                                                AppCompatTextView contentTips1, AppCompatTextView contentTips2,
                                                AppCompatTextView continueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconTop = iconTop;
        this.changeNetworkButton = changeNetworkButton;
        this.contentTips1 = contentTips1;
        this.contentTips2 = contentTips2;
        this.continueButton = continueButton;
    }
}
