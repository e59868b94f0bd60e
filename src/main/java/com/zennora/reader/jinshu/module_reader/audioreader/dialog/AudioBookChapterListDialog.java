/*
 * Shows a bottom-anchored list of AudioInfo chapters and marks the row whose chapter id matches
 * currentAudio. Taps, order changes, closing and rows that scroll into view go to an
 * OnDialogClickListener. The constructor builds the views and adapter first, then the listeners;
 * setChapters and setClickListener return the dialog for chaining. setChapters resets the
 * item-show tracking, loads the rows, scrolls the current chapter to the top and decides whether
 * the fast scroll bar is usable. The sortTypeText toggle reverses the adapter's list in place
 * rather than reloading it.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.BaseRecyclerAdapter;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewHolder;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_reader.audioreader.adapter.WKLinearLayoutManager;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar;

import java.util.Collections;
import java.util.List;

public class AudioBookChapterListDialog extends Dialog {

    public View nightModeView;
    public View toolbarView;

    public View updateLayout;
    public TextView updateInfoText;
    public TextView sortTypeText;
    public RecyclerView chapterRecyclerView;
    public RecyclerViewFastScrollBar fastScrollBar;

    public OnDialogClickListener clickListener;
    public AudioInfo currentAudio;
    public BaseRecyclerAdapter<AudioInfo> chapterAdapter;

    /**
     * Created in the field initializer, so it exists before the constructor calls bindListeners.
     * chapterAdapter and clickListener are read only when a row is reported, and by then bindViews
     * has set the adapter. Negative positions, which arrive when no rows are visible, are dropped.
     */
    public RecyclerViewItemShowListener itemShowListener = new RecyclerViewItemShowListener(new RecyclerViewItemShowListener.OnItemShownListener() {
        @Override
        public void onItemShown(int position) {
            if (position < 0) {
                return;
            }

            if (clickListener != null) {
                clickListener.onChapterShown(chapterAdapter.getItem(position));
            }
        }
    });

    public AudioBookChapterListDialog(@NonNull Context context) {
        super(context, R.style.reader_bottom_pop_dialog);
        initialize();
    }

    /**
     * bindViews must run first, because bindListeners attaches to the views and the adapter it
     * creates.
     */
    public final void initialize() {
        setContentView(R.layout.reader_dialog_audio_book_chapter_list);
        bindViews();
        bindListeners();
    }

    public final void bindListeners() {
        chapterRecyclerView.addOnScrollListener(itemShowListener);
        toolbarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarding on isShowing keeps a repeated tap after dismissal from reporting close
                // again.
                if (isShowing()) {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.onCloseClick();
                    }
                }
            }
        });

        sortTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from the initial unselected 倒序 state, one tap selects, shows 正序 and
                // reports 0; a second tap restores 倒序 and reports 1.
                if (v.isSelected()) {
                    sortTypeText.setSelected(false);
                    sortTypeText.setText("倒序");
                } else {
                    sortTypeText.setSelected(true);
                    sortTypeText.setText("正序");
                }

                if (clickListener != null) {
                    // selected (ascending label shown) reports 0, otherwise 1
                    clickListener.onSortChanged(sortTypeText.isSelected() ? 0 : 1);
                }
                // Reverses the adapter's own list in place and rebinds every row, since every
                // position changes; the highlight follows the item, not the position.
                Collections.reverse(chapterAdapter.getItems());
                chapterAdapter.notifyDataSetChanged();
            }
        });

        chapterAdapter.setOnClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                AudioInfo book = chapterAdapter.getItem(position);
                // Without a listener, a tap neither reports nor dismisses.
                if (clickListener != null) {
                    clickListener.onChapterClick(book);
                    dismiss();
                }
            }
        });
    }


    public final void bindViews() {
        nightModeView = findViewById(R.id.audio_night_model);
        toolbarView = findViewById(R.id.audio_reader_chapter_toolbar);
        updateLayout = findViewById(R.id.audio_reader_update_layout);
        updateInfoText = findViewById(R.id.audio_reader_update_info);
        sortTypeText = findViewById(R.id.audio_reader_sort_type);
        chapterRecyclerView = findViewById(R.id.audio_reader_chapter_recyclerView);
        fastScrollBar = findViewById(R.id.audio_reader_chapter_fastScrollBar);
        // setChapters later casts this layout manager to WKLinearLayoutManager and
        // LinearLayoutManager, so it must stay of this type.
        chapterRecyclerView.setLayoutManager(new WKLinearLayoutManager(getContext()));
        fastScrollBar.setRecyclerView(chapterRecyclerView);

        sortTypeText.setSelected(false);
        sortTypeText.setText("倒序");

        chapterAdapter = new BaseRecyclerAdapter<AudioInfo>(getContext(), R.layout.reader_item_audio_book_chapter) {
            @Override
            public void bindItem(RecyclerViewHolder holder, int position, AudioInfo item) {
                TextView chapterText = holder.findView(R.id.item_audio_book_chapter_name);
                ImageView iv_checked_player = holder.findView(R.id.iv_checked_left);
                ImageView iv_checked_red = holder.findView(R.id.iv_checked_right);
                // Rows are matched by chapter id, so the highlight survives reversing or reloading
                // the list; with no currentAudio, nothing is highlighted.
                boolean isCurrentSelected = currentAudio != null && item.getChapterId() == currentAudio.getChapterId();
                chapterText.setText(item.getTitle());
                chapterText.setTextColor(AudioBookChapterListDialog.this.getContext().getResources().getColor(isCurrentSelected ? R.color.reader_red_main : R.color.color_666666));
                Typeface typeface = Typeface.defaultFromStyle(isCurrentSelected ? Typeface.BOLD : Typeface.NORMAL);
                chapterText.setTypeface(typeface);
                if (isCurrentSelected) {
                    Glide.with(AudioBookChapterListDialog.this.getContext()).asGif().load(R.drawable.reader_gif_red_player).into(iv_checked_player);
                    iv_checked_player.setVisibility(View.VISIBLE);
                } else {
                    iv_checked_player.setVisibility(View.GONE);
                }
                // The check icon is hidden with INVISIBLE, which keeps its space, while the player
                // icon uses GONE, which frees it.
                if (isCurrentSelected) {
                    iv_checked_red.setVisibility(View.VISIBLE);
                    iv_checked_red.setImageResource(R.drawable.reader_icon_red_check);
                } else {
                    iv_checked_red.setVisibility(View.INVISIBLE);
                }
            }
        };
        chapterRecyclerView.setAdapter(chapterAdapter);
    }

    public AudioBookChapterListDialog setChapters(String bookUpdateInfo, AudioInfo currentAudio, List<AudioInfo> chapters, boolean isSortReverse) {
        this.currentAudio = currentAudio;
        if (!StringUtils.isEmpty(bookUpdateInfo)) {
            updateInfoText.setText(bookUpdateInfo);
            updateLayout.setVisibility(View.VISIBLE);
        } else {
            updateLayout.setVisibility(View.GONE);
        }

        // Reset before the items are set, so positions reported for the old list are forgotten and
        // the next whole-data change leads to a fresh report.
        itemShowListener.resetShownRange(chapterRecyclerView);
        chapterAdapter.setItems(chapters);

        // Stays at the first row when currentAudio is null or no chapter matches it; the loop
        // stops at the first match.
        int current = 0;
        if (chapters != null && !chapters.isEmpty()) {
            for (int i = 0; i < chapters.size(); i++) {
                if (currentAudio != null) {
                    if (chapters.get(i).getChapterId() == currentAudio.getChapterId()) {
                        current = i;
                        break;
                    }
                }
            }
            // The offset call with 0 puts the current row at the top edge; for example, row 42
            // becomes the first visible row instead of only coming into view.
            chapterRecyclerView.scrollToPosition(current);
            ((LinearLayoutManager) chapterRecyclerView.getLayoutManager()).scrollToPositionWithOffset(current, 0);
        }
        LinearLayoutManager layoutManager = (WKLinearLayoutManager) chapterRecyclerView.getLayoutManager();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // Enables the bar when there are more rows than the visible span; for example, 30 rows
        // with 0–9 visible gives 30 > 9. Before any layout both positions are -1, the span is 0,
        // and any non-empty list enables it.
        if (chapterAdapter.getItemCount() > lastVisibleItem - firstVisibleItem) {
            fastScrollBar.setEnabled(true);
        } else {
            fastScrollBar.setEnabled(false);
        }
        return this;
    }

    public AudioBookChapterListDialog setClickListener(OnDialogClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to full width and anchors it to the bottom of the screen; skipped
        // when the dialog has no window.
        Window w = getWindow();
        if (w != null) {
            WindowManager.LayoutParams lp = w.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            w.setGravity(Gravity.BOTTOM);
            getWindow().setAttributes(lp);
        }
    }

    @Override
    public void show() {
        super.show();
        // The night-mode overlay is hidden on every show.
        nightModeView.setVisibility(View.GONE);
    }

    public interface OnDialogClickListener {
        void onCloseClick();

        void onChapterClick(AudioInfo chapter);

        void onChapterShown(AudioInfo chapter);

        /**
         * type is 0 after switching to the 正序 label and 1 after switching back to 倒序.
         */
        void onSortChanged(int type);
    }
}
