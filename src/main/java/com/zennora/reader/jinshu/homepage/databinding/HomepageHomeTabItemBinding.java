/*
 * Declares the binding for a home tab item whose only bound view is tabTitle, a non-null text view
 * set once in the constructor.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class HomepageHomeTabItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView tabTitle;
    public HomepageHomeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView tabTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTitle = tabTitle;
    }
}
