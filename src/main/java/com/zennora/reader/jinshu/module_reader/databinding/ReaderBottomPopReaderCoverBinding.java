/*
 * Base type for the reader cover pop-up layout binding: it holds the close button and the
 * description text view, and binds an existing view to that layout through the data binding
 * library.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

public abstract class ReaderBottomPopReaderCoverBinding extends ViewDataBinding {
    @NonNull
    public final View closeButton;

    @NonNull
    public final TextView descriptionView;

    public ReaderBottomPopReaderCoverBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View closeButton, TextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.descriptionView = descriptionView;
    }

    public static ReaderBottomPopReaderCoverBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, so callers need no component of their own.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReaderBottomPopReaderCoverBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from reader_bottom_pop_reader_cover.
        return (ReaderBottomPopReaderCoverBinding) ViewDataBinding.bind(component, view, R.layout.reader_bottom_pop_reader_cover);
    }
}
