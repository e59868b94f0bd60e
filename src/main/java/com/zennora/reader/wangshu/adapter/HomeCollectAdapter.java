/*
 * Binds card beans into a layout that sizes itself. Each bind sets the bean on the data binding
 * and loads a cover through Glide, requested from ImageUrlUtils at exactly 128 x 172 and quality
 * 75. The default preview image serves as placeholder and fallback. No view size is computed here.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHomeCollectBinding;

public class HomeCollectAdapter extends BaseQuickAdapter<CommonCardBean, DataBindingHolder<WsLayoutItemHomeCollectBinding>> {

    /**
     * Reassigned on each bind, so it holds only the binding of the latest item bound.
     */
    public WsLayoutItemHomeCollectBinding binding;
    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemHomeCollectBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_home_collect, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHomeCollectBinding> holder, int position, @Nullable CommonCardBean card) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        // A null card or a view without a data binding is skipped, and nothing on that recycled
        // view is updated.
        if(null != card && null != binding) {
            binding.setCard(card);


            String url = new ImageUrlUtils(card.collectionCover)
                    .resizeExact(128,172)
                    .quality(75).build();

            Glide.with(getContext()).load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().ivCover);
        }
    }
}
