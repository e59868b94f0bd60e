/*
 * Holds four views of a popup layout, two TextViews and two plain Views, each a non-null final
 * field that the constructor sets once after the base ViewDataBinding is built. No binding
 * variables are declared, so callers work with these fields directly.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MineDeleteCollectionPopViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    public MineDeleteCollectionPopViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView, TextView secondTextView, View firstView, View secondView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
