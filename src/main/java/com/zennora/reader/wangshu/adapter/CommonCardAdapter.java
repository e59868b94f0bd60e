/*
 * Binds card beans into a grid with a fixed number of columns. Each bind sets the item on the
 * data-binding layout, sizes the cover image from the screen width, and loads a resized cover URL
 * with Glide. The default preview image serves as placeholder and fallback. Column count and
 * spacing are fixed at construction.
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
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCommonCardItemBinding;

public class CommonCardAdapter extends BaseQuickAdapter<CommonCardBean, DataBindingHolder<WsLayoutCommonCardItemBinding>> {

    public int columnCount;
    public int spacing;
    public int margin;

    public CommonCardAdapter(int c, int p, int m) {
        columnCount = c;
        // Spacing and margin are passed in dp and stored in pixels.
        spacing = ScreenUtils.dpToPx(p);
        margin = ScreenUtils.dpToPx(m);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutCommonCardItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_common_card_item, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutCommonCardItemBinding> holder, int position, @Nullable CommonCardBean content) {
        // The binding is looked up from the item view. If it or the item is null, nothing is bound
        // and the recycled view keeps its old content.
        WsLayoutCommonCardItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if(null != content && null != binding) {
            binding.setItem(content);

            int screenWidth = ScreenUtils.getScreenWidth();
            // Spacing is subtracted columnCount + 3 times before splitting the width. For example,
            // a 1080 px screen, 30 px spacing and 3 columns give (1080 - 180) / 3 = 300 px. A
            // column count of zero throws.
            int width = (screenWidth - spacing * (columnCount + 3)) / columnCount;
            ViewGroup.LayoutParams layoutParams = holder.getBinding().cardImage.getLayoutParams();
            layoutParams.width = width;
            // Keeps a 104:166 width-to-height ratio using integer division. A 300 px width gives
            // 300 * 166 / 104 = 478 px height.
            layoutParams.height = width * 166 / 104;
            holder.getBinding().cardImage.setLayoutParams(layoutParams);

            // Asks ImageUrlUtils for the cover at width 208 and quality 75, then hands the URL to
            // Glide.
            String url = new ImageUrlUtils(content.collectionCover)
                    .resize(208,0)
                    .quality(75).build();

            Glide.with(getContext()).load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().cardImage);
        }
    }
}
