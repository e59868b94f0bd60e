/*
 * Builds a code entry of four display boxes on top of one hidden EditText that holds the typed
 * text. A length filter caps the text, and a watcher added in the constructor redraws every box
 * after each change through showText. Tapping any box moves focus to the EditText so typing
 * reaches it. Callers attach their own watcher with setTextWatcher, which swaps only the watcher
 * they set before.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.UiItemMobileVerifyBinding;
import com.zennora.reader.jinshu.lib_ui.databinding.UiViewMobileVerifyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * PIN entry of COUNT boxes over one hidden EditText: each box shows its digit and the indicator
 * marks the box being typed.
 */
public class MobileVerifyView extends FrameLayout {

    /**
     * Sets both the number of boxes created and the maximum input length, so changing it keeps the
     * two in step.
     */
    public static final int COUNT = 4;

    public final UiViewMobileVerifyBinding binding;
    public final List<UiItemMobileVerifyBinding> items = new ArrayList<>();
    private TextWatcher watcher;

    public MobileVerifyView(@NonNull Context context) {
        this(context, null);
    }

    public MobileVerifyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.ui_view_mobile_verify, this, true);
        // Keeps typed text at most COUNT characters, so the watcher never passes showText more
        // characters than there are boxes.
        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        for (int i = 0; i < COUNT; i++) {
            UiItemMobileVerifyBinding item = DataBindingUtil.inflate(inflater, R.layout.ui_item_mobile_verify, binding.itemListLayout, true);
            // The boxes only display text and never take input; a tap on any of them focuses the
            // hidden EditText.
            item.rootLayout.setOnClickListener(v -> setRequestFocus(true));
            items.add(item);
        }
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showText(s.toString());
            }
        });
        // Starting state: every box is empty and the indicator sits on box 0.
        showText("");
    }

    public final void showText(String text) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).verifyText.setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            // The indicator marks the next box to fill. With "12", boxes 0 and 1 show 1 and 2 and
            // box 2 shows the indicator; with four digits the length is 4, no index matches, and
            // no indicator shows.
            items.get(i).indicatorView.setVisibility(i == text.length() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setTextWatcher(TextWatcher watcher) {
        // The constructor's own watcher is never stored in this.watcher, so it stays attached and
        // the boxes keep updating. Passing null only removes the caller's previous watcher.
        binding.inputEdit.removeTextChangedListener(this.watcher);
        this.watcher = watcher;
        if (watcher != null) {
            binding.inputEdit.addTextChangedListener(watcher);
        }
    }

    public void setRequestFocus(boolean requestFocus) {
        // Passing false does nothing; focus is not cleared.
        if (requestFocus) {
            binding.inputEdit.requestFocus();
        }
    }
}
