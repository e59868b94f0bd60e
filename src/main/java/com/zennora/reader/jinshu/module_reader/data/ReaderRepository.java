/*
 * Serves a book reader's data: book detail, volume and chapter lists, bookmarks, chapter text,
 * audio, downloads, reading progress and collect requests. Each comes from a per-book local
 * database, a Retrofit service, or both. Book detail and chapter lists first post what the
 * database holds. When nothing is stored or a refresh is forced, they query the network, write
 * changed data back and post again, so one callback can fire twice. Callbacks get a DataResult
 * whose ResponseStatus carries success, an error code or message ("-1" when the error is not a
 * ResponseThrowable) and whether the data came from the database or the network. Asynchronous
 * requests are registered with the base class under a per-operation key.
 */
package com.zennora.reader.jinshu.module_reader.data;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;
import com.zennora.reader.jinshu.module_reader.data.api.BookReaderService;
import com.zennora.reader.jinshu.module_reader.data.bean.BookBatchDownloadReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookMarkReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookReadRespBean;
import com.zennora.reader.jinshu.module_reader.data.bean.BookVolumesOrChaptersReqBean;
import com.zennora.reader.jinshu.module_reader.data.bean.VolumeAndChapterBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.AppUtil;
import com.zennora.reader.jinshu.module_reader.utils.BasicTypeUtil;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.module_reader.utils.ThreadUtil;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterLoader;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ChapterTextWrap;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ChapterContentBean;
import com.zennora.reader.jinshu.module_reader.view.reader.utils.BookDecoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReaderRepository extends DataRepository {

    /**
     * Single shared instance created at class load; getInstance returns it, and saveBookMark goes
     * through it to format timestamps.
     */
    public static final ReaderRepository instance = new ReaderRepository();

    /**
     * Pattern for bookmark add_dt timestamps, applied through formatCurrentTime in the device's
     * default time zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static ReaderRepository getInstance() {
        return instance;
    }

    /**
     * Created on first use by whichever method needs it and reused by later calls. requestCollect,
     * requestUnCollect, requestQuitRead and downloadBook send their requests through a service
     * created per call instead of this field.
     */
    public BookReaderService bookReaderService = null;

    /**
     * Plain synchronous database read with no thread switch; loadBookMarks calls it from inside
     * its background block.
     */
    public List<BookMarkEntity> getLocalBookMarks(int bookId) {
        BookDbRepository dbRepository = new BookDbRepository(bookId);
        return dbRepository.getBookMarks();
    }

    /**
     * 获取默认或者远程书籍信息
     */
    public void fetchBookDetail(final int bookId, boolean forceUpdate, final DataResult.Result<BookDetailEntity> result) {
        // Reads the stored detail first; when present it is posted with a DATABASE status. Without
        // forceUpdate that ends the call. Otherwise, or when nothing is stored, the network fetch
        // below runs and may post a second, NETWORK result to the same callback.
        ThreadUtil.subscribeOnIoObserveMain(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                final BookDbRepository dbRepository = new BookDbRepository(bookId);
                final BookDetailEntity dbBookDetail = dbRepository.getBookDetail(bookId);
                if(dbBookDetail != null) {
                    // last_update_chapter is stored only as a JSON string, so it is parsed back
                    // into an object here before the record is posted.
                    if(!TextUtils.isEmpty(dbBookDetail.getLast_update_chapter_gson())){
                        BookDetailEntity.LastUpdateChapter lastUpdateChapter = AppUtil.getGson().fromJson(
                                dbBookDetail.getLast_update_chapter_gson(), BookDetailEntity.LastUpdateChapter.class);
                        dbBookDetail.setLast_update_chapter(lastUpdateChapter);
                    }
                    final ResponseStatus responseStatus = new ResponseStatus(
                            "0", true, ResultSource.DATABASE);
                    ThreadUtil.subscribeOnMainThread(e -> {
                        result.onResult(new DataResult<>(dbBookDetail, responseStatus));
                    });
                    // forceUpdate only matters when a stored record exists; with an empty database
                    // the network is always queried.
                    if(forceUpdate == false) {
                        return;
                    }
                }

                if(bookReaderService == null) {
                    bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
                }
                // Registered under "keyTagBookDetail"; after the two compose steps the subscriber
                // receives the unwrapped BookDetailEntity rather than the BaseResponse.
                addDisposable("keyTagBookDetail",
                        bookReaderService.fetchBookDetail(bookId)
                                .flatMap(new Function<BaseResponse<BookDetailEntity>,
                                        Observable<BaseResponse<BookDetailEntity>>>() {
                                    @Override
                                    public Observable<BaseResponse<BookDetailEntity>> apply(BaseResponse<BookDetailEntity> bookDetailEntityBaseResponse) throws Exception {
                                        if(bookDetailEntityBaseResponse != null && bookDetailEntityBaseResponse.getResult() != null) {
                                            final BookDetailEntity bookDetailEntity = bookDetailEntityBaseResponse.getResult();
                                            if(bookDetailEntity.getLast_update_chapter() != null) {
                                                // Serialising last_update_chapter into its JSON
                                                // field gives the network copy the same stored form
                                                // as the database copy before the equals check and
                                                // the database write.
                                                bookDetailEntity.setLast_update_chapter_gson(
                                                        AppUtil.getGson().toJson(bookDetailEntity.getLast_update_chapter()));
                                            }
                                            // An unchanged record ends the stream empty, so the
                                            // caller gets no second callback; a changed one is
                                            // saved to the database before it is emitted. A
                                            // response without a result is also dropped with no
                                            // callback.
                                            if(dbBookDetail != null && dbBookDetail.equals(bookDetailEntity)) {
                                                return Observable.empty();
                                            } else {
                                                dbRepository.updateBookDetail(bookDetailEntity);
                                                return Observable.just(bookDetailEntityBaseResponse);
                                            }
                                        } else {
                                            return Observable.empty();
                                        }
                                    }
                                })
                                .compose(RxAdapter.<BaseResponse<BookDetailEntity>>schedulersTransformer())
                                .compose(RxAdapter.<BookDetailEntity>handleResult())
                                .subscribe(new Consumer<BookDetailEntity>() {
                                    @Override
                                    public void accept(BookDetailEntity bookDetailEntity) throws Exception {
                                        if(bookDetailEntity != null) {
                                            final ResponseStatus responseStatus = new ResponseStatus(
                                                    "0", true, ResultSource.NETWORK);
                                            result.onResult(new DataResult<>(bookDetailEntity, responseStatus));
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // A ResponseThrowable reports its message as the status
                                        // string and any other error reports "-1"; the data is
                                        // null in both cases, and a database result posted earlier
                                        // still stands.
                                        if(throwable instanceof ResponseThrowable) {
                                            final ResponseStatus responseStatus = new ResponseStatus(
                                                    ((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK);
                                            result.onResult(new DataResult<>(null, responseStatus));
                                        } else {
                                            final ResponseStatus responseStatus = new ResponseStatus(
                                                    "-1", false, ResultSource.NETWORK);
                                            result.onResult(new DataResult<>(null, responseStatus));
                                        }
                                    }
                                })
                );
            }
        }, null);
    }

    /**
     * Posts a true result through the single-argument DataResult constructor, so no ResponseStatus
     * is attached.
     */
    public static void postTrueCallback(DataResult.Result<Boolean> result, ObservableEmitter<Object> emitter) throws Exception{
        result.onResult(new DataResult<>(Boolean.TRUE));
    }

    /**
     * Same as postTrueCallback but with Boolean.FALSE.
     */
    public static void postFalseCallback(DataResult.Result<Boolean> result, ObservableEmitter<Object> emitter) throws Exception{
        result.onResult(new DataResult<>(Boolean.FALSE));
    }

    /**
     * Deletes every stored bookmark of chapterId whose offset lies in the inclusive range
     * startOffset to endOffset. For example, with the range 100 to 200 and marks at 100, 150 and
     * 250 in that chapter, the first two are deleted. The callback is false only when the book has
     * no bookmarks at all; otherwise it is true even if nothing matched.
     */
    public void removeBookMark(final int bookId, final int chapterId, final int startOffset, final int endOffset, final DataResult.Result<Boolean> result) {
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {
            final BookDbRepository dbRepository = new BookDbRepository(bookId);
            final List<BookMarkEntity> bookMarks = dbRepository.getBookMarks();
            if(CollectionUtils.isEmpty(bookMarks)) {
                ThreadUtil.subscribeOnMainThread(e -> {
                    postFalseCallback(result, e);
                });
                return;
            }
            for (BookMarkEntity bookMark : bookMarks) {
                if(bookMark.chapter_offset >= startOffset && bookMark.chapter_offset <= endOffset && chapterId == bookMark.chapter_id) {
                    BookMarkReqBean bookMarkReqBean = new BookMarkReqBean();
                    bookMarkReqBean.setBook_id(bookId);
                    bookMarkReqBean.setChapter_id(chapterId);
                    bookMarkReqBean.setChapter_offset(bookMark.chapter_offset);
                    bookMarkReqBean.setAction(2);
                    bookMarkReqBean.setChapter_name(bookMark.chapter_name);
                    bookMarkReqBean.setShort_chapter(bookMark.content);
                    bookMarkReqBean.setAdd_dt(bookMark.add_dt);
                    dbRepository.deleteBookMark(bookMark);
                }
            }
            ThreadUtil.subscribeOnMainThread(e -> {
                postTrueCallback(result, e);
            });
        }, null);
    }

    /**
     * Rejects a null mark, or a book_id of zero or less, with an immediate false result and no
     * database access. Valid marks are saved by saveBookMark inside a background block.
     */
    public void addBookMark(final BookMarkEntity bookMark, final DataResult.Result<Boolean> result) {
        if(bookMark == null || bookMark.book_id <= 0){
            ThreadUtil.subscribeOnMainThread(e -> {
                postFalseResult(result, e);
            });
            return;
        }
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {
            saveBookMark(bookMark, result, emitter);
        }, null);
    }

    public static void postFalseResult(DataResult.Result<Boolean> result, ObservableEmitter<Object> emitter) throws Exception{
        result.onResult(new DataResult<>(Boolean.FALSE));
    }

    public static void postTrueResult(DataResult.Result<Boolean> result, ObservableEmitter<Object> emitter) throws Exception{
        result.onResult(new DataResult<>(Boolean.TRUE));
    }

    /**
     * Stamps add_dt with the current time, assigns a fresh id, inserts the mark and then posts
     * true. No check is made for an existing mark at the same position, so repeated calls add
     * repeated rows.
     */
    public static void saveBookMark(BookMarkEntity bookMark, DataResult.Result<Boolean> result, ObservableEmitter<Object> emitter)
            throws Exception{
        bookMark.add_dt = getInstance().formatCurrentTime();
        BookDbRepository dbRepository = new BookDbRepository(bookMark.getBook_id());
        // The new id is one past the highest stored bookmark id. For example, with stored ids
        // 0, 2 and 5 the new one gets id 6.
        int maxId = -1;
        List<BookMarkEntity> storedMarks = dbRepository.getBookMarks();
        if(storedMarks != null) {
            for (BookMarkEntity mark : storedMarks) {
                maxId = Math.max(maxId, mark.getId());
            }
        }
        // With no stored marks maxId stays -1, so the first mark gets id 0.
        bookMark.setId(maxId + 1);
        dbRepository.insertBookMark(bookMark);
        ThreadUtil.subscribeOnMainThread(e -> {
            postTrueResult(result, e);
        });
    }

    public String formatCurrentTime(){
        return dateFormat.format(new Date());
    }

    /**
     * Posts whatever getDownloadEntity returns for bookId with a success DATABASE status; the
     * network is not involved.
     */
    public void fetchDownloadEntity(int bookId, DataResult.Result<BookDownloadEntity> result){
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {
            loadDownloadEntity(bookId, result, emitter);
        }, null);
    }

    public static void loadDownloadEntity(int bookId, DataResult.Result<BookDownloadEntity> result, ObservableEmitter<Object> emitter) throws Exception{
        final BookDbRepository dbRepository = new BookDbRepository(bookId);
        BookDownloadEntity downloadEntity = dbRepository.getDownloadEntity(bookId);
        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.DATABASE);
        ThreadUtil.subscribeOnMainThread(e -> {
            postDownloadEntity(result, downloadEntity, responseStatus, e);
        });
    }

    public static void postDownloadEntity(DataResult.Result<BookDownloadEntity> result, BookDownloadEntity downloadEntity,
                                          ResponseStatus responseStatus, ObservableEmitter<Object> e){
        result.onResult(new DataResult<>(downloadEntity, responseStatus));
    }

    /**
     * Delegates to loadChapterList inside a background block; see there for when and how often the
     * callback fires.
     */
    public void fetchVolumesAndChapters(int bookId, boolean forceUpdate, final DataResult.Result<VolumeAndChapterBean> result){
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {
            loadChapterList(bookId, result, forceUpdate, emitter);
        }, null);
    }

    /**
     * Posts the stored volumes and chapters first when both lists are non-empty, and stops there
     * unless forceUpdate is set. The network path fetches the volume list and all chapter pages
     * and rebuilds entities with buildVolumes and buildChapters. Only when those differ from the
     * stored lists does it rewrite the database and post them, so an unchanged or incomplete
     * network result produces no second callback.
     */
    private void loadChapterList(final int bookId, final DataResult.Result<VolumeAndChapterBean> result, boolean forceUpdate, ObservableEmitter<Object> emitter)
            throws Exception{
        final BookDbRepository dbRepository = new BookDbRepository(bookId);
        final List<VolumeEntity> dbVolumes = dbRepository.getVolumes();
        final List<ChapterEntity> dbChapters = dbRepository.getChapters();
        if(!CollectionUtils.isEmpty(dbVolumes) && !CollectionUtils.isEmpty(dbChapters)) {
            final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.DATABASE);
            final VolumeAndChapterBean volumeAndChapterBean = new VolumeAndChapterBean();
            volumeAndChapterBean.setChapters(dbChapters);
            volumeAndChapterBean.setVolumes(dbVolumes);
            ThreadUtil.subscribeOnMainThread(e -> {
                postVolumeChapterResult(result, volumeAndChapterBean, responseStatus, e);
            });
            if(forceUpdate == false) {
                return;
            }
        }
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }
        // The volume list and chapter page 0 (500 rows per page) are requested in parallel on the
        // io scheduler and paired by the zip below.
        Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> volumesObservable = bookReaderService
                .fetchVolumes(bookId).subscribeOn(Schedulers.io());
        int page = 0;
        final int pageSize = 500;
        Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> chaptersObservable = bookReaderService
                .fetchChapters(bookId, page, pageSize).subscribeOn(Schedulers.io());
        // Holds the value of getPage_size from the first chapter response, used as the total page
        // count. The zip callback sets it and the following flatMap reads it, so it lives in a
        // final holder shared by both lambdas.
        final AtomicInteger totalPageCount = new AtomicInteger(0);
        // Effectively final copy of page, so the anonymous Function below can read it.
        final int fp = page;
        // Filled in stages: zip sets the volumes, the second flatMap sets the chapters, and the
        // subscriber reads both.
        final VolumeAndChapterBean volumeAndChapterBean = new VolumeAndChapterBean();
        addDisposable("keyTagVolumesAndChapterList", Observable.zip(volumesObservable, chaptersObservable,
                        (volumesRespBaseResp,chaptersRespBaseResp) -> {
                            // A missing result leaves the page count at 0, which the next step
                            // treats the same as a single page.
                            if(chaptersRespBaseResp != null && chaptersRespBaseResp.getResult() != null) {
                                totalPageCount.set(chaptersRespBaseResp.getResult().getPage_size());
                            }
                            // Volumes are built only when the response has both rows and column
                            // titles; otherwise the bean's volumes stay unset and the subscriber
                            // later drops the whole result.
                            if(volumesRespBaseResp != null && volumesRespBaseResp.getResult() != null
                                    && volumesRespBaseResp.getResult().hasItems() && volumesRespBaseResp.getResult().hasTitles()) {
                                volumeAndChapterBean.setVolumes(buildVolumes(volumesRespBaseResp.getResult()));
                            }
                            return chaptersRespBaseResp;
                        })
                .flatMap(new Function<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>, Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>>>() {
                    @Override
                    public Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> apply(BaseResponse<BookVolumesOrChaptersReqBean.DataBean> chaptersResult)
                            throws Exception {
                        // With fp at 0, a count of 0 or 1 means page 0 already holds everything.
                        // For a count of 3, the else branch requests pages 1 and 2 and appends
                        // their rows to page 0's list.
                        if(totalPageCount.get() <= fp + 1) {
                            return Observable.just(chaptersResult);
                        } else {
                            // the first page is already loaded, request the remaining pages in parallel
                            Observable[] observables = new Observable[totalPageCount.get() - 1];
                                // Array slot i holds page i + 1, so the slots cover pages 1 to
                                // count - 1 in order.
                                for(int i = 0; i < totalPageCount.get() - 1; i ++){
                                    Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> pageChaptersObservable = bookReaderService
                                            .fetchChapters(bookId, i + 1, 500).subscribeOn(Schedulers.io());
                                    observables[i] = pageChaptersObservable;
                                }
                                // zipArray waits for one response from every page before
                                // combining. delayError is false, and the buffer size passed is
                                // the number of pages requested.
                                return Observable.zipArray(objects -> {
                            try{
                                List<List<String>> allChapters = new ArrayList<>();
                                // Rows are appended in slot order, so the merged list keeps page
                                // order; null slots and pages without rows are skipped.
                                for (Object obj : objects) {
                                    if(obj == null) {
                                        continue;
                                    }
                                    BaseResponse<BookVolumesOrChaptersReqBean.DataBean> objResponse = (BaseResponse<BookVolumesOrChaptersReqBean.DataBean>) obj;
                                    if(objResponse.getResult() != null && objResponse.getResult().hasItems()) {
                                        List<List<String>> chapters = objResponse.getResult().getItems();
                                        allChapters.addAll(chapters);
                                    }
                                }
                                // Extra rows are appended in place to page 0's item list, and that
                                // same response object flows on. If page 0 itself had no rows, the
                                // other pages' rows are not kept.
                                if(!allChapters.isEmpty() && chaptersResult != null
                                        && chaptersResult.getResult() != null && chaptersResult.getResult().hasItems()) {
                                    chaptersResult.getResult().getItems().addAll(allChapters);
                                }
                                return chaptersResult;
                            } catch (Throwable throwable) {}
                            return null;
                                }, false, totalPageCount.get() - 1, observables);
                        }
                    }
        }).flatMap(new Function<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>,
                Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>>>() {
            @Override
            public Observable<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>> apply(
                    BaseResponse<BookVolumesOrChaptersReqBean.DataBean> chaptersResult)
                    throws Exception {
                // Chapters are built against the volumes already set in zip, so a chapter whose
                // volume_id matches none of them is left out by buildChapters.
                if(chaptersResult.getResult().hasTitles() &&
                        chaptersResult.getResult().hasItems()){
                    volumeAndChapterBean.setChapters(buildChapters(
                            chaptersResult.getResult(), volumeAndChapterBean.getVolumes()));
                }
                return Observable.just(chaptersResult);
            }
        })
                .compose(RxAdapter.<BaseResponse<BookVolumesOrChaptersReqBean.DataBean>>schedulersTransformer())
                .compose(RxAdapter.<BookVolumesOrChaptersReqBean.DataBean>handleResult())
                .subscribe(new Consumer<BookVolumesOrChaptersReqBean.DataBean>() {
                    @Override
                    public void accept(BookVolumesOrChaptersReqBean.DataBean dataBean) throws Exception {
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        // Either list being empty ends the call here with no callback, even though
                        // the request itself succeeded.
                        if(CollectionUtils.isEmpty(volumeAndChapterBean.getChapters()) ||
                                CollectionUtils.isEmpty(volumeAndChapterBean.getVolumes())) {
                            return;
                        }
                        // The database is rewritten only when it was empty or either list differs
                        // under List.equals, which compares elements pairwise in order using their
                        // own equals.
                        boolean needUpdate = false;
                        if(CollectionUtils.isEmpty(dbChapters) || CollectionUtils.isEmpty(dbVolumes)) {
                            needUpdate = true;
                        } else {
                            boolean volumeChanged = !dbVolumes.equals(volumeAndChapterBean.getVolumes());
                            boolean chapterChanged = !dbChapters.equals(volumeAndChapterBean.getChapters());
                            LogUtils.d("tagReaderLog", "chapter net is same db: " + volumeChanged + " -  " + chapterChanged);
                            if(volumeChanged || chapterChanged) {
                                needUpdate = true;
                            }
                        }
                        if(needUpdate) {
                            // The result is posted only from onComplete, after the database
                            // rewrite, so the caller sees network lists only once they are stored.
                            // A failed save reaches the empty onError and posts nothing.
                            saveChapterList(dbRepository, volumeAndChapterBean.getChapters(), volumeAndChapterBean.getVolumes(), new Observer<Object>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Object o) {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    result.onResult(new DataResult<>(volumeAndChapterBean, responseStatus));
                                }
                            });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A ResponseThrowable posts its message as the status and any other error
                        // posts "-1", both with null data; a database result posted earlier is not
                        // withdrawn.
                        LogUtils.d("tagReaderLog", "get chapters by net error:  " + throwable.getMessage());
                        if(throwable instanceof ResponseThrowable) {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    ((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        } else {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    "-1", false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        }
                    }
                }));
    }

    /**
     * Replaces the stored lists: both tables are cleared first, then each non-empty list is
     * inserted, and completion is signalled to observer. A null or empty list leaves its table
     * empty.
     */
    public final void saveChapterList(final BookDbRepository dbRepository,
                                 final List<ChapterEntity> chapters, final List<VolumeEntity> volumes, Observer<Object> observer){
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {

            dbRepository.clearChapters();
            dbRepository.clearVolumes();
            if(CollectionUtils.isNotEmpty(chapters)) {
                ChapterEntity[] array = new ChapterEntity[CollectionUtils.sizeOf(chapters)];
                dbRepository.insertChapters(chapters.toArray(array));
            }
            if(CollectionUtils.isNotEmpty(volumes)) {
                VolumeEntity[] array = new VolumeEntity[CollectionUtils.sizeOf(volumes)];
                dbRepository.insertVolumes(volumes.toArray(array));
            }

            emitter.onComplete();
        }, observer);
    }

    /**
     * Turns a column-oriented response into entities: titles names the columns, and each row of
     * items holds the values in the same order. For example, titles ["volume_id", "name"] and the
     * row ["3", "Part One"] give the map {volume_id=3, name=Part One}. Each entity's first
     * argument is the row's position, and the method returns null when items is empty.
     */
    public final List<VolumeEntity> buildVolumes(BookVolumesOrChaptersReqBean.DataBean dataBean) {
        LinkedList<Map<String, String>> volumes = new LinkedList<>();
        List<String> titles = dataBean.getTitles();
        List<List<String>> items = dataBean.getItems();
        for (int i = 0; i < items.size(); i++) {
            Map<String, String> map = new HashMap<>();
            for (int j = 0; j < titles.size(); j++) {
                // A row shorter than titles throws on get; the catch skips that column, so the key
                // is simply absent from the row's map.
                try{
                    map.put(titles.get(j), items.get(i).get(j));
                }catch (Throwable ignore){}
            }
            volumes.add(map);
        }

        VolumeEntity[] volumeEntities = null;
        if(volumes.size() > 0) {
            volumeEntities = new VolumeEntity[volumes.size()];
            for (int i = 0; i < volumes.size(); i++) {
                Map<String, String> map = volumes.get(i);
                // Numeric columns go through parseIntSafe, while name and updated are passed as
                // the raw strings.
                VolumeEntity volume = new VolumeEntity(i,
                        BasicTypeUtil.parseIntSafe(map.get("volume_id")),
                        map.get("name"),
                        map.get("updated"),
                        BasicTypeUtil.parseIntSafe(map.get("chapter_count")),
                        BasicTypeUtil.parseIntSafe(map.get("seq_id")),
                        BasicTypeUtil.parseIntSafe(map.get("version"))
                );
                volumeEntities[i] = volume;
            }
        }
        if(volumeEntities != null) {
            return CollectionUtils.newArrayList(volumeEntities);
        } else {
            return null;
        }
    }

    /**
     * Builds chapter maps the same column-to-value way as buildVolumes, then regroups them by
     * volume. The result lists chapters volume by volume in the order of volumes, keeping server
     * order within each volume. Chapters whose volume_id matches no volume are left out, as are
     * all chapters when volumes is null or empty. Null is returned when none remain.
     */
    public final List<ChapterEntity> buildChapters(BookVolumesOrChaptersReqBean.DataBean dataBean, List<VolumeEntity> volumes) {
        long startUnix = System.currentTimeMillis();

        LinkedList<Map<String, String>> chapters = new LinkedList<>();
        List<String> titles = dataBean.getTitles();
        List<List<String>> items = dataBean.getItems();
        for (int i = 0; i < items.size(); i++) {
            Map<String, String> map = new TreeMap<>();
            for (int j = 0; j < titles.size(); j++) {
                try{
                    map.put(titles.get(j), items.get(i).get(j));
                }catch (Throwable ignore){}
            }
            chapters.add(map);
        }

        // keep only chapters that belong to a known volume, ordered by volume
        LinkedList<Map<String, String>> fullChapters = new LinkedList<>();
        if(volumes != null && !volumes.isEmpty()){
            for (VolumeEntity volume : volumes) {
                int chaptersSize = chapters.size();
                // Matching rows are moved out of chapters, so later volumes scan fewer rows. i and
                // chaptersSize step back after each removal so the row that shifts into slot i is
                // not skipped. For example, with volumes [7, 3] and rows whose volume_ids are 3,
                // 7, 3, the order becomes the 7 row, then both 3 rows.
                for (int i = 0; i < chaptersSize; i++) {
                    Map<String, String> map = chapters.get(i);
                    if(BasicTypeUtil.parseIntSafe(map.get("volume_id")) == volume.getVolume_id()){
                        fullChapters.add(chapters.remove(i));
                        i--;
                        chaptersSize--;
                    }
                }
            }
        }

        // Elapsed milliseconds for the map building and regrouping above, logged only.
        long endUnix = System.currentTimeMillis();
        long timeUser = endUnix - startUnix;
        LogUtils.d("tagReaderLog", "timeUser: " + timeUser);
        ChapterEntity[] chaptersEntities = null;
        if(fullChapters.size() > 0) {
            chaptersEntities = new ChapterEntity[fullChapters.size()];
            for (int i = 0; i < fullChapters.size(); i++) {
                Map<String, String> map = fullChapters.get(i);
                // The first argument is the chapter's position in the regrouped list and the fifth
                // is the constant 0; every other field comes from the row's columns.
                ChapterEntity chapter = new ChapterEntity(i,
                        BasicTypeUtil.parseIntSafe(map.get("volume_id")),
                        BasicTypeUtil.parseIntSafe(map.get("chapter_id")),
                        map.get("name"),
                        0,
                        BasicTypeUtil.parseIntSafe(map.get("word_count")),
                        BasicTypeUtil.parseIntSafe(map.get("seq_id")),
                        BasicTypeUtil.parseIntSafe(map.get("version")),
                        map.get("publish_time"),
                        map.get("md5"),
                        BasicTypeUtil.parseIntSafe(map.get("is_audio_chapter")),
                        map.get("sign_key")
                );
                chaptersEntities[i] = chapter;
            }
        }
        if(chaptersEntities != null) {
            return CollectionUtils.newArrayList(chaptersEntities);
        } else {
            return null;
        }
    }

    /**
     * Callback helper used by loadChapterList to post the database copy with its status.
     */
    public static void postVolumeChapterResult(DataResult.Result<VolumeAndChapterBean> result, VolumeAndChapterBean volumeAndChapterBean,
                                                ResponseStatus responseStatus, ObservableEmitter<Object> e){
        result.onResult(new DataResult<>(volumeAndChapterBean, responseStatus));
    }

    /**
     * Reads bookmarks from the database inside a background block and posts the list as
     * getBookMarks returns it, with a success DATABASE status; there is no network step.
     */
    public void fetchBookMarks(int bookId, final DataResult.Result<List<BookMarkEntity>> result) {
        ThreadUtil.subscribeOnIoObserveMain(emitter -> {
            loadBookMarks(bookId, result, emitter);
        }, null);
    }

    private void loadBookMarks(int bookId, DataResult.Result<List<BookMarkEntity>> result, ObservableEmitter<Object> emitter) throws Exception{
        final List<BookMarkEntity> bookMarkEntities = getLocalBookMarks(bookId);
        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.DATABASE);
        ThreadUtil.subscribeOnMainThread(e -> {
            postListResult(result, bookMarkEntities, responseStatus, e);
        });
    }

    public static void postListResult(DataResult.Result<List<BookMarkEntity>> result, List<BookMarkEntity> bookMarkEntities, ResponseStatus responseStatus, ObservableEmitter<Object> e)
            throws Exception{
        result.onResult(new DataResult<>(bookMarkEntities, responseStatus));
    }

    /**
     * Asynchronous chapter fetch registered under "keyTagBookRead", with the book, chapter and seq
     * ids serialised by toRequestBody. Success posts the unwrapped DataBean. A ResponseThrowable
     * posts its message as the status and any other error posts "-1".
     */
    public void fetchBookRead(int book_id, int chapter_id, int seq_id, final DataResult.Result<BookReadRespBean.DataBean> result) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }
        BookReadReqBean bookReadReqBean = new BookReadReqBean();
        bookReadReqBean.setBook_id(book_id);
        bookReadReqBean.setChapter_id(chapter_id);
        bookReadReqBean.setSeq_id(seq_id);

        addDisposable("keyTagBookRead", bookReaderService.fetchBookRead(toRequestBody(bookReadReqBean))
                .compose(RxAdapter.<BaseResponse<BookReadRespBean.DataBean>>schedulersTransformer())
                .compose(RxAdapter.<BookReadRespBean.DataBean>handleResult())
                .subscribe(new Consumer<BookReadRespBean.DataBean>() {
                    @Override
                    public void accept(BookReadRespBean.DataBean dataBean) throws Exception {
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(dataBean, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(throwable instanceof ResponseThrowable) {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    ((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        } else {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    "-1", false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        }
                    }
                })
        );
    }

    /**
     * Blocking call that returns decrypted chapter text, or "" on failure. A cached file is used
     * only when the chapter row exists, the file's text decrypts to non-empty raw text and
     * ChapterLoader.isMd5Match accepts it. Otherwise the chapter is fetched synchronously with
     * seq_id 0.
     */
    @WorkerThread
    public String fetchChapterText(int bookId, int chapterId) {
        final BookDbRepository dbRepository = new BookDbRepository(bookId);
        ChapterEntity chapter = dbRepository.getChapter(chapterId);
        if(chapter != null) {
            ChapterContentBean dbChapterContent = ChapterLoader.readChapterFile(bookId, chapterId);
            if(dbChapterContent != null && !TextUtils.isEmpty(dbChapterContent.text)) {
                ArrayList<Exception> exps = new ArrayList<>();
                String content = BookDecoder.getInstance().decrypt(dbChapterContent.text, exps);
                ChapterTextWrap textWrap = new ChapterTextWrap(content, bookId, chapterId);
                if(!TextUtils.isEmpty(textWrap.rawText) && ChapterLoader.isMd5Match(bookId, chapter, textWrap)) {
                    return content;
                }
            }
        }
        BookReadRespBean.DataBean bookReadResp = fetchBookReadSync(bookId, chapterId, 0);
        if(bookReadResp != null && !TextUtils.isEmpty(bookReadResp.getContent())){
            String contentEncrypt = bookReadResp.getContent();
            ArrayList<Exception> exps = new ArrayList<>();
            String content = BookDecoder.getInstance().decrypt(contentEncrypt, exps);
            // Content that decrypts to empty is not written to the cache, so a later call tries
            // the network again.
            if(TextUtils.isEmpty(content)){
                return "";
            }
            // The encrypted text is what gets stored, matching the decrypt step on the cached path
            // above, so every cached read decrypts again.
            ChapterLoader.writeChapterFile(bookId, chapterId, contentEncrypt);
            return content;
        }
        return "";
    }

    /**
     * Synchronous form of fetchBookRead using Call.execute, so it must run off the Android main
     * thread. Its result is returned only when the content is non-empty. It returns null for a
     * non-200 HTTP status, a body without result or content, or anything thrown.
     */
    public BookReadRespBean.DataBean fetchBookReadSync(int book_id, int chapter_id, int seq_id) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }
        BookReadReqBean bookReadReqBean = new BookReadReqBean();
        bookReadReqBean.setBook_id(book_id);
        bookReadReqBean.setChapter_id(chapter_id);
        bookReadReqBean.setSeq_id(seq_id);
        Call<BaseResponse<BookReadRespBean.DataBean>> call =
                bookReaderService.fetchBookReadCall(toRequestBody(bookReadReqBean));
        Response<BaseResponse<BookReadRespBean.DataBean>> response;
        try {
            response = call.execute();
            if(response.code() != 200){
                return null;
            }
            BaseResponse<BookReadRespBean.DataBean> baseResponseBody = response.body();
            if(baseResponseBody != null
                    && baseResponseBody.getResult() != null
                    && !TextUtils.isEmpty(baseResponseBody.getResult().getContent())){
                return baseResponseBody.getResult();
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Sends one progress record as a single-element JSON array under "keyTagReportProgress".
     * result may be null, in which case both success and failure are ignored.
     */
    public void reportReadProgress(int book_id, int chapter_id, int chapter_offset, int last_chapter_inner_index,
                                                                      int last_chapter_page_count, int last_chapter_seq_id, String last_read_time, float percent,
                                                                      int max_chapter_seq_id, int read_chapter_id, int ting_chapter_id, long ting_chapter_offset, int type,
                                                                      final DataResult.Result<String> result) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }
        JSONArray jsonArray = new JSONArray();
        JSONObject jo = new JSONObject();
        // JSONObject.put rejects a NaN or infinite percent with a JSONException. The catch
        // swallows it, and the object is sent with only the fields added before that point.
        try {
            jo.put("book_id", book_id);
            jo.put("chapter_id", chapter_id);
            jo.put("chapter_offset", chapter_offset);
            jo.put("last_chapter_inner_index", last_chapter_inner_index);
            jo.put("last_chapter_page_count", last_chapter_page_count);
            jo.put("last_chapter_seq_id", last_chapter_seq_id);
            jo.put("last_read_time", last_read_time);
            jo.put("percent", percent);
            jo.put("max_chapter_seq_id", max_chapter_seq_id);
            jo.put("read_chapter_id", read_chapter_id);
            jo.put("ting_chapter_id", ting_chapter_id);
            jo.put("ting_chapter_offset", ting_chapter_offset);
            jo.put("type", type);
        } catch (Exception e) {}
        jsonArray.put(jo);



        addDisposable("keyTagReportProgress", bookReaderService.reportReadProgress(toRequestBody(jsonArray))
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String dataBean) throws Exception {
                        if(result == null) {
                            return;
                        }
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(dataBean, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(result == null) {
                            return;
                        }
                        if(throwable instanceof ResponseThrowable) {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    ((ResponseThrowable) throwable).getMessage(), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        } else {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    "-1", false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(null, responseStatus));
                        }
                    }
                })
        );
    }

    /**
     * Fetches one page of recommendations for the given book and chapter under
     * "keyTagAudioRecommend", passing page_num and page_size through unchanged.
     */
    public void fetchAudioRecommend(int book_id, int chapter_id, int page_num, int page_size, final DataResult.Result<List<BookInfoBean>> result) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }

        addDisposable("keyTagAudioRecommend", bookReaderService.fetchAudioRecommend(book_id, chapter_id, page_num, page_size)
                .compose(RxAdapter.<BaseResponse<List<BookInfoBean>>>schedulersTransformer())
                .compose(RxAdapter.<List<BookInfoBean>>handleResult())
                .subscribe(new Consumer<List<BookInfoBean>>() {
                    @Override
                    public void accept(List<BookInfoBean> bookInfoBeanList) throws Exception {
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(bookInfoBeanList, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the callback gets a "-1" status with no data.
                        final ResponseStatus responseStatus = new ResponseStatus("-1", false, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(null, responseStatus));
                    }
                })
        );
    }

    /**
     * Blocking audio lookup using Call.execute. A non-200 HTTP status gives code -1. A present
     * result gives the server's code, message and result. A missing result gives the server's
     * code, or -2 when the body itself is null. The method returns null if anything throws.
     */
    public AudioResp fetchAudio(int bookId, int chapterId, String audioFormat){
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }

        Call<BaseResponse<AudioResp.DataBean>> call = bookReaderService.fetchAudio(bookId, chapterId, audioFormat);

        Response<BaseResponse<AudioResp.DataBean>> response;
        try {
            response = call.execute();
            if(response.code() != 200){
                AudioResp audioResp = new AudioResp();
                audioResp.setCode(-1);
                return audioResp;
            }
            BaseResponse<AudioResp.DataBean> baseResponseBody = response.body();
            LogUtils.d("tagReaderLog", "成功：" + AppUtil.getGson().toJson(baseResponseBody));
            if(baseResponseBody != null && baseResponseBody.getResult() != null){
                AudioResp audioResp = new AudioResp();
                audioResp.setCode(baseResponseBody.getCode());
                audioResp.setMessage(baseResponseBody.getMessage());
                audioResp.setResult(baseResponseBody.getResult());
                return audioResp;
            } else {
                AudioResp audioResp = new AudioResp();
                audioResp.setCode(baseResponseBody != null ? baseResponseBody.getCode() : -2);
                return audioResp;
            }
        } catch (Throwable e) {}
        return null;
    }

    /**
     * 下载书籍
     */
    public void downloadBook(final int bookId, final int seq, final int chapter, final String updateDate) {
        // Downloads a book archive: the body is streamed to <cacheDir>/<bookId>.tmp, moved into
        // the book directory, split into per-chapter text files and recorded in the database.
        // Progress goes to the LiveDataBus key "key_download_progress" as a percentage, with -1
        // for a streaming failure, a non-200 status or a network failure. seq is sent as limit and
        // chapter as seq_id.
        final BookBatchDownloadReqBean downloadParam = new BookBatchDownloadReqBean();
        downloadParam.setBook_id(bookId);
        downloadParam.setLimit(seq);
        downloadParam.setSeq_id(chapter);

        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The call goes through the debug client's debug service, not bookReaderService;
                // enqueue makes it asynchronous, so run returns at once.
                RetrofitClient.getDebugInstance().createDebugService(BookReaderService.class).downloadBook(toRequestBody(downloadParam))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Only HTTP 200 goes on to streaming and unpacking; any other
                                // status posts -1.
                                if(response.code() == 200){
                                    final ResponseBody body = response.body();
                                    String tmpDirBuf = StorageManager.getCacheDir();
                                    String tmpFileBuf = tmpDirBuf + File.separator + bookId + ".tmp";
                                    long contentLength = body.contentLength();
                                    long fp = 0;
                                    InputStream is = body.byteStream();
                                    OutputStream os = null;
                                    try {
                                        byte[] bytes = new byte[1024 * 8];
                                        int idx;
                                        File tmpFile = new File(tmpFileBuf);
                                        os = new FileOutputStream(tmpFile);
                                        while((idx = is.read(bytes)) != -1) {
                                            os.write(bytes, 0, idx);
                                            fp += idx;
                                            // Percentage of bytes written so far, truncated by the
                                            // int cast: 8192 of 32768 bytes gives 25. Each 8 KiB
                                            // chunk posts one update through
                                            // ThreadUtil.subscribeOnMainThread.
                                            final int progress = (int) (fp * 1.0 / contentLength * 100);
                                            ThreadUtil.subscribeOnMainThread(e -> {
                                                LiveDataBus.getInstance().getTypedLiveData("key_download_progress", Integer.class).setValue(progress);
                                            });


                                            LogUtils.i("已下载", progress + "%");
                                        }

                                        os.flush();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        FileUtils.deleteFile(tmpFileBuf);
                                        ThreadUtil.subscribeOnMainThread(e2 -> {
                                            LiveDataBus.getInstance().getTypedLiveData("key_download_progress", Integer.class).setValue(-1);
                                        });
                                        return;
                                    } finally {
                                        try {
                                            is.close();
                                        } catch (IOException e) {}
                                        try {
                                            if(os != null){
                                                os.flush();
                                                os.close();
                                            }
                                        } catch (IOException e) {}
                                    }


                                    String dirBuf = StorageManager.getBookDir(bookId);
                                    File newBookFile = new File(dirBuf);

                                    String textDirBuf = StorageManager.getBookTextDir(bookId);

                                    // The chapter text directory is cleared and recreated before
                                    // unpacking begins.
                                    FileUtils.clearDir(textDirBuf, true);
                                    FileUtils.ensureDir(textDirBuf);

                                    //找到原文件并移动 到书籍目录
                                    try {
                                        // A failed move is ignored; the temp file is deleted
                                        // either way, and the loop below works on whatever the
                                        // book directory then holds.
                                        FileUtils.moveFile(tmpFileBuf, dirBuf);
                                    } catch (Exception e) {
                                    }

                                    FileUtils.deleteFile(tmpFileBuf);

                                    //节选文本
                                    File[] bookTextFiles = newBookFile.listFiles();
                                    Gson gson = new Gson();
                                    // Each file in the book directory holds a JSON response. Its
                                    // content is written out as <chapter_id>.txt, the file the
                                    // reader reads, and the source directory is cleared afterwards.
                                    for (final File bookTextFile : bookTextFiles) {
                                        if(bookTextFile.isDirectory()){
                                            continue;
                                        }
                                        String textBuf = FileUtils.readFile(bookTextFile);
                                        BookReadRespBean.DataBean dataBean = gson.fromJson(textBuf, BookReadRespBean.DataBean.class);
                                        // The content field is written exactly as received,
                                        // without a decrypt step.
                                        String txtBuf = dataBean.getContent();
                                        File txtFile = new File(textDirBuf + File.separator + dataBean.getChapter_id() + ".txt");
                                        try {
                                            FileUtils.writeFile(txtBuf, txtFile.getPath(), false);
                                        } catch (Exception e) {
                                        }
                                    }
                                    FileUtils.clearDir(dirBuf, true);

                                    // The download record is keyed by bookId and stores
                                    // updateDate, parsed by TimeUtil.parseDateTime, as its version
                                    // time. No final value is posted to the progress key here.
                                    BookDownloadEntity downloadEntity = new BookDownloadEntity();
                                    downloadEntity.setId(bookId);
                                    downloadEntity.setVersion_time(TimeUtil.parseDateTime(updateDate));
                                    new BookDbRepository(bookId).saveDownloadEntity(downloadEntity);
                                }else{
                                    ThreadUtil.subscribeOnMainThread(e -> {
                                        LiveDataBus.getInstance().getTypedLiveData("key_download_progress", Integer.class).setValue(-1);
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                LogUtils.i("已下载", "网络异常: " + t);
                                ThreadUtil.subscribeOnMainThread(e -> {
                                    LiveDataBus.getInstance().getTypedLiveData("key_download_progress", Integer.class).setValue(-1);
                                });
                            }
                        });
            }
        });
    }

    /**
     * The request body is a JSON object of subject_type, subject_id and addition_id, registered
     * under "keyTagReaderIsCollect". Success posts 1. Failure posts 0 with the ResponseThrowable's
     * numeric code as a string, or "-1" for other errors.
     */
    public void requestCollect(final int subjectType, final long subjectId, final long additionId, final DataResult.Result<Integer> result) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }

        JSONObject jo = new JSONObject();
        try {
            jo.put("subject_type", subjectType);
            jo.put("subject_id", subjectId);
            jo.put("addition_id", additionId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        addDisposable("keyTagReaderIsCollect", RetrofitClient.getInstance().createService(BookReaderService.class).collectBook(toRequestBody(jo))
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtils.d("tagReaderLog", "requestCollect: " + s);
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(1, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("tagReaderLog", "requestCollect error: " + throwable.getMessage());
                        if (throwable instanceof ResponseThrowable) {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(0, responseStatus));
                        } else {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    "-1", false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(0, responseStatus));
                        }
                    }
                })
        );
    }

    /**
     * Mirror of requestCollect, sent to uncollectBook under "keyTagReaderIsUnCollect", with the
     * same 1 and 0 data values and the same status codes.
     */
    public void requestUnCollect(final int subjectType, final long subjectId, final long additionId, final DataResult.Result<Integer> result) {
        if(bookReaderService == null) {
            bookReaderService = RetrofitClient.getInstance().createService(BookReaderService.class);
        }

        JSONObject jo = new JSONObject();
        try {
            jo.put("subject_type", subjectType);
            jo.put("subject_id", subjectId);
            jo.put("addition_id", additionId);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        addDisposable("keyTagReaderIsUnCollect", RetrofitClient.getInstance().createService(BookReaderService.class).uncollectBook(toRequestBody(jo))
                .compose(RxAdapter.<BaseResponse<String>>schedulersTransformer())
                .compose(RxAdapter.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        LogUtils.d("tagReaderLog", "requestUnCollect: " + s);
                        final ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(1, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.d("tagReaderLog", "requestUnCollect error: " + throwable.getMessage());
                        if (throwable instanceof ResponseThrowable) {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(0, responseStatus));
                        } else {
                            final ResponseStatus responseStatus = new ResponseStatus(
                                    "-1", false, ResultSource.NETWORK);
                            result.onResult(new DataResult<>(0, responseStatus));
                        }
                    }
                })
        );
    }

    /**
     * Sends four values as a JSON object under "keyTagRequestQuitRead" and hands the outcome to
     * postQuitReadResult or postQuitReadError.
     */
    public void requestQuitRead(int book_id, int offset, int seq_id, int subscribe_type,
                                final DataResult.Result<ReaderQuitReadBean> result){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", book_id);
            jsonObject.put("seq_id", offset);
            jsonObject.put("offset", seq_id);
            jsonObject.put("limit", subscribe_type);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        addDisposable("keyTagRequestQuitRead", RetrofitClient.getInstance().createService(BookReaderService.class).requestQuitRead(toRequestBody(jsonObject))
                .compose(RxAdapter.<BaseResponse<ReaderQuitReadBean>>schedulersTransformer())
                .compose(RxAdapter.<ReaderQuitReadBean>handleResult())
                .subscribe(dataBean -> {
                    postQuitReadResult(result, dataBean);
                }, throwable -> {
                    postQuitReadError(result, throwable);
                })
        );
    }

    /**
     * Success posts the server's ReaderQuitReadBean with a "0" network status.
     */
    public static void postQuitReadResult(DataResult.Result<ReaderQuitReadBean> result, ReaderQuitReadBean dataBean) throws Exception{
        ResponseStatus responseStatus = new ResponseStatus("0", true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(dataBean, responseStatus));
    }

    /**
     * Failure posts null data with the ResponseThrowable's numeric code as the status string, or
     * "-1" for any other error, the same convention the collect requests use.
     */
    public static void postQuitReadError(DataResult.Result<ReaderQuitReadBean> result, Throwable throwable)
            throws Exception{
        if(throwable instanceof ResponseThrowable) {
            final ResponseStatus responseStatus = new ResponseStatus(
                    String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<>(null, responseStatus));
        } else {
            final ResponseStatus responseStatus = new ResponseStatus(
                    "-1", false, ResultSource.NETWORK);
            result.onResult(new DataResult<>(null, responseStatus));
        }
    }
}
