/*
 * Abstract binding for one line of a change list; it only holds the tvUpdateDesc TextView, which
 * callers fill directly.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * One line of the new version's change list; there are no variables.
 */
public abstract class WsLayoutItemUpdataDescBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvUpdateDesc;
    public WsLayoutItemUpdataDescBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView tvUpdateDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUpdateDesc = tvUpdateDesc;
    }
}
