/*
 * An XPopup bottom sheet. getImplLayoutId supplies the layout the library inflates. onCreate binds
 * that layout, fills in the description and wires the close button. The description is fixed at
 * construction.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomPopReaderCoverBinding;

/**
 * Bottom sheet showing the book's description from the cover page; the close button dismisses it.
 */
public class CoverDescriptionBottomView extends BottomPopupView {

    private final String description;

    public CoverDescriptionBottomView(@NonNull Context context, String description) {
        super(context);
        this.description = description;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.reader_bottom_pop_reader_cover;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding happens in onCreate, after super.onCreate, on the view inflated from
        // getImplLayoutId.
        ReaderBottomPopReaderCoverBinding binding = ReaderBottomPopReaderCoverBinding.bind(getPopupImplView());
        binding.descriptionView.setText(description);
        binding.closeButton.setOnClickListener(v -> dismiss());
    }
}
