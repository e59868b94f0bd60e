/*
 * Binds text-only collection entries into a list item with a title line and a content line. Each
 * field is trimmed, then either shown with the trimmed text or hidden with GONE when nothing
 * remains. Because of this, a title made only of spaces takes no room in the row.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.HomePageContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageItemCollectionTextBinding;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;

public class HomePageCollectionTextAdapter extends BaseQuickAdapter<HomePageContentBean, DataBindingHolder<HomepageItemCollectionTextBinding>> {
    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<HomepageItemCollectionTextBinding> holder,
                      int position, @Nullable HomePageContentBean item) {
        // A null item returns early, so the recycled holder keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // title must be non-null because trim runs before the emptiness check; for example "  "
        // trims to empty and the title is hidden.
        if (StringUtils.isEmpty(item.title.trim())) {
            holder.getBinding().titleText.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are reused: a row hidden for an
            // empty title would otherwise stay hidden when bound to an item that has one.
            holder.getBinding().titleText.setVisibility(View.VISIBLE);
            holder.getBinding().titleText.setText(item.title.trim());
        }

        // Content follows the same rule on its own, so a row can show the title, the content, both
        // or neither.
        if (StringUtils.isEmpty(item.content.trim())) {
            holder.getBinding().contentText.setVisibility(View.GONE);
        } else {
            holder.getBinding().contentText.setVisibility(View.VISIBLE);
            holder.getBinding().contentText.setText(item.content.trim());
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<HomepageItemCollectionTextBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The holder inflates this layout and exposes its generated binding.
        return new DataBindingHolder<>(R.layout.homepage_item_collection_text, parent);
    }
}
