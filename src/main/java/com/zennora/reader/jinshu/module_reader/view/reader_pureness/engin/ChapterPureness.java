/*
 * Groups a chapter's pages for the pureness reader and copies name, chapter id and seqId from a
 * ChapterEntity when one is given. setPages binds every page back to this chapter and to a shared
 * DrawHelper, and stamps each with a 1-based index and the total count. reset undoes those
 * bindings and then empties the list. As a ChapterHelper it draws nothing and only records the
 * page index passed to recordPosition.
 */
package com.zennora.reader.jinshu.module_reader.view.reader_pureness.engin;

import android.graphics.Canvas;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/** A chapter of the pureness reader: its pages, numbered from 1, and the last position drawn. */
public class ChapterPureness implements PagePureness.ChapterHelper {
    public String name;
    public int chapterId;
    public int seqId;
    public final int bookId;
    public final String tag;
    public int pageIndex;
    public List<PagePureness> pages = new ArrayList<>();

    /**
     * A null entity leaves name null and chapterId and seqId at 0.
     */
    public ChapterPureness(ChapterEntity entity, int bookId, String tag) {
        this.bookId = bookId;
        this.tag = tag;
        if (entity != null) {
            this.name = entity.name;
            this.chapterId = entity.chapter_id;
            this.seqId = entity.seq_id;
        }
    }

    /** Binds the pages to this chapter and the drawing helper and numbers them. */
    public void setPages(List<PagePureness> pages, PagePureness.DrawHelper helper) {
        // A null list becomes an empty one, so pages is non-null after this call.
        this.pages = pages == null ? new ArrayList<>() : pages;
        for (int i = 0; i < this.pages.size(); i++) {
            PagePureness page = this.pages.get(i);
            page.setDrawHelper(helper);
            page.setChapterHelper(this);
            // With three pages the indices become 1, 2 and 3, and every pageCount is 3.
            page.pageIndex = i + 1;
            page.pageCount = this.pages.size();
        }
    }

    public List<PagePureness> getPages() {
        return pages;
    }

    /** Unbinds and drops the pages. */
    public void reset() {
        for (PagePureness page : pages) {
            page.clearCallbacks();
            page.setDrawHelper(null);
            page.setChapterHelper(null);
        }
        // The list object itself is cleared, so a list handed in through setPages is emptied for
        // its caller too.
        pages.clear();
    }

    @Override
    public int drawPage(float startY, float maxHeight, Canvas canvas, boolean drawText, int textCount, float textStartX) {
        // Always returns 0 and never touches the canvas.
        return 0;
    }

    @Override
    public void recordPosition(int chapterIndex, int pageIndex, int pageCount) {
        // Only pageIndex is kept; chapterIndex and pageCount are discarded.
        this.pageIndex = pageIndex;
    }
}
