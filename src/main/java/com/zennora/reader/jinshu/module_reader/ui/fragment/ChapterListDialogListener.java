/*
 * Turns taps in the chapter-list dialog into reader jumps on the owning ReadBookFragment. It
 * reaches the fragment's reader, jump flag and dialog reference through the fragment's static
 * accessors. Both callbacks follow the same order: check that the fragment is alive, set the
 * jumped flag, jump, cancel the dialog, then clear the fragment's reference to it.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.dialog.BookChapterListDialog;

/**
 * Chapter-list dialog listener; it jumps the reader to the chosen bookmark or chapter, then closes
 * the dialog.
 */
class ChapterListDialogListener implements BookChapterListDialog.CAMDialogListener {

    /**
     * The fragment whose reader, dialog and jump flag both callbacks act on. It is set once, at
     * construction.
     */
    public final ReadBookFragment fragment;

    public ChapterListDialogListener(ReadBookFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onBookMarkClick(int index, BookMarkEntity bookMarkEntity) {
        // Does nothing if the fragment has gone or the entry is null, so a late click cannot drive
        // a dead reader.
        if (!fragment.isFragmentAlive() || bookMarkEntity == null){
            return;
        }
        // The jump flag is set before jumping so that code reacting to the jump sees it.
        ReadBookFragment.setChapterJumped(fragment, true);
        fragment.getBookReader(fragment).jumpToBookMark(bookMarkEntity.chapter_id, bookMarkEntity.chapter_offset, true, true, true);
        ReadBookFragment.getChapterListDialog(fragment).cancel();
        // The dialog reference is cleared so it is not cancelled again or reused after it is
        // closed.
        ReadBookFragment.setChapterListDialog(fragment, null);
    }

    @Override
    public void onChapterClick(int index, ChapterEntity chapterEntity) {
        // Same guard as the bookmark path: if the fragment is gone or the chapter is null, the
        // click does nothing.
        if (!fragment.isFragmentAlive() || chapterEntity == null){
            return;
        }
        ReadBookFragment.setChapterJumped(fragment, true);
        // Unlike the bookmark path, the target here is the whole chapter entity rather than a
        // chapter id and offset.
        fragment.getBookReader(fragment).jumpToChapter(chapterEntity, true, 1);
        ReadBookFragment.getChapterListDialog(fragment).cancel();
        ReadBookFragment.setChapterListDialog(fragment, null);
    }
}
