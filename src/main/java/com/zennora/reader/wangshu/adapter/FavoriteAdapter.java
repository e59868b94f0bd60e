/*
 * Shows favorited collections in a grid, with an optional edit mode that adds a selection mark to
 * each item. A full bind sizes and loads the cover, fills in the title and renew count, and shows
 * the last-played episode. That episode comes from MMKV under a key built from the collection id
 * and user id, and the key is seeded when it holds no positive value. The payload bind handles the
 * three string payloads to change the mark's visibility or selection without a full rebind.
 * setEditMode only flips the flag that full binds read, so callers must also notify visible rows
 * for them to change.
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
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBinding;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<CollectionDetailEntity, DataBindingHolder<WsLayoutItemFavoriteBinding>> {

    public boolean editMode;
    public final int columnCount;

    /**
     * Callers pass these strings as change payloads. The payload bind compares each one with
     * equals.
     */
    public static String PAYLOAD_EDIT_MODE = "openEdit";
    public static String PAYLOAD_CLOSED_EDIT = "closedEdit";
    public static String PAYLOAD_SELECTED = "select_status";

    public FavoriteAdapter(int columnCount) {
        this.columnCount = columnCount;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemFavoriteBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_favorite, viewGroup);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBinding> holder, int position, @Nullable CollectionDetailEntity content) {
        if (null == content)
            return;

        // Both branches set visibility and selection, because a recycled holder may still carry
        // the other mode's state. Outside edit mode the selection is cleared.
        if (editMode) {
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().ivSelect.setSelected(content.isSelected());

        } else {
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
        }

        // Subtracts 40 dp once, then splits the rest evenly. For example, a 1080 px screen with 40
        // dp = 120 px and 2 columns gives 480 px wide and 480 * 176 / 160 = 528 px tall.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40.0f)) / columnCount;
        ViewGroup.LayoutParams layoutParams = holder.getBinding().coverLayout.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 176 / 160;
        holder.getBinding().coverLayout.setLayoutParams(layoutParams);

        String url = new ImageUrlUtils(content.cover)
                .resize(132,0)
                .quality(75).build();

        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview)
                .placeholder(R.mipmap.ws_icon_default_preview)
                .into(holder.getBinding().ivCover);

        holder.getBinding().tvTitle.setText(content.title);

        // Uses the same key format as MineFavoriteAdapter, so both lists read and update one
        // shared value per collection and user.
        int lastPlayOrder = MMKVUtils.getInstance()
                .getInt("mmvk_key_ws_lastplayorder_" + content.collectionId + "_" + UserAccountUtils.getUserId());

        if (lastPlayOrder > 0) {
            holder.getBinding().tvDesc.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips, lastPlayOrder));
        } else {
            // A position order below 1 is shown and stored as 1. For example, positionOrder 0
            // writes 1, and later binds take the first branch with that stored 1.
            holder.getBinding().tvDesc.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips,
                    (content.getPositionOrder() > 0 ? content.getPositionOrder() : 1)));

            MMKVUtils.getInstance()
                    .putInt("mmvk_key_ws_lastplayorder_" + content.collectionId + "_" + UserAccountUtils.getUserId(),
                            content.getPositionOrder() > 0 ? content.getPositionOrder() : 1);
        }

        holder.getBinding().tvRenew.setText(getContext().getResources().getString(R.string.ws_item_favorite_label_max_renew, content.episodeNumber));
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBinding> holder, int position, @Nullable CollectionDetailEntity item, @NonNull List<?> payloads) {
        // Each payload is cast to String, so a payload of any other type throws. A null item under
        // the selection payload returns early and skips any payloads after it.
        for (String payload : (List<String>) payloads) {
            if (payload.equals(PAYLOAD_EDIT_MODE)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);

            } else if (payload.equals(PAYLOAD_CLOSED_EDIT)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);

            } else if (payload.equals(PAYLOAD_SELECTED)) {
                if (null == item)
                    return;

                holder.getBinding().ivSelect.setSelected(item.isSelected());
            }
        }
    }

    public void setEditMode(boolean edit) {
        editMode = edit;
    }
}
