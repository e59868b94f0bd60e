/*
 * Binds the user's collected books into a grid of cover cards. Each card is sized to fill its
 * column and loads a resized cover through Glide. Audio books also get an audio icon, and every
 * card gets a progress label based on the current chapter number. Spacing arguments are given in
 * dp and converted to pixels once, in the constructor.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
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
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutBookMineCollectionItemBinding;

public class BookMineCollectionAdapter extends BaseQuickAdapter<NovelBookDetailEntity, DataBindingHolder<WsLayoutBookMineCollectionItemBinding>> {
    public int verticalSpacing;
    public int horizontalSpacing;
    public int columnCount;

    public BookMineCollectionAdapter(int columnCount, int horizontalSpacing, int verticalSpacing) {
        this.columnCount = columnCount;
        this.horizontalSpacing = ScreenUtils.dpToPx(horizontalSpacing);
        this.verticalSpacing = ScreenUtils.dpToPx(verticalSpacing);
    }


    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutBookMineCollectionItemBinding> holder, int position, @Nullable NovelBookDetailEntity item) {
        WsLayoutBookMineCollectionItemBinding binding = DataBindingUtil.getBinding(holder.itemView);

        if (item == null || binding == null) {
            return;
        }
        binding.setBook(item);
        // Card width is the screen width less 32 dp, less columnCount + 1 gaps, split evenly. At
        // 1080 px wide, 3x density, 10 dp spacing and 3 columns, that is (1080 - 96 - 30 * 4) / 3
        // = 288 px, and the cover height is 288 * 166 / 104 = 459 px.
        int mWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(32.0F);
        int width = (mWidth - horizontalSpacing * (columnCount + 1)) / columnCount;

        ViewGroup.LayoutParams layoutParams = holder.getBinding().previewImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width * 166 / 104;
        holder.getBinding().previewImage.setLayoutParams(layoutParams);

        // The cover URL is built with resize(208, 0) and quality(75). The default preview image
        // shows while loading and when the URL is null.
        String img_url = new ImageUrlUtils(item.cover).resize(208, 0).quality(75).build();
        Glide.with(getContext()).load(img_url).transform(new MultiTransformation<>(new CenterCrop())).fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().previewImage);
        // audio_flag 1 marks an audio book: it shows the audio icon and labels progress as
        // listening ("未听", not yet listened, when the chapter is 0). Any other value hides the
        // icon and uses the reading labels ("未读", not yet read).
        if (item.audio_flag == 1) {
            holder.getBinding().audioTypeIcon.setVisibility(View.VISIBLE);
            if (item.getCurrentChapterNo() == 0) {
                holder.getBinding().readHistoryView.setText("未听");
            } else {
                holder.getBinding().readHistoryView.setText(getContext().getResources().getString(R.string.ws_mine_book_chapter_audio, item.getCurrentChapterNo()));
            }
        } else {
            holder.getBinding().audioTypeIcon.setVisibility(View.GONE);
            if (item.getCurrentChapterNo() == 0) {
                holder.getBinding().readHistoryView.setText("未读");
            } else {
                holder.getBinding().readHistoryView.setText(getContext().getResources().getString(R.string.ws_mine_book_chapter, item.getCurrentChapterNo()));
            }
        }

    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutBookMineCollectionItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_book_mine_collection_item, parent);
    }

    /**
     * Item ids equal positions, so an id follows the slot rather than the book.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
