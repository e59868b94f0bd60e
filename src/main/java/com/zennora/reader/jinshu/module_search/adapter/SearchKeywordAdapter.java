/*
 * Displays keyword suggestions from SearchAssociateBean.AssociateBean items in search_keyword_item
 * rows. A highlighted form of the word is rendered as HTML when present; otherwise the plain word
 * is shown.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.bean.SearchAssociateBean;
import com.zennora.reader.jinshu.module_search.databinding.SearchKeywordItemBinding;

public class SearchKeywordAdapter extends BaseQuickAdapter<SearchAssociateBean.AssociateBean, DataBindingHolder<SearchKeywordItemBinding>> {
    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<SearchKeywordItemBinding> holder, int position, @Nullable SearchAssociateBean.AssociateBean item) {
        // A null item is skipped, so a recycled row keeps its previous text.
        if (item != null) {
            // highlight_word is parsed by Html.fromHtml, so markup tags in it come out as styled
            // text. A null or empty highlight falls back to the plain word.
            if (!TextUtils.isEmpty(item.getHighlight_word())) {
                holder.getBinding().keyTv.setText(Html.fromHtml(item.getHighlight_word()));
            } else {
                holder.getBinding().keyTv.setText(item.getWord());
            }
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<SearchKeywordItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.search_keyword_item, parent);
    }
}
