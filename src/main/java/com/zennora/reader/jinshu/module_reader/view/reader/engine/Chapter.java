/*
 * Keeps one chapter's identity fields, its laid-out page list and the bookmarks that belong to it,
 * and serves as the ChapterHelper that every bound page calls back into. layoutPages takes a new
 * page list and unbinds the old pages. It then binds each new page to the draw helper and to this
 * chapter, numbers the pages, counts valid pages and assigns border types. The constructor fills
 * its fields from an entity or from defaults, then loads the chapter's bookmarks from
 * ReaderRepository. Page changes hold lock, while bookmark changes synchronize on the bookMarks
 * list itself.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.graphics.Canvas;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Chapter implements Page.ChapterHelper {

    /**
     * Fixed at construction: entity.is_audio_chapter, or 0 without an entity; isAudioChapter
     * reports true only for 1.
     */
    public final int audioFlag;

    public String name;
    public int chapterId;
    public int seqId;
    public int chapterOrder;
    public int offset;
    /**
     * 最大
     */
    public int maxReadSeqId;

    public int bookId;
    /**
     * pageCount and validPageCount are recomputed by layoutPages and set to zero by reset or by an
     * empty list.
     */
    public int pageCount;
    public int validPageCount;
    @ChapterLoader.ChapterLoadSource
    public int loadSource;

    public List<Page> pages = new ArrayList<>();
    /**
     * Holds only bookmarks whose chapter_id equals chapterId; the constructor replaces this null
     * with a list before anything synchronizes on it.
     */
    public List<BookMarkEntity> bookMarks = null;
    public Object contentExtra;
    /**
     * Zero-length array used purely as the monitor for page-list changes in layoutPages and reset.
     */
    public final byte[] lock = new byte[0];

    public void setPages(List<Page> pages, Page.DrawHelper helper) {
        layoutPages(pages, helper);
    }

    public void setLoadSource(@ChapterLoader.ChapterLoadSource int loadSource) {
        this.loadSource = loadSource;
    }

    /**
     * Example with page types [0, 1, 2, 2, 4]: validPageCount is 3 and pageIndex runs 1 to 5.
     * validPageIndex reads 0, 1, 2, 3, 3. Types 0 and 4 get no border, the three middle pages get
     * border 2, and the final pass turns the last of them into 3.
     */
    public void layoutPages(List<Page> pages, Page.DrawHelper helper) {
        synchronized (lock) {
            if (this.pages != null) {
                //clear the bind of page DrawContext before clear list
                for (Page p : this.pages) {
                    p.setDrawHelper(null);
                    p.setChapterHelper(null);
                }
            }
            // The given list object is stored as is, so a later reset clears that same list.
            this.pages = pages;

            // A null or empty list leaves no page bound and both counts at zero.
            if (this.pages == null || this.pages.isEmpty()) {
                pageCount = 0;
                validPageCount = 0;
                return;
            }

            // page types 1, 2 and 3 are counted as valid pages
            int validPages = 0;
            for (Page p : pages) {
                if (p.pageType == 1 || p.pageType == 2 || p.pageType == 3) {
                    validPages++;
                }
            }
            this.pageCount = this.pages.size();
            this.validPageCount = validPages;
            int validIndex = 0;
            for (int i = 0; i < pageCount; i++) {
                Page page = this.pages.get(i);
                page.setDrawHelper(helper);//bind page draw helper
                page.setChapterHelper(this);
                page.pageIndex = i + 1;
                page.totalPages = pageCount;
                page.validPageCount = validPageCount;
                if (page.pageType == 1 || page.pageType == 2 || page.pageType == 3) {
                    validIndex++;
                }
                // A page outside types 1 to 3 repeats the valid index of the valid page before it,
                // or 0 if none precedes it.
                page.validPageIndex = validIndex;

                // page types -1, 0, 4, 5 and 7 get no border type
                if (page.pageType == -1 || page.pageType == 0
                        || page.pageType == 5 || page.pageType == 7
                        || page.pageType == 4) {
                    continue;
                }
                // Border 1 goes only to the page at index 0, and only when its type is not skipped
                // above.
                if (i == 0) {
                    page.setBorderType(1);
                } else {
                    page.setBorderType(2);
                }
            }

            // the last page with border type 2 is marked as the chapter's last page
            for (int i = this.pages.size() - 1; i >= 0; i--) {
                Page page = this.pages.get(i);
                if (page != null) {
                    if (page.getBorderType() == 2) {
                        page.setBorderType(3);
                        break;
                    }
                }
            }
        }
    }


    public int getPageCount() {
        return pageCount;
    }

    public List<Page> getPages() {
        return pages;
    }

    public int getValidPageCount() {
        return validPageCount;
    }

    /**
     * Recycles and unbinds every page, empties the list in place, then drops all bookmarks;
     * identity fields are kept.
     */
    public void reset() {
        synchronized (lock) {
            if (bookMarks != null) {
                bookMarks.clear();
            }
            if (pages != null) {
                for (Page p : pages) {
                    p.setDrawHelper(null);
                    p.setChapterHelper(null);
                    p.recycle();
                }
                pages.clear();
            }
            pageCount = 0;
            validPageCount = 0;
        }
    }

    public int getChapterId() {
        return chapterId;
    }

    /**
     * Without an entity, chapterId stays 0 and seqId starts at 0 in page mode or 1 otherwise;
     * drawChapter later lifts 0 to 1.
     */
    public Chapter(ChapterEntity entity, int bookId, int chapterOrder, int offset, int maxReadSeqId) {
        if (entity == null) {
            if (ReaderSetting.getInstance().isPageModeSupported(bookId)) {
                this.seqId = 0;
            } else {
                this.seqId = 1;
            }
            this.name = "";
            this.audioFlag = 0;
        } else {
            this.chapterId = entity.chapter_id;
            this.name = entity.name;
            this.seqId = entity.seq_id;
            this.audioFlag = entity.is_audio_chapter;
        }
        this.bookId = bookId;
        this.chapterOrder = chapterOrder;
        this.offset = offset;
        this.maxReadSeqId = maxReadSeqId;
        // Created before loading because loadBookMarks, addBookMark and removeBookMarks
        // synchronize on this list.
        bookMarks = new ArrayList<>();
        // On the main thread the repository read goes through ThreadUtil.subscribeOnIoObserveMain,
        // so the constructor returns before bookmarks arrive. On any other thread the read runs
        // inline and the constructor blocks until the bookmarks are loaded.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtils.d("tagReaderOak", "RUN ON THREAD GET MARKS! ");
            ThreadUtil.subscribeOnIoObserveMain(emitter -> loadBookMarksAsync(bookId, emitter), null);
        } else {
            LogUtils.d("tagReaderOak", "RUN THREAD GET ");
            loadBookMarks(bookId);
        }
    }

    private void loadBookMarksAsync(int bookId, ObservableEmitter emitter) throws Exception {
        loadBookMarks(bookId);
    }

    public boolean isAudioChapter() {
        return this.audioFlag == 1;
    }

    /**
     * Only entries whose chapter_id matches this chapter's current chapterId are appended; an
     * empty or null result clears the list.
     */
    public final void loadBookMarks(int bookId) {
        List<BookMarkEntity> list = ReaderRepository.getInstance().getLocalBookMarks(bookId);
        synchronized (bookMarks) {
            if (!CollectionUtils.isEmpty(list)) {
                for (BookMarkEntity item : list) {
                    if (bookMarks == null) {
                        bookMarks = new ArrayList<>();
                    }
                    if (item.chapter_id == this.chapterId) {
                        bookMarks.add(item);
                    }
                }
            } else {
                if (bookMarks == null) {
                    bookMarks = new ArrayList<>();
                }
                bookMarks.clear();
            }
        }
    }

    /**
     * Null entries and bookmarks of another chapter are ignored.
     */
    public void addBookMark(BookMarkEntity entity) {
        synchronized (bookMarks) {
            if (entity != null && entity.chapter_id == this.chapterId) {
                if (bookMarks == null) {
                    bookMarks = new ArrayList<>();
                }
                bookMarks.add(entity);
            }
        }
    }

    /**
     * Removes bookmarks whose chapter_offset lies in startOffset..endOffset inclusive; for
     * example, marks at 10, 50 and 90 with range 40..60 lose only 50. With endOffset -1, a
     * non-negative offset is removed only on an exact match, so (10, -1) removes just the mark at
     * 10. A chapterId other than this chapter's does nothing.
     */
    public void removeBookMarks(int chapterId, int startOffset, int endOffset) {
        synchronized (bookMarks) {
            if (this.chapterId != chapterId) {
                return;
            }
            if (bookMarks == null || bookMarks.isEmpty()) {
                return;
            }

            Iterator<BookMarkEntity> it = bookMarks.iterator();
            while (it.hasNext()) {
                BookMarkEntity entity = it.next();
                int offset = entity.chapter_offset;
                if (offset >= startOffset && offset <= endOffset) {
                    it.remove();
                } else if (endOffset == -1) {
                    if (offset == startOffset) {
                        it.remove();
                    }
                }
            }
        }
    }

    /** markType 2 (removal, as in BookMarkReqBean.action) drops the bookmarks in startOffset..endOffset; added ones come through addBookMark. */
    public void updateBookMark(int markType, int startOffset, int endOffset) {
        if (markType == 2) {
            removeBookMarks(chapterId, startOffset, endOffset);
        }
    }

    public void setContentExtra(Object contentExtra) {
        this.contentExtra = contentExtra;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMaxReadSeqId(int seqId) {
        this.maxReadSeqId = seqId;
    }

    @Override
    public void onChapterPageChanged(int ph, int cs, int ce) {
        Log.d("jinx", "onChapterPageChanged ");
    }

    @Override
    public int drawChapter(float startX, float y, Canvas canvas, boolean isNightMode, int topMargin, float chineseIndent) {
        if (seqId == 0) {
            seqId = 1;
        }
        if (maxReadSeqId < seqId) {
            maxReadSeqId = seqId;
        }
        return 0;
    }

    @Override
    public String getChapterName() {
        return name;
    }

    @Override
    public int getMaxReadSeqId() {
        return maxReadSeqId;
    }

    @Override
    public boolean hasBookMark(int start, int end) {
        LogUtils.d("tagReaderOak", "has book mark: " + start + " - " + end);
        BookMarkEntity target = null;
        if (bookMarks == null) {
            return false;
        }
        synchronized (bookMarks) {
            LogUtils.d("tagReaderOak", "has book marks: " + new Gson().toJson(bookMarks));
            for (BookMarkEntity entity : bookMarks) {
                if (entity.chapter_offset >= start && entity.chapter_offset <= end) {
                    target = entity;
                    break;
                }
            }
        }
        return target == null ? false : true;
    }

    @Override
    public int getSeqId() {
        return seqId;
    }
}
