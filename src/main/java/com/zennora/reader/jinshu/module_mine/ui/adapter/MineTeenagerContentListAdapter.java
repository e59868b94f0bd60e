/*
 * Binds teenager-mode content cards in a single-layout list: each bean goes into the data-bound
 * layout, then its avatar and card preview images load through ImageUtils.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MineTeenagerContentBean;
import com.zennora.reader.jinshu.module_mine.databinding.MineAdapterTeenagerContentBinding;

/**
 * Description : 青少年模式内容列表适配器
 */
public class MineTeenagerContentListAdapter extends BaseQuickAdapter<MineTeenagerContentBean, MineTeenagerContentListAdapter.MineTeenagerContentHolder> {

    @Override
    public void onBindViewHolder(@NonNull MineTeenagerContentHolder holder, int position, @Nullable MineTeenagerContentBean bean) {
        // getBinding works only because onCreateViewHolder inflated the row with DataBindingUtil;
        // a row inflated another way would give null here.
        MineAdapterTeenagerContentBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Text fields come from the layout's bean variable, while the two images are loaded in
        // code below.
        binding.setBean(bean);

        String avatar = bean.avatar;
        // Avatar and preview use separate loaders, loadAvatar and loadImage, with the adapter's
        // context.
        ImageUtils.loadAvatar(getContext(), avatar, binding.avatarView);
        String cardPreview = bean.cardPreview;
        ImageUtils.loadImage(getContext(), cardPreview, binding.cardPreview);
    }

    @NonNull
    @Override
    public MineTeenagerContentHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.mine_adapter_teenager_content, parent, false);
        return new MineTeenagerContentHolder(dataBinding);
    }

    /**
     * Wraps only the root view; the binding is looked up again on each bind.
     */
    public static class MineTeenagerContentHolder extends RecyclerView.ViewHolder {

        public MineTeenagerContentHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
