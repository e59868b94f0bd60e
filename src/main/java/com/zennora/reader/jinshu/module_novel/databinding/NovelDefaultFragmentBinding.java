/*
 * Declares the binding for the default-page fragment layout, holding its AppCompatImageView and
 * TextView. The constructor passes the component, root and observable-slot count to
 * ViewDataBinding and stores both views as final public fields.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class NovelDefaultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivWsDefaultPage;
    @NonNull
    public final TextView tvWsDefaultPage;

    public NovelDefaultFragmentBinding(Object _bindingComponent, View root, int localFieldCount
        , AppCompatImageView ivWsDefaultPage
        , TextView tvWsDefaultPage
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.ivWsDefaultPage = ivWsDefaultPage;
        this.tvWsDefaultPage = tvWsDefaultPage;
    }
}
