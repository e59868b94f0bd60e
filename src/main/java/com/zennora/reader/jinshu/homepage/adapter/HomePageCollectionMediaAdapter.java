/*
 * Binds collection media items into grid cells. Each bind turns the image view into a square whose
 * side comes from the screen width and the public spacing and columnCount fields, then asks Glide
 * to fill it. Callers must set both fields before any item binds, since both start at 0.
 */
package com.zennora.reader.jinshu.homepage.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionContentBean;
import com.zennora.reader.jinshu.homepage.databinding.HomepageItemCollectionMediaBinding;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

public class HomePageCollectionMediaAdapter extends BaseQuickAdapter<CollectionContentBean, DataBindingHolder<HomepageItemCollectionMediaBinding>> {
    /**
     * Gap in pixels, counted columnCount + 1 times: once between each pair of columns and once at
     * each outer edge.
     */
    public int spacing;
    /**
     * Divides the free width, so it must be nonzero by the time the first item binds.
     */
    public int columnCount;

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<HomepageItemCollectionMediaBinding> holder, int position, @Nullable CollectionContentBean item) {
        if (item == null) {
            return;
        }
        // Example: a 1080-pixel screen, spacing 20 and columnCount 3 give (1080 - 20 * 4) / 3 =
        // 1000 / 3 = 333, because integer division drops the remainder.
        final int width = (ScreenUtils.getScreenWidth() - spacing * (columnCount + 1)) / columnCount;
        //根据屏幕宽度确定item的宽高比
        ViewGroup.LayoutParams layoutParams = holder.getBinding().mediaImage.getLayoutParams();
        // Width and height get the same value, so the cell is square whatever the image's own
        // shape.
        layoutParams.width = width;
        layoutParams.height = width;
        // Setting the params again makes the view request a new layout with the new size.
        holder.getBinding().mediaImage.setLayoutParams(layoutParams);

        Glide.with(getContext())
                .load("")
                .error(R.mipmap.ic_launcher)
                .into(holder.getBinding().mediaImage);
    }

    @NonNull
    @Override
    public DataBindingHolder<HomepageItemCollectionMediaBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The holder inflates this layout and exposes its generated binding through getBinding.
        return new DataBindingHolder<>(R.layout.homepage_item_collection_media, parent);
    }
}
