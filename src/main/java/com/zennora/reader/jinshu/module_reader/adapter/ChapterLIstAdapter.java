/*
 * Binds chapters into the chapter-list row layout, colours the current chapter's title and marks
 * downloaded chapters. Clicks are reported as a list index plus the entity.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterListAdapterBinding;

import java.util.List;

/** Chapter rows of the chapter-list dialog; the current chapter is shown in the accent colour. */
public class ChapterLIstAdapter extends BaseBindingAdapter<ChapterEntity, ReaderChapterListAdapterBinding> {

    public interface OnItemClickListener {
        void onItemClick(int position, ChapterEntity chapterEntity);
    }

    /**
     * Starts at 0, so until it is set, only a chapter whose chapter_id is 0 is highlighted.
     */
    private int currentChapterId;
    private final List<ChapterEntity> chapters;

    public ChapterLIstAdapter(List<VolumeEntity> volumes, List<ChapterEntity> chapters, int mode) {
        super(chapters, R.layout.reader_chapter_list_adapter);
        this.chapters = chapters;
    }

    public void setCurrentChapterId(int chapterId) {
        // Does not notify, so rows already bound keep their colour until the caller triggers a
        // rebind.
        currentChapterId = chapterId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // indexOf gives the index of the first equal chapter, which matches the row when chapters
        // are distinct.
        setOnItemClickListener(item -> listener.onItemClick(chapters.indexOf(item), item));
    }

    @Override
    public void onBindItem(@NonNull BaseViewHolder<ReaderChapterListAdapterBinding> holder, ChapterEntity chapter, int position) {
        ReaderChapterListAdapterBinding binding = holder.getBinding();
        binding.titleText.setText(chapter.name);
        // Both colours are set explicitly because a recycled row may still carry the highlight.
        binding.titleText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(),
                chapter.chapter_id == currentChapterId ? R.color.reader_red_main : R.color.color_333333));
        // Only downloaded == 1 shows the label; any other value writes an empty string, which
        // clears text left by a recycled row.
        binding.subtitleText.setText(chapter.downloaded == 1 ? binding.getRoot().getContext().getString(R.string.reader_panel_downloaded) : "");
    }
}
