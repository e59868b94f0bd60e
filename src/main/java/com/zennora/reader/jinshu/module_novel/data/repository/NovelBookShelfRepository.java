/*
 * Keeps the local bookshelf database and the remote shelf service in step, through one eagerly
 * created singleton. Local reads are cold observables over NovelBookShelfDbRepository. The list
 * loaders run them on the io scheduler, attach each book's read status fetched as JSON from
 * ReaderApiUtil, and report through DataResult.Result on the main thread. Database writes run as
 * jobs on io, and server calls go through BookSelfService. Every subscription made here is handed
 * to the inherited addDisposable under a string key tag, and the three list loaders share one tag
 * and publish their working list through the books field.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.api.BookSelfService;
import com.zennora.reader.jinshu.module_novel.data.bean.BookReadStatusCopy;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfParentBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class NovelBookShelfRepository extends DataRepository {

    /**
     * Returns the static final instance, which is built when the class initializes, before any
     * caller can reach this method.
     */
    public static NovelBookShelfRepository getInstance() {
        return instance;
    }

    public static final NovelBookShelfRepository instance = new NovelBookShelfRepository();

    /**
     * Deletes the local rows with these ids on an io thread. The call returns before the delete
     * runs, and the caller gets no completion or failure callback.
     */
    public void deleteLocalBooks(List<Integer> ids) {
        String keyTag = "key_tag_book_shelf_local_delete";
        // Observable.just(true) only acts as a trigger, so the database work inside accept runs on
        // an io thread rather than on the caller's thread.
        addDisposable(keyTag, Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   NovelBookShelfDbRepository.getInstance().deleteByIds(ids);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * Runs the same delete as deleteLocalBooks but reports back. The callback runs on the io
     * thread because this chain never switches to the main thread.
     */
    public void deleteLocalBooksWithResult(List<Integer> ids, DataResult.Result<Boolean> result) {
        String keyTag = "key_tag_book_shelf_local_delete";
        addDisposable(keyTag, Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   NovelBookShelfDbRepository.getInstance().deleteByIds(ids);
                                   // Success uses code "0" and ResultSource.NETWORK, the same
                                   // status that the network methods of this class build.
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   result.onResult(new DataResult<Boolean>(true, responseStatus));
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // RxJava routes an exception thrown by deleteByIds or by the
                                // success callback to this consumer. A ResponseThrowable passes on
                                // its own code, anything else becomes "-1", and the data is null
                                // in both cases.
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );
    }

    /**
     * Cold observable over the first local page, with page number 1 and size 20. It always emits
     * exactly one list, empty if there are no rows, and then completes.
     */
    public final Observable<List<NovelBookDetailEntity>> loadLocalBooks() {
        return Observable.create(new ObservableOnSubscribe<List<NovelBookDetailEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NovelBookDetailEntity>> emitter) throws Exception {
                // Runs on whichever scheduler the subscriber picks. The loaders in this class
                // subscribe on io, so the query stays off the main thread.
                List<NovelBookDetailEntity> dbBookEntities = NovelBookShelfDbRepository.getInstance().getDetailsPage(1, 20);
                if (CollectionUtils.isNotEmpty(dbBookEntities)) {
                    emitter.onNext(dbBookEntities);
                } else {
                    // Whenever CollectionUtils does not report rows, a new empty list is emitted,
                    // so downstream steps always get a list they can iterate and add to.
                    emitter.onNext(new ArrayList<>());
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Same as loadLocalBooks but with the page number and size supplied by the caller. It emits an
     * empty list rather than nothing when there are no rows.
     */
    public final Observable<List<NovelBookDetailEntity>> loadLocalBooksPage(int pageNo, int pageSize) {
        // pageNo and pageSize are captured and passed unchanged to getDetailsPage on every
        // subscription, so resubscribing repeats the same query.
        return Observable.create(new ObservableOnSubscribe<List<NovelBookDetailEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<NovelBookDetailEntity>> emitter) throws Exception {
                List<NovelBookDetailEntity> dbBookEntities = NovelBookShelfDbRepository.getInstance().getDetailsPage(pageNo, pageSize);
                if (CollectionUtils.isNotEmpty(dbBookEntities)) {
                    emitter.onNext(dbBookEntities);
                } else {
                    emitter.onNext(new ArrayList<>());
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Recomputes the has-local-books flag on io by counting rows and storing whether the count is
     * above zero. For example, 0 rows stores false and 3 rows store true.
     */
    public void refreshLocalCountFlag() {
        String keyTag = "key_tag_book_shelf_local_count";
        addDisposable(keyTag, Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // The count is taken at the moment the job runs, so inserts or
                                   // deletes still queued on other io threads may or may not be
                                   // included.
                                   int dbBookCount = NovelBookShelfDbRepository.getInstance().getCount();
                                   // 是否有本地数据
                                   MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_bookshelf_has_local_count", dbBookCount > 0);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * Parses the JSON on the caller's thread before anything is scheduled. A Gson parse exception
     * is therefore thrown to the caller and never reaches the error consumer below.
     */
    public void insertLocalBook(String json) {
        Gson gson = new Gson();
        NovelBookDetailEntity detail = gson.fromJson(json, NovelBookDetailEntity.class);

        String keyTag = "key_tag_book_shelf_local_insert";
        addDisposable(keyTag, Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // Skips a null parse result or an id of zero or less, so only
                                   // rows with a positive id are saved.
                                   if (detail == null || detail.id <= 0) {
                                       return;
                                   }
                                   // The time is stored in whole seconds because integer division
                                   // drops the milliseconds, e.g. 5,999 ms becomes 5. The row is
                                   // then stamped with the current user id before saving.
                                   detail.last_update_timestamp = System.currentTimeMillis() / 1000;
                                   detail.setUser_id(UserAccountUtils.getUserId());
                                   NovelBookShelfDbRepository.getInstance().saveDetail(detail);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }

    /**
     * Points at the list of the most recently started load. Each load fills and reports its own
     * list, so concurrent loads on this singleton do not overwrite each other's books.
     */
    public List<NovelBookDetailEntity> books;

    /**
     * Loads the first local page of 20 rows and collects the ids needed for the read-status
     * lookup. It then fetches that status as JSON and overlays each book's chapter position before
     * reporting on the main thread.
     */
    public void loadLocalBookList(DataResult.Result<List<NovelBookDetailEntity>> result) {
        final List<NovelBookDetailEntity> books = new ArrayList<>();
        // The field is assigned synchronously, so it already points at this call's still-empty
        // list when the method returns.
        this.books = books;

        String keyTag = "key_tag_book_shelf_local_list";
        // The source is cold, so the database query starts only when subscribe is called below, on
        // the io scheduler set by subscribeOn.
        addDisposable(keyTag, loadLocalBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<NovelBookDetailEntity>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<NovelBookDetailEntity> dbBooks) throws Exception {
                        // Clearing before addAll keeps the list equal to the latest emitted page.
                        books.clear();
                        books.addAll(dbBooks);
                        // Audio books are looked up by audio_book_id and all others by id. For
                        // example, a book with id 5, audio_flag 1 and audio_book_id 90 contributes
                        // 90. The merge below uses the same rule to match status entries back to
                        // books.
                        List<Integer> bookIds = new ArrayList<>();
                        for (NovelBookDetailEntity book : dbBooks) {
                            if (book.audio_flag == 1) {
                                bookIds.add(book.audio_book_id);
                            } else {
                                bookIds.add(book.id);
                            }
                        }
                        // String.valueOf turns whatever getReadStatusJson returns into text, and a
                        // null return becomes "null". This lookup runs on io inside the flatMap.
                        return Observable.just(String.valueOf(ReaderApiUtil.getReadStatusJson(bookIds)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   // Parsing happens on the main thread after observeOn, and the
                                   // JSON is read as a list of BookReadStatusCopy entries.
                                   Gson gson = new Gson();
                                   List<BookReadStatusCopy> bookReadStatusCopies = gson.fromJson(s, new TypeToken<List<BookReadStatusCopy>>() {
                                   }.getType());
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   // With no status entries, the rows are reported just as they
                                   // came from the database, still with a success status.
                                   if (CollectionUtils.isEmpty(bookReadStatusCopies)) {
                                       result.onResult(new DataResult(books, responseStatus));
                                   } else {
                                       // For each book, the inner loop stops at the first status
                                       // entry whose bookId matches, so with duplicate entries the
                                       // earliest wins, and unmatched books keep their stored
                                       // chapter. Example: a text book with id 7 and an entry with
                                       // bookId 7 and seqId 12 gets current chapter 12 and that
                                       // entry's chapterId. An audio book takes
                                       // ting_chapter_seq_id instead of seqId.
                                       for (int i = 0; i < books.size(); i++) {
                                           for (BookReadStatusCopy copy : bookReadStatusCopies) {
                                               if (books.get(i).audio_flag == 1) {
                                                   if (copy.bookId == books.get(i).audio_book_id) {
                                                       books.get(i).setCurrentChapterNo(copy.ting_chapter_seq_id);
                                                       books.get(i).chapter_id = copy.chapterId;
                                                       break;
                                                   }
                                               } else {
                                                   if (copy.bookId == books.get(i).id) {
                                                       books.get(i).setCurrentChapterNo(copy.seqId);
                                                       books.get(i).chapter_id = copy.chapterId;
                                                       break;
                                                   }
                                               }
                                           }
                                       }
                                       // The callback receives the same list instance that was
                                       // published in the books field, now carrying the merged
                                       // positions.
                                       result.onResult(new DataResult(books, responseStatus));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures from the database read, from the status lookup, or from
                                // an exception thrown while merging arrive here on the main thread
                                // and are reported with null data.
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );

    }

    /**
     * Paged version of loadLocalBookList. It shares that method's key tag and follows the same
     * merge rules.
     */
    public void loadLocalBookListPage(int page, int size, DataResult.Result<List<NovelBookDetailEntity>> result) {
        // Differs from loadLocalBookList only in the query: page and size go to
        // loadLocalBooksPage, so page 2 with size 20 calls getDetailsPage(2, 20).
        final List<NovelBookDetailEntity> books = new ArrayList<>();
        this.books = books;

        String keyTag = "key_tag_book_shelf_local_list";
        addDisposable(keyTag, loadLocalBooksPage(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<List<NovelBookDetailEntity>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<NovelBookDetailEntity> dbBooks) throws Exception {
                        books.clear();
                        books.addAll(dbBooks);
                        // Uses the same id rule as loadLocalBookList: audio_book_id for audio
                        // books and id for all others.
                        List<Integer> bookIds = new ArrayList<>();
                        for (NovelBookDetailEntity book : dbBooks) {
                            if (book.audio_flag == 1) {
                                bookIds.add(book.audio_book_id);
                            } else {
                                bookIds.add(book.id);
                            }
                        }
                        return Observable.just(String.valueOf(ReaderApiUtil.getReadStatusJson(bookIds)));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                               @Override
                               public void accept(String s) throws Exception {
                                   Gson gson = new Gson();
                                   List<BookReadStatusCopy> bookReadStatusCopies = gson.fromJson(s, new TypeToken<List<BookReadStatusCopy>>() {
                                   }.getType());
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   if (CollectionUtils.isEmpty(bookReadStatusCopies)) {
                                       result.onResult(new DataResult(books, responseStatus));
                                   } else {
                                       // The overlay also stops at the first matching status entry
                                       // per book, so unmatched books keep the chapter stored in
                                       // the database.
                                       for (int i = 0; i < books.size(); i++) {
                                           for (BookReadStatusCopy copy : bookReadStatusCopies) {
                                               if (books.get(i).audio_flag == 1) {
                                                   if (copy.bookId == books.get(i).audio_book_id) {
                                                       books.get(i).setCurrentChapterNo(copy.ting_chapter_seq_id);
                                                       books.get(i).chapter_id = copy.chapterId;
                                                       break;
                                                   }
                                               } else {
                                                   if (copy.bookId == books.get(i).id) {
                                                       books.get(i).setCurrentChapterNo(copy.seqId);
                                                       books.get(i).chapter_id = copy.chapterId;
                                                       break;
                                                   }
                                               }
                                           }
                                       }
                                       result.onResult(new DataResult(books, responseStatus));
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );

    }

    /**
     * Builds one shelf page in three stages. It reads the local page, then either refreshes those
     * rows from the server or, if the page is empty, fetches the shelf from the server. Finally it
     * overlays read status and reports on the main thread.
     */
    public void loadBookShelf(int page, int size, boolean force, int requestCount, DataResult.Result<List<NovelBookDetailEntity>> result) {
        final List<NovelBookDetailEntity> books = new ArrayList<>();
        this.books = books;

        String keyTag = "key_tag_book_shelf_local_list";
        addDisposable(keyTag, loadLocalBooksPage(page, size)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<List<NovelBookDetailEntity>, ObservableSource<List<NovelBookDetailEntity>>>() {
                            @Override
                            public ObservableSource<List<NovelBookDetailEntity>> apply(List<NovelBookDetailEntity> dbBookEntities) throws Exception {
                                // 本地有数据则请求书籍更新信息，否则拉取书架列表
                                if (CollectionUtils.isNotEmpty(dbBookEntities)) {
                                    // Local rows go into books first, and their presence is what
                                    // later tells the second flatMap which branch was taken.
                                    books.addAll(dbBookEntities);

                                    // Only the plain id is joined, even for audio books, using
                                    // commas with no trailing separator, e.g. ids 3, 8 and 15 give
                                    // "3,8,15".
                                    StringBuilder builder = new StringBuilder();
                                    for (int i = 0; i < dbBookEntities.size(); i++) {
                                        int bookId = dbBookEntities.get(i).id;
                                        if (i == 0) {
                                            builder.append(bookId);
                                        } else {
                                            builder.append(",").append(bookId);
                                        }
                                    }
                                    // The ids travel as one string under book_ids, in a body built
                                    // by the inherited toRequestBody.
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("book_ids", builder.toString());
                                    } catch (Exception e) {

                                    }

                                    // fetchBooksByBody turns any failure into an empty list. A
                                    // failed refresh therefore still reaches the next step and
                                    // leaves the local fields unchanged.
                                    return fetchBooksByBody(toRequestBody(json));
                                } else {
                                    // With nothing local, the shelf is fetched from the server
                                    // with type 23 and an offset of (page - 1) * size, e.g. page 3
                                    // with size 20 starts at 60. fetchShelfPage also saves what it
                                    // receives locally, and unlike the other branch, its failures
                                    // reach the error consumer.
                                    return fetchShelfPage(23, (page - 1) * size, size);
                                }
                            }
                        }).flatMap(new Function<List<NovelBookDetailEntity>, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(List<NovelBookDetailEntity> novelBooks) throws Exception {
                                List<Integer> bookIds = new ArrayList<>();
                                // A non-empty books list means the local branch ran. Only finish,
                                // chapter_count, finish_cn and last_update_chapter are then copied
                                // from server entries matched by id. Otherwise the server list
                                // becomes the shelf.
                                if (CollectionUtils.isNotEmpty(books)) {
                                    for (int i = 0; i < books.size(); i++) {
                                        for (NovelBookDetailEntity book : novelBooks) {
                                            // There is no break here, so if the server returns the
                                            // same id twice, the later entry's values are kept.
                                            // Local books with no server entry are left as read.
                                            if (books.get(i).id == book.id) {
                                                books.get(i).finish = book.finish;
                                                books.get(i).chapter_count = book.chapter_count;
                                                books.get(i).finish_cn = book.finish_cn;
                                                books.get(i).last_update_chapter = book.last_update_chapter;
                                            }
                                        }
                                    }
                                } else {
                                    books.addAll(novelBooks);
                                }
                                // Ids for the status lookup are collected after the merge, so they
                                // cover a server-only list as well as local rows.
                                for (NovelBookDetailEntity book : books) {
                                    if (book.audio_flag == 1) {
                                        bookIds.add(book.audio_book_id);
                                    } else {
                                        bookIds.add(book.id);
                                    }
                                }
                                return Observable.just(String.valueOf(ReaderApiUtil.getReadStatusJson(bookIds)));
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                                       @Override
                                       public void accept(String s) throws Exception {
                                           Gson gson = new Gson();
                                           List<BookReadStatusCopy> bookReadStatusCopies = gson.fromJson(s, new TypeToken<List<BookReadStatusCopy>>() {
                                           }.getType());
                                           ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                           // From here on, the read-status overlay follows
                                           // loadLocalBookList: first matching entry per book,
                                           // with audio books matched by audio_book_id.
                                           if (CollectionUtils.isEmpty(bookReadStatusCopies)) {
                                               result.onResult(new DataResult(books, responseStatus));
                                           } else {
                                               for (int i = 0; i < books.size(); i++) {
                                                   for (BookReadStatusCopy copy : bookReadStatusCopies) {
                                                       if (books.get(i).audio_flag == 1) {
                                                           if (copy.bookId == books.get(i).audio_book_id) {
                                                               books.get(i).setCurrentChapterNo(copy.ting_chapter_seq_id);
                                                               books.get(i).chapter_id = copy.chapterId;
                                                               break;
                                                           }
                                                       } else {
                                                           if (copy.bookId == books.get(i).id) {
                                                               books.get(i).setCurrentChapterNo(copy.seqId);
                                                               books.get(i).chapter_id = copy.chapterId;
                                                               break;
                                                           }
                                                       }
                                                   }
                                               }
                                               result.onResult(new DataResult(books, responseStatus));
                                           }
                                       }
                                   }
                                , new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        if (throwable instanceof ResponseThrowable) {
                                            result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                        } else {
                                            result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                        }
                                    }
                                })
        );
    }

    /**
     * Pulls the whole server shelf into the local database, 100 books per request, by calling
     * itself for the next page after each non-empty page. The callback fires once: with true when
     * a page is empty or the response is null, or with a failure status on the first error.
     */
    public void fetchCollectList(int page, DataResult.Result<Boolean> result) {
        String keyTag = "key_tag_book_shelf_collect_list";
        // Offsets step by 100: page 1 starts at 0, page 2 at 100 and page 3 at 200. Everything
        // here, including the callback, runs on io threads.
        addDisposable(keyTag, RetrofitClient.getInstance().createService(BookSelfService.class).fetchBookShelf(23, (page - 1) * 100, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<BaseResponse<NovelBookShelfParentBean>>() {
                               @Override
                               public void accept(BaseResponse<NovelBookShelfParentBean> response) throws Exception {
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   // This is the stop condition that ends the recursion with
                                   // success. An exception thrown while reading the response is
                                   // routed by RxJava to the error consumer instead.
                                   if (response == null || !CollectionUtils.isNotEmpty(response.getResult().list)) {
                                       result.onResult(new DataResult(true, responseStatus));
                                       return;
                                   }
                                   // Each server entry's detail is stamped with the server's
                                   // chapter number, the chapter id and the current user id before
                                   // it is stored.
                                   List<NovelBookDetailEntity> list = new ArrayList<>();
                                   for (NovelBookShelfBean novelBookShelfBean : response.getResult().list) {
                                       novelBookShelfBean.mBookDetailEntity.setCurrentChapterNo(novelBookShelfBean.currentChapterNo);
                                       novelBookShelfBean.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                                       novelBookShelfBean.mBookDetailEntity.chapter_id = novelBookShelfBean.chapterId;
                                       list.add(novelBookShelfBean.mBookDetailEntity);
                                   }
                                   // The rows are saved before the next request starts, so pages
                                   // already stored stay in the database if a later page fails.
                                   // The recursive call registers under the same key tag.
                                   NovelBookShelfDbRepository.getInstance().addNewBooks(list);
                                   // 继续拉取下一页
                                   fetchCollectList(page + 1, result);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );
    }

    /**
     * Posts the prepared body and unwraps the result list. Observable.just rejects null, so a null
     * result, like any network or mapping error, becomes an empty list through onErrorReturn.
     * Subscribers therefore never receive an error from this observable.
     */
    public final Observable<List<NovelBookDetailEntity>> fetchBooksByBody(RequestBody json) {
        return RetrofitClient.getInstance().createService(BookSelfService.class).fetchBooksBatch(json)
                .concatMap(new Function<BaseResponse<List<NovelBookDetailEntity>>, ObservableSource<? extends List<NovelBookDetailEntity>>>() {
                    @Override
                    public ObservableSource<? extends List<NovelBookDetailEntity>> apply(BaseResponse<List<NovelBookDetailEntity>> bookListBaseResponse) throws Exception {
                        return Observable.just(bookListBaseResponse.getResult());
                    }
                })
                .onErrorReturn(new Function<Throwable, List<NovelBookDetailEntity>>() {
                    // A new empty list is returned for every failure, so callers cannot tell a
                    // failed request from a server that returned no books.
                    @Override
                    public List<NovelBookDetailEntity> apply(Throwable throwable) throws Exception {
                        return new ArrayList<>();
                    }
                });
    }

    /**
     * Fetches one server shelf page and returns its detail entities, each stamped with the
     * server's chapter number, the chapter id and the current user id. The page argument goes
     * straight to fetchBookShelf, and loadBookShelf passes an offset in it.
     */
    public final Observable<List<NovelBookDetailEntity>> fetchShelfPage(int type, int page, int size) {
        return RetrofitClient.getInstance().createService(BookSelfService.class).fetchBookShelf(type, page, size)
                .concatMap(new Function<BaseResponse<NovelBookShelfParentBean>, ObservableSource<List<NovelBookDetailEntity>>>() {
                    @Override
                    public ObservableSource<List<NovelBookDetailEntity>> apply(BaseResponse<NovelBookShelfParentBean> NovelBookShelfParentBeanBaseResponse) throws Exception {
                        List<NovelBookDetailEntity> list = new ArrayList<>();
                        for (NovelBookShelfBean novelBookShelfBean : NovelBookShelfParentBeanBaseResponse.getResult().list) {
                            novelBookShelfBean.mBookDetailEntity.setCurrentChapterNo(novelBookShelfBean.currentChapterNo);
                            novelBookShelfBean.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                            novelBookShelfBean.mBookDetailEntity.chapter_id = novelBookShelfBean.chapterId;
                            list.add(novelBookShelfBean.mBookDetailEntity);
                        }
                        // The list is saved locally before it is emitted, on whatever thread
                        // delivers the response. Errors are not caught here and pass on to the
                        // subscriber.
                        NovelBookShelfDbRepository.getInstance().addNewBooks(list);
                        return Observable.just(list);
                    }
                });
    }

    /**
     * Removes books from the server shelf, sending bookIds unchanged under book_ids, for example a
     * comma-joined string like the one loadBookShelf builds. Threading and unwrapping of the
     * response come from RxAdapter's two transformers.
     */
    public void removeCollect(String bookIds, DataResult.Result<Boolean> result) {
        JSONObject json = new JSONObject();
        try {
            json.put("book_ids", bookIds);
        } catch (Exception e) {

        }
        String keyTag = "key_tag_book_shelf_remove_collect";
        addDisposable(keyTag, RetrofitClient.getInstance().createService(BookSelfService.class).removeCollectBatch(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<Boolean>() {
                               @Override
                               public void accept(Boolean res) throws Exception {
                                   // The unwrapped Boolean is passed on as the data, with the same
                                   // "0" success status used elsewhere in this class.
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   result.onResult(new DataResult(res, responseStatus));
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );

    }

    /**
     * Hands the caller's timestamp to updateTimestamp on io, with no callback for completion or
     * failure.
     */
    public void updateLocalUpdateTime(final int timestamp) {
        String keyTag = "key_tag_book_shelf_local_update_time";
        addDisposable(keyTag, Observable.just(true)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   // timestamp is passed as given. By comparison, insertLocalBook
                                   // stores the time in seconds taken from the system clock.
                                   NovelBookShelfDbRepository.getInstance().updateTimestamp(timestamp);
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        })
        );
    }
}
