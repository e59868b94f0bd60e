/*
 * Declares the binding for a single tab item view, exposing its tab name TextView, which
 * MineManageTabItemBindingImpl supplies from slot 1 of its mapped bindings.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineManageTabItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView tabNameText;

    public MineManageTabItemBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView tabNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabNameText = tabNameText;
    }

}
