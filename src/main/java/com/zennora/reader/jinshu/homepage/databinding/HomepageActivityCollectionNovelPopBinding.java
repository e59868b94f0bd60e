/*
 * Abstract binding type whose layout exposes a single FrameLayout named container; the constructor
 * stores that view and passes the binding component, root and field count up to ViewDataBinding.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomepageActivityCollectionNovelPopBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public HomepageActivityCollectionNovelPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
