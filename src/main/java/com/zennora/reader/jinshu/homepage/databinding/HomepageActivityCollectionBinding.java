/*
 * Abstract binding type for a layout that exposes one FrameLayout; its constructor keeps the view
 * a subclass resolves and hands the remaining arguments to ViewDataBinding.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomepageActivityCollectionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public HomepageActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
