/*
 * Binds a collection's episodes into a grid of cover cards, each sized from the screen width and
 * labelled with its episode number. A set of overlays on each card depends on whether the episode
 * is playing, whether it is locked and whether the user is a member. Every branch sets all five
 * overlay views, which is needed because holders are reused for other episodes.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionExpisoBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemCollectionExposodesBinding;

public class CollectionExpisodesAdapter extends BaseQuickAdapter<CollectionExpisoBean, DataBindingHolder<WsLayoutItemCollectionExposodesBinding>> {
    public int spacing, verticalSpacing;

    public int columnCount;

    /**
     * spacing is passed in dp and converted to pixels here.
     */
    public CollectionExpisodesAdapter(int columnCount, int spacing, int verticalSpacing) {
        this.columnCount = columnCount;
        this.spacing = ScreenUtils.dpToPx(spacing);
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemCollectionExposodesBinding> holder, int position, @Nullable CollectionExpisoBean item) {
        if (item == null) {
            return;
        }

        // Card width is the screen width less columnCount + 3 gaps, split evenly. At 1080 px, 3x
        // density, 10 dp spacing and 3 columns, that is (1080 - 30 * 6) / 3 = 300 px, and the
        // cover height is 300 * 166 / 104 = 478 px.
        int width = (ScreenUtils.getScreenWidth() - spacing * (columnCount + 3)) / columnCount;
        ViewGroup.LayoutParams params = holder.getBinding().ivCover.getLayoutParams();
        params.width = width;
        params.height = width * 166 / 104;
        holder.getBinding().ivCover.setLayoutParams(params);

        String img_url = new ImageUrlUtils(item.getCoverUrl()).resize(208, 0).quality(75).build();
        Glide.with(getContext()).load(img_url).transform(new MultiTransformation<>(new CenterCrop())).fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().ivCover);
        holder.getBinding().tvEpisodeTitle.setText(getContext().getResources().getString(R.string.ws_collection_list_item_numberr, item.getExpisoNumber()));

        // The playing episode shows only lavExpose, plus ivCollect when it is locked.
        if (item.isPlay()) {
            holder.getBinding().lavExpose.setVisibility(View.VISIBLE);
            holder.getBinding().ivPreview.setVisibility(View.GONE);
            holder.getBinding().ivMark.setVisibility(View.GONE);
            holder.getBinding().ivCollect.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
        } else {
            holder.getBinding().lavExpose.setVisibility(View.GONE);
            // Clears and rewinds lavExpose so a reused holder does not keep the state shown for
            // the previous episode.
            holder.getBinding().lavExpose.clearAnimation();
            holder.getBinding().lavExpose.setProgress(0.0F);
            // Members see ivSelect on every episode and ivCollect on locked ones. For other users,
            // a locked episode shows ivPreview and ivMark and hides ivSelect, and an unlocked one
            // shows only ivSelect.
            if (UserAccountUtils.isMember()) {
                holder.getBinding().ivPreview.setVisibility(View.GONE);
                holder.getBinding().ivMark.setVisibility(View.GONE);
                holder.getBinding().ivCollect.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().ivPreview.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                holder.getBinding().ivMark.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                holder.getBinding().ivCollect.setVisibility(View.GONE);
                holder.getBinding().ivSelect.setVisibility(item.isLock() ? View.GONE : View.VISIBLE);
            }
        }


    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemCollectionExposodesBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_collection_exposodes, parent);
    }
}
