/*
 * Each request method asks the shared ReaderRepository singleton for data and passes postValue of
 * its own MutableResult as the repository callback. A page therefore observes a getter's result
 * first and then calls the matching request. The results are fields of a ViewModel, so they
 * outlive configuration changes for as long as the page's ViewModel scope lasts. saveReadStatus is
 * the exception: it reports progress with no callback and posts nothing.
 */
package com.zennora.reader.jinshu.module_reader.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;

/**
 * The reading page's requests: book detail, chapter list, download info, collecting (subject type 1,
 * a book) and read-progress reports, each posting its result for the page to observe.
 */
public class ReaderRequester extends ViewModel {

    /**
     * One result per request kind. Collect and un-collect use separate results, so an observer can
     * tell which action a response answers.
     */
    private final MutableResult<DataResult<BookDetailEntity>> bookDetailResult = new MutableResult<>();
    private final MutableResult<DataResult<VolumeAndChapterBean>> volumesResult = new MutableResult<>();
    private final MutableResult<DataResult<BookDownloadEntity>> downloadResult = new MutableResult<>();
    private final MutableResult<DataResult<Integer>> collectResult = new MutableResult<>();
    private final MutableResult<DataResult<Integer>> unCollectResult = new MutableResult<>();
    private final MutableResult<DataResult<Integer>> authorFollowResult = new MutableResult<>();
    private final MutableResult<DataResult<ReaderQuitReadBean>> quitReadResult = new MutableResult<>();

    public MutableResult<DataResult<BookDetailEntity>> getBookDetailResult() { return bookDetailResult; }
    public MutableResult<DataResult<VolumeAndChapterBean>> getVolumesResult() { return volumesResult; }
    public MutableResult<DataResult<BookDownloadEntity>> getDownloadResult() { return downloadResult; }
    public MutableResult<DataResult<Integer>> getCollectResult() { return collectResult; }
    public MutableResult<DataResult<Integer>> getUnCollectResult() { return unCollectResult; }
    public MutableResult<DataResult<Integer>> getAuthorFollowResult() { return authorFollowResult; }
    public MutableResult<DataResult<ReaderQuitReadBean>> getQuitReadResult() { return quitReadResult; }

    public void requestBookDetail(int bookId) {
        // postValue rather than a direct set, so the repository may deliver its answer from any
        // thread.
        ReaderRepository.getInstance().fetchBookDetail(bookId, true, bookDetailResult::postValue);
    }

    public void requestVolumes(int bookId) {
        ReaderRepository.getInstance().fetchVolumesAndChapters(bookId, true, volumesResult::postValue);
    }

    public void requestDownloadInfo(int bookId) {
        ReaderRepository.getInstance().fetchDownloadEntity(bookId, downloadResult::postValue);
    }

    public void collectBook(int bookId, long chapterId) {
        // AudioReaderActivity.addToShelf makes the same repository call with type 1 and treats a
        // data value of exactly 1 as success.
        ReaderRepository.getInstance().requestCollect(1, bookId, chapterId, collectResult::postValue);
    }

    public void unCollectBook(int bookId, long chapterId) {
        ReaderRepository.getInstance().requestUnCollect(1, bookId, chapterId, unCollectResult::postValue);
    }

    public void requestQuitRead(int bookId, int offset, int seqId, int subscribeType) {
        ReaderRepository.getInstance().requestQuitRead(bookId, offset, seqId, subscribeType, quitReadResult::postValue);
    }

    public void saveReadStatus(int bookId, int chapterId, int chapterOffset, int innerIndex, int pageCount, int seqId,
                               String readAt, float percent, int maxSeqId, int readChapterId, int tingChapterId,
                               long tingChapterOffset, int type) {
        // The trailing null is the callback, so the report's outcome is never posted and the page
        // cannot observe whether it succeeded.
        ReaderRepository.getInstance().reportReadProgress(bookId, chapterId, chapterOffset, innerIndex, pageCount, seqId,
                readAt, percent, maxSeqId, readChapterId, tingChapterId, tingChapterOffset, type, null);
    }
}
