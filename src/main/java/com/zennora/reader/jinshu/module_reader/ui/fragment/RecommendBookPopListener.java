/*
 * Turns the recommended-books popup's buttons into actions on the owning ReadBookFragment:
 * refreshing the list, adding a book to the shelf, opening a book, or closing. Requests go through
 * the fragment's requester. The fragment's added flag and its set of added ids are reached through
 * static accessors. Read and close both dismiss the popup and then tell the fragment it closed.
 */
package com.zennora.reader.jinshu.module_reader.ui.fragment;

import com.zennora.reader.jinshu.lib_ui.ui.view.ReaderRecommendBookPop;

import com.zennora.reader.jinshu.lib_common.router.RouterHelper;

/**
 * Handles the buttons of the recommended-books popup shown in the reader.
 */
class RecommendBookPopListener implements
        ReaderRecommendBookPop.OnConfirmListener {

    /**
     * The owner whose requester, reader and host activity the buttons use.
     */
    public final ReadBookFragment fragment;
    public RecommendBookPopListener(ReadBookFragment fragment){
        this.fragment = fragment;
    }


    @Override
    public void onRefreshClick() {
        // Requests a new batch for the same book and the current chapter. This needs the reader to
        // have a current chapter.
        ReadBookFragment.getRequester(fragment).requestRecommendBooks(ReadBookFragment.getBookId(fragment), fragment.getBookReader(fragment).getCurrentChapter().chapterId);
    }

    @Override
    public void onAddBookClick(long bookId) {
        // Ids of 0 or below are ignored. The id is recorded locally before the shelf request is
        // sent.
        if(bookId > 0){
            // The mark and the id set change when the tap happens, before the shelf request is
            // sent, not when its reply arrives.
            ReadBookFragment.markBookAdded(fragment);
            ReadBookFragment.getAddedBookIds(fragment).add(bookId);
            ReadBookFragment.getRequester(fragment).addBookToShelf(bookId, 1);
        }
    }

    @Override
    public void onReadBookClick(ReaderRecommendBookPop pop, long bookId) {
        // Opens a new reader activity for the chosen book. The long id is narrowed to int to match
        // the "book_id" extra.
        RouterHelper.getInstance()
                .build("/reader/main/container")
                .withInt("book_id", (int) bookId)
                .navigation(ReadBookFragment.getHostActivity(fragment));
        // The popup is dismissed only after navigation has been started; the fragment is told
        // afterwards.
        pop.dismiss();
        ReadBookFragment.onRecommendPopClosed(fragment);
    }

    @Override
    public void onCancelClick(ReaderRecommendBookPop pop) {
        // Cancel only dismisses; close and read also run the fragment's closed-popup handling.
        pop.dismiss();
    }

    @Override
    public void onCloseClick(ReaderRecommendBookPop pop) {
        pop.dismiss();
        ReadBookFragment.onRecommendPopClosed(fragment);
    }
}
