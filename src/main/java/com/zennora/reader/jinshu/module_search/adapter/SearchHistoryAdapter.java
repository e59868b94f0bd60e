/*
 * Displays past search strings, one per row of search_history_item, through a
 * DataBindingHolder-backed BaseQuickAdapter. Each bind writes the string into historyTv.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.databinding.SearchHistoryItemBinding;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, DataBindingHolder<SearchHistoryItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<SearchHistoryItemBinding> holder, int position, @Nullable String item) {
        // Null and empty strings both set empty text, so a recycled row never keeps an earlier
        // entry's text.
        if (!TextUtils.isEmpty(item)) {
            holder.getBinding().historyTv.setText(item);
        } else {
            holder.getBinding().historyTv.setText("");
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<SearchHistoryItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.search_history_item, parent);
    }
}
