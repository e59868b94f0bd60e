/*
 * Binds bookmarks into the shared chapter-list row layout, optionally tints each row, and reports
 * clicks as a list index plus the entity. The colour is a resource id, resolved against the stored
 * context each time a row binds.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterListAdapterBinding;

import java.util.List;

/** Bookmark rows of the chapter-list dialog: chapter name and the marked text, on the page's background colour. */
public class BookMarkAdapter extends BaseBindingAdapter<BookMarkEntity, ReaderChapterListAdapterBinding> {

    public interface OnItemClickListener {
        void onItemClick(int position, BookMarkEntity bookMarkEntity);
    }

    private final Context context;
    /**
     * 0 means no tint, so rows keep the layout's own background.
     */
    private int bgColorRes;
    private final List<BookMarkEntity> bookMarks;

    public BookMarkAdapter(Context context, List<BookMarkEntity> bookMarks) {
        super(bookMarks, R.layout.reader_chapter_list_adapter);
        this.bookMarks = bookMarks;
        this.context = context;
    }

    public void setBgColor(int bgColorRes) {
        this.bgColorRes = bgColorRes;
        // Rebinds every row so the new colour also reaches rows already on screen.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // indexOf returns the first element equal to the clicked one, so when two bookmarks are
        // equal the first one's index is reported.
        setOnItemClickListener(item -> listener.onItemClick(bookMarks.indexOf(item), item));
    }

    @Override
    public void onBindItem(@NonNull BaseViewHolder<ReaderChapterListAdapterBinding> holder, BookMarkEntity mark, int position) {
        ReaderChapterListAdapterBinding binding = holder.getBinding();
        binding.titleText.setText(mark.chapter_name);
        binding.subtitleText.setText(mark.content);
        if (bgColorRes != 0) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, bgColorRes));
        }
    }
}
