/*
 * Holds final references to a tab item's indicator view and its ExcludeFontPaddingTextView title.
 * The constructor sets them once.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutTabItemBinding extends ViewDataBinding {
    @NonNull
    public final View indicatorView;

    @NonNull
    public final ExcludeFontPaddingTextView titleText;

    /**
     * The indicator comes before the title; both are stored as passed, with no check.
     */
    public WsLayoutTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View indicatorView, ExcludeFontPaddingTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicatorView = indicatorView;
        this.titleText = titleText;
    }
}
