/*
 * Binds collection episode items into a grid cell. It sizes the cover image from the screen width
 * and span count, and loads a resized cover URL through Glide. It shows the item's position order
 * as text. It switches between a playing animation and a play icon depending on the item's play
 * state.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.collection.adapter;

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
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionExpisoBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageLayoutItemCollectionExposodesBinding;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

public class CollectionExpisodesAdapter extends BaseQuickAdapter<CollectionExpisoBean, DataBindingHolder<HomepageLayoutItemCollectionExposodesBinding>> {

    public int spanCount;

    public int spacing;

    public int offset;

    public CollectionExpisodesAdapter(int spanCount, int spacing,int offset) {
        this.spanCount = spanCount;
        // The spacing argument is in dp and is stored in pixels. The width arithmetic in
        // onBindViewHolder therefore works entirely in pixels.
        this.spacing = ScreenUtils.dpToPx(spacing);
        this.offset = offset;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<HomepageLayoutItemCollectionExposodesBinding> holder, int position, @Nullable CollectionExpisoBean item) {
        if (item == null) {
            return;
        }

        int page = ScreenUtils.getScreenWidth();
        // Subtracts spanCount + 3 spacing gaps from the screen width and splits the rest evenly.
        // For example, a 1080 px screen with 10 px spacing and 3 columns gives (1080 - 60) / 3 =
        // 340.
        int width = (page - spacing * (spanCount + 3)) / spanCount;

        ViewGroup.LayoutParams pm = holder.getBinding().coverImage.getLayoutParams();
        pm.width = width;
        // Keeps a 104:166 width-to-height ratio. Multiplying before dividing limits integer
        // truncation, so 340 gives 56440 / 104 = 542.
        pm.height = width * 166 / 104;
        holder.getBinding().coverImage.setLayoutParams(pm);

        // Asks ImageUrlUtils for a cover URL built with resize(208, 0) and quality 75, rather than
        // loading the raw cover address.
        String imageUrl = new ImageUrlUtils(item.mContentCollectionBean.collectionCover)
                .resize((208), 0)
                .quality(75)
                .build();

        // The same default image serves as both the placeholder while loading and the fallback for
        // a null URL.
        Glide.with(getContext()).load(imageUrl).transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.homepage_ic_default_preview_video).placeholder(R.mipmap.homepage_ic_default_preview_video)
                .into(holder.getBinding().coverImage);

        holder.getBinding().numberText.setText(
                getContext().getResources().getString(R.string.homepage_collection_list_item_numberr, item.mContentCollectionBean.positionOrder));
        // Both branches set every play-related view because holders are recycled. The else branch
        // also clears the animation and resets its progress to 0, so a reused cell shows no
        // leftover frame.
        if (item.isPlay()) {
            holder.getBinding().playingAnimation.setVisibility(View.VISIBLE);
            holder.getBinding().playPauseIcon.setVisibility(View.GONE);
        } else {
            holder.getBinding().playingAnimation.setVisibility(View.GONE);
            holder.getBinding().playingAnimation.clearAnimation();
            holder.getBinding().playingAnimation.setProgress(0.0F);
            holder.getBinding().playPauseIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<HomepageLayoutItemCollectionExposodesBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.homepage_layout_item_collection_exposodes, parent);
    }
}
