/*
 * Base binding for a layout whose only exposed view is a FrameLayout container; it keeps that
 * reference and passes the local field count on to ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WsActivityCollectionBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    public WsActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
         FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
    }

}
