/*
 * Declares the binding for a text collection item. It exposes the ConstraintLayout root, a title
 * TextView and a content TextView as non-null fields.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HomepageItemCollectionTextBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    /**
     * The views are taken in the order root, content, title, and the implementation orders its
     * slots to match.
     */
    public HomepageItemCollectionTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ConstraintLayout rootLayout
        ,TextView contentText
        ,TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentText = contentText;
        this.titleText = titleText;
    }
}
