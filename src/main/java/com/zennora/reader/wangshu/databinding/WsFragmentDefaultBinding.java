/*
 * Abstract binding for the default page layout, holding its image and text views after handing the
 * component, root and local field count to ViewDataBinding.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class WsFragmentDefaultBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView defaultPageImage;
    @NonNull
    public final TextView defaultPageText;

    public WsFragmentDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,AppCompatImageView defaultPageImage,TextView defaultPageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultPageImage = defaultPageImage;
        this.defaultPageText = defaultPageText;
    }
}
