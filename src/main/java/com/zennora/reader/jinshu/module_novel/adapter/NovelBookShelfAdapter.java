/*
 * Renders bookshelf entries for a BaseQuickAdapter grid. A full bind sizes the cell from the
 * screen width and column count, loads the cover, and sets the type icon, progress text and update
 * or finished marker. In edit mode firstIcon shows each book's selection. The payload bind changes
 * only firstIcon, for the edit-open, edit-closed and select-status payloads. setEditMode does not
 * refresh anything, so callers notify the adapter, for example with one of these payloads.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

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
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutItemBookShelfBinding;

import java.util.List;

public class NovelBookShelfAdapter extends BaseQuickAdapter<NovelBookDetailEntity, DataBindingHolder<NovelLayoutItemBookShelfBinding>> {

    public static String EDIT_OPEN_PAYLOAD = "openEdit";
    public static String EDIT_CLOSED_PAYLOAD = "closedEdit";
    public static String SELECT_STATUS_PAYLOAD = "select_status";
    /**
     * Read only during a full bind. The payload path sets visibility directly from the payload
     * string.
     */
    public boolean editMode;
    public final int columnCount;

    public NovelBookShelfAdapter(int columnCount) {
        super();
        this.columnCount = columnCount;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, int position, @Nullable NovelBookDetailEntity item) {
        if (item == null) {
            return;
        }
        if (editMode) {
            holder.getBinding().firstIcon.setVisibility(View.VISIBLE);
            holder.getBinding().firstIcon.setSelected(item.isSelected());
        } else {
            holder.getBinding().firstIcon.setSelected(false);
            holder.getBinding().firstIcon.setVisibility(View.GONE);
        }
        // Splits the screen width, less 40dp, evenly across the columns. For example, a 1080px
        // screen at density 3 with 3 columns gives (1080 - 120) / 3 = 320px.
        int realItemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(40)) / columnCount;
        ViewGroup.LayoutParams layoutParams = holder.getBinding().rootLayout.getLayoutParams();
        layoutParams.width = realItemWidth;
        // Keeps a 160:176 width-to-height ratio, so a width of 320 gives a height of 352.
        layoutParams.height = (realItemWidth * 176) / 160;
        holder.getBinding().rootLayout.setLayoutParams(layoutParams);
        // The 132 here is passed as a raw number, not converted from dp like the 26dp cover in the
        // category list.
        String url = new ImageUrlUtils(item.cover)
                .resize(132, 0)
                .quality(75)
                .build();
        Glide.with(getContext())
                .load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.mine_icon_publish_default_long)
                .placeholder(R.mipmap.mine_icon_publish_default_long)
                .into(holder.getBinding().coverImage);
        // An audio_flag other than 0 or 1 leaves the icon that the recycled view already shows.
        if (item.audio_flag == 0) {
            holder.getBinding().thirdIcon.setImageResource(R.mipmap.novel_icon_book_shelf_item_read);
        } else if (item.audio_flag == 1) {
            holder.getBinding().thirdIcon.setImageResource(R.mipmap.novel_icon_book_shelf_item_audio);
        }
        holder.getBinding().descText.setText(item.name);
        // Chapter 0 means not started, shown with the audio or the reading label. Otherwise the
        // chapter number is formatted into the matching string resource.
        if (item.getCurrentChapterNo() == 0) {
            holder.getBinding().titleText.setText(item.audio_flag == 1 ? "未听" : "未读");
        } else {
            if (item.audio_flag == 1) {
                holder.getBinding().titleText.setText(
                        getContext().getResources().getString(R.string.novel_favorite_item_decs_audio_tips, item.getCurrentChapterNo())
                );
            } else {
                holder.getBinding().titleText.setText(
                        getContext().getResources().getString(R.string.novel_favorite_item_decs_tips, item.getCurrentChapterNo())
                );
            }
        }
        // A finish value of 0 shows the latest chapter count. Any other value hides that text and
        // shows secondIcon instead.
        if (item.finish == 0) {
            holder.getBinding().secondIcon.setVisibility(View.GONE);
            holder.getBinding().authorText.setText(
                    getContext().getResources().getString(R.string.novel_favorite_label_max_renew, item.chapter_count)
            );
            holder.getBinding().authorText.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().authorText.setVisibility(View.GONE);
            holder.getBinding().secondIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutItemBookShelfBinding> holder, int position, @Nullable NovelBookDetailEntity item, @NonNull List<?> payloads) {
        // Assumes every payload is a String. Any other object would raise a ClassCastException in
        // the loop.
        List<String> data = (List<String>) payloads;
        for (String payload : data) {
            if (payload.equals(EDIT_OPEN_PAYLOAD)) {
                holder.getBinding().firstIcon.setVisibility(View.VISIBLE);
            } else if (payload.equals(EDIT_CLOSED_PAYLOAD)) {
                holder.getBinding().firstIcon.setVisibility(View.GONE);
            } else if (payload.equals(SELECT_STATUS_PAYLOAD)) {
                // A null item ends the whole loop, so payloads after it in the list are skipped.
                if (item == null) {
                    return;
                }
                holder.getBinding().firstIcon.setSelected(item.isSelected());
            }
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<NovelLayoutItemBookShelfBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.novel_layout_item_book_shelf, parent);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
