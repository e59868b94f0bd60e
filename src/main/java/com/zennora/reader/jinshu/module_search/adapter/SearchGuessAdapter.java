/*
 * Displays guess suggestions in a BaseQuickAdapter list. onCreateViewHolder wraps the
 * search_guess_item layout in a DataBindingHolder, and onBindViewHolder puts each
 * SearchGuessBean's item text into subtitleText.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.SearchGuessBean;
import com.zennora.reader.jinshu.module_search.databinding.SearchGuessItemBinding;

public class SearchGuessAdapter extends BaseQuickAdapter<SearchGuessBean, DataBindingHolder<SearchGuessItemBinding>> {

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<SearchGuessItemBinding> holder, int position, @Nullable SearchGuessBean item) {
        // A null item is skipped, so a recycled row keeps whatever text it showed before.
        if (item != null) {
            holder.getBinding().subtitleText.setText(item.getItem());
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<SearchGuessItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The holder inflates the layout into parent and exposes the generated binding through
        // getBinding.
        return new DataBindingHolder<>(R.layout.search_guess_item, parent);
    }
}
