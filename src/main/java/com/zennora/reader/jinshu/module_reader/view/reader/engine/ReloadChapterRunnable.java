/*
 * Reloads the current chapter of a Book on a background thread and redraws it. It first checks
 * that the view helper, a positive chapter id, the chapter entity and the current chapter are all
 * present. It then refreshes layout metrics, shows loading, loads the chapter again and swaps it
 * in. Finally it blocks until the page-loading flag is cleared and hides loading, updates progress
 * and refreshes the view. All state lives in Book and is reached only through its static
 * accessors.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

class ReloadChapterRunnable implements Runnable {
        /**
         * Must be assigned before run is called, because run dereferences it with no null check.
         */
        public Book book;

        @Override
        public void run() {
            // Holds the chapter id holder's lock for the whole reload, including the wait below,
            // so chapter switches are serialized.
            synchronized (Book.getChapterIdHolder(book)) {
                if (Book.getViewHelper(book) == null) return;
                // A chapter id below 1 ends the reload before any loading UI is shown.
                if (Book.getChapterIdHolder(book).get() < 1) return;
                if (Book.getCurrentChapterEntity(book) == null) return;
                if (Book.getCurrentChapter(book) == null) return;

                // Metrics are refreshed before loading so the chapter loaded below is paged with
                // the current layout values.
                book.updateLayoutMetrics();
                Book.getViewHelper(book).showLoading();
                // A null result here is not an error path of its own; the check below turns it
                // into an early return.
                Chapter chapter = Book.loadChapterFor(book, Book.getCurrentChapterEntity(book), 1);

                // Drops the loaded chapter if the view helper went away or the current chapter id
                // changed while loading.
                if (Book.getViewHelper(book) == null || chapter == null
                        || chapter.chapterId != Book.getChapterIdHolder(book).get())
                    return;

                Book.setCurrentChapter(book, chapter);
                // The flag is set before showChapter so the loop below waits until the page work
                // clears it.
                Book.getPageLoading(book).set(true);
                Book.showChapter(book, Book.getCurrentChapter(book), 2);
                // Polls every 2 ms with no timeout; an interrupt is swallowed and the wait
                // continues.
                while (Book.getPageLoading(book).get()) {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException ignored) {
                    }
                }
                // The helper can go away during the wait above, so it is checked again before the
                // loading UI and progress are touched.
                if (Book.getViewHelper(book) == null) return;
                Book.getViewHelper(book).hideLoading();
                Book.getViewHelper(book).updateProgress(Book.getCurrentChapter(book).seqId, Book.getMaxSeqId(book));
                // The direction is reset to 0 before refreshView, so the redraw of the reloaded
                // chapter is not treated as a page turn in either direction.
                Book.setPageTurnDirection(book,0);
                Book.refreshView(book);
            }
        }
    }
