/*
 * Binds books that belong to a tag. Data binding fills the item fields, the cover is requested at
 * 128 by 200, and the tag row is rebuilt with at most two labels. A separate payload path switches
 * the collect icons without a full rebind. selectedTagId decides which tag label comes first, so
 * it has to be set before rows are bound.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTagListItemBinding;

import java.util.List;

public class NovelTagListAdapter extends BaseQuickAdapter<NovelTagContentBean.ItemsDTO, DataBindingHolder<NovelLayoutTagListItemBinding>> {
    /**
     * With the default -1, the first loop adds a label only if some tag has the id -1.
     */
    public int selectedTagId = -1;


    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutTagListItemBinding> holder, int position, @Nullable NovelTagContentBean.ItemsDTO itemsDTO) {
        NovelLayoutTagListItemBinding binding = holder.getBinding();
        // Hands the whole bean to the layout's data-binding variable for its own fields.
        binding.setItem(itemsDTO);
        int reqWidth = 128;
        int reqHeight = 200;
        ImageUrlUtils imageUrlUtils = new ImageUrlUtils(itemsDTO.getCover());
        String coverUrl = imageUrlUtils.resize(reqWidth, reqHeight).build();
        ImageUtils.loadImage(getContext(), coverUrl, binding.cover);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Holders are recycled, so old labels must be removed first; without this, labels from
        // earlier rows would pile up.
        binding.tagLayout.removeAllViews();
        // Example: tag ids [7, 3, 9] with selectedTagId 3 give the labels for 3 and then 7. If 3
        // is absent, only 7 is shown. Repeated copies of the selected id produce one label,
        // because the first loop breaks and the second skips all of them.
        if (!CollectionUtils.isEmpty(itemsDTO.getTags())) {
            // the selected tag goes first, followed by the first other tag
            for (NovelTagContentBean.ItemsDTO.TagsDTO tagsDTO : itemsDTO.getTags()) {
                if (tagsDTO.getId() == selectedTagId) {
                    View labelView = inflater.inflate(R.layout.novel_layout_tag_lable_item, binding.tagLayout, false);
                    TextView tvName = labelView.findViewById(R.id.novel_tag_label_tv_name);
                    tvName.setText(tagsDTO.getTagName());
                    binding.tagLayout.addView(labelView);
                    break;
                }
            }
            // Adds the first tag whose id differs from the selected one, then stops.
            for (NovelTagContentBean.ItemsDTO.TagsDTO tagsDTO : itemsDTO.getTags()) {
                if (tagsDTO.getId() == selectedTagId) {
                    continue;
                }
                View labelView = inflater.inflate(R.layout.novel_layout_tag_lable_item, binding.tagLayout, false);
                TextView tvName = labelView.findViewById(R.id.novel_tag_label_tv_name);
                tvName.setText(tagsDTO.getTagName());
                binding.tagLayout.addView(labelView);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutTagListItemBinding> holder, int position, @Nullable NovelTagContentBean.ItemsDTO itemsDTO, @NonNull List<?> payloads) {
        // With no payloads this overload binds nothing; full binding lives in the other overload.
        if (payloads.isEmpty()) {
            return;
        }
       // Payload strings must equal what the caller passes to notifyItemChanged. If both are
       // present, the collect branch wins. Collect sets isCollect to 1 only when it is not already
       // set, then shows uncollectIcon and hides collectIcon.
       if (payloads.contains("PAYLOAD_COLLECT")) {
            if (getItem(position) != null && !getItem(position).isCollect()) {
                getItem(position).setIsCollect(1);
                holder.getBinding().uncollectIcon.setVisibility(View.VISIBLE);
                holder.getBinding().collectIcon.setVisibility(View.GONE);
            }
        } else if (payloads.contains("PAYLOAD_UNCOLLECT")) {
            // Uncollect writes 0 without checking the current state and swaps the two icons back.
            getItem(position).setIsCollect(0);
            holder.getBinding().uncollectIcon.setVisibility(View.GONE);
            holder.getBinding().collectIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<NovelLayoutTagListItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflates novel_layout_tag_list_item through the library's data-binding holder.
        return new DataBindingHolder<NovelLayoutTagListItemBinding>(R.layout.novel_layout_tag_list_item, parent);
    }

    public void setSelectedTagId(int selectedTagId) {
        this.selectedTagId = selectedTagId;
    }
}
