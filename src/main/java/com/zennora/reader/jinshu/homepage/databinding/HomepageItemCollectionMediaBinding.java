/*
 * Declares the binding for a collection media item. It holds the ConstraintLayout root and a
 * rounded image view as non-null fields that callers fill in directly.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;

public abstract class HomepageItemCollectionMediaBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIRadiusImageView mediaImage;
    /**
     * The implementation must pass the root first and the image second.
     */
    public HomepageItemCollectionMediaBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout
        ,QMUIRadiusImageView mediaImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.mediaImage = mediaImage;
    }
}
