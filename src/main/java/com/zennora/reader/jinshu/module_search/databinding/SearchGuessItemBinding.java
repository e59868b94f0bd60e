/*
 * Holds the title and subtitle TextViews of one guess item row for subclasses to fill from their
 * bound values.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchGuessItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The constructor takes titleText before subtitleText, the reverse of the field order.
     */
    public SearchGuessItemBinding(Object iDataBindingComponent, View view, int localFieldCount, TextView titleText, TextView subtitleText) {
        super(iDataBindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
