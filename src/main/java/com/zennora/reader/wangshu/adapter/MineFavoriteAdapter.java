/*
 * Shows favorited collections in a grid with a fixed number of columns. Each bind sizes the cover
 * from the screen width, loads it with Glide, sets the title and shows the last-played episode.
 * That episode is read from MMKV under the same collection-and-user key FavoriteAdapter uses. When
 * no positive value is stored, it is seeded from the entity's position order, so both lists show
 * the same number.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutMineFavoriteItemBinding;

public class MineFavoriteAdapter extends BaseQuickAdapter<CollectionDetailEntity, DataBindingHolder<WsLayoutMineFavoriteItemBinding>> {

    public int columnCount;
    public int spacing;
    public int margin;

    public MineFavoriteAdapter(int c, int p, int m) {
        columnCount = c;
        // Spacing and margin are converted once from dp to pixels.
        spacing = ScreenUtils.dpToPx(p);
        margin = ScreenUtils.dpToPx(m);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutMineFavoriteItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_mine_favorite_item, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutMineFavoriteItemBinding> holder, int position, @Nullable CollectionDetailEntity content) {
        // A null entity returns before any view is touched, so the recycled row keeps its previous
        // content.
        if(null == content) {
            return;
        }

        //计算item宽度
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32.0f) -
                spacing*(columnCount+1))/columnCount;

        // The width subtracts 32 dp plus columnCount + 1 spacings. For example, a 1080 px screen,
        // 32 dp = 96 px, 30 px spacing and 3 columns give (1080 - 96 - 120) / 3 = 288 px. The
        // height is then 288 * 166 / 104 = 459 px.
        ViewGroup.LayoutParams layoutParams = holder.getBinding().ivCover.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 166 / 104;
        holder.getBinding().ivCover.setLayoutParams(layoutParams);

        // Requests the cover at width 208 and quality 75 before Glide crops it to the view.
        String url = new ImageUrlUtils(content.cover)
                .resize(208,0)
                .quality(75).build();

        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview)
                .placeholder(R.mipmap.ws_icon_default_preview)
                .into(holder.getBinding().ivCover);

        int lastPlayOrder = MMKVUtils.getInstance()
                .getInt("mmvk_key_ws_lastplayorder_" + content.collectionId + "_" + UserAccountUtils.getUserId());

        // A positive stored value wins. Otherwise positionOrder is shown, with values below 1
        // shown as 1, and that number is written back so later binds read it.
        if (lastPlayOrder > 0) {
            holder.getBinding().tvEpisode.setText(getContext().getResources().getString(R.string.ws_mine_theater_favorite_number, lastPlayOrder));
        } else {
            holder.getBinding().tvEpisode.setText(getContext().getResources().getString(R.string.ws_mine_theater_favorite_number,
                    ((content.getPositionOrder() > 0 ? (content.getPositionOrder()) : 1))));

            MMKVUtils.getInstance()
                    .putInt("mmvk_key_ws_lastplayorder_" + content.collectionId + "_" + UserAccountUtils.getUserId(),
                            content.getPositionOrder() > 0 ? (content.getPositionOrder()) : 1);
        }

        holder.getBinding().tvTitle.setText(content.title);
    }
}
