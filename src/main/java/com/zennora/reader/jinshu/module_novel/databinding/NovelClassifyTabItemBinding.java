/*
 * Declares the binding for a classify tab item layout, holding only its tab-name TextView. The
 * constructor passes the component, root and observable-slot count to ViewDataBinding and stores
 * the view.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NovelClassifyTabItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvClassifyTabName;

    public NovelClassifyTabItemBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView tvClassifyTabName
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.tvClassifyTabName = tvClassifyTabName;
    }
}
