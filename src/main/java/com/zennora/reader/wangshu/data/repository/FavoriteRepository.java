/*
 * Keeps a local database of favorited collections, reached through TheaterFavriteDbRepository, in
 * step with the server list from MineService.getFavorites. Each operation wraps its work in an
 * RxJava Observable on the io scheduler and registers it with addDisposable under a string tag.
 * Insert, delete-without-callback, count and touch run silently and ignore errors. The load
 * methods deliver a DataResult on the main thread. loadFavorites reads a local page first and
 * falls back to the server, whose rows are stored before being returned. fetchCollectList walks
 * the whole server list into the database by cursor.
 */
package com.zennora.reader.wangshu.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FavoriteRepository extends DataRepository {

    /**
     * One eager static instance serves every caller, so favoriteList and the disposable tags are
     * shared across them.
     */
    public static final FavoriteRepository instance = new FavoriteRepository();
    public static FavoriteRepository getInstance() {
        return instance;
    }

    /**
     * Replaced with a new empty list at the start of each load method.
     */
    public List<CollectionDetailEntity> favoriteList;

    /**
     * Removes the given ids on an io thread. Observable.just(true) only triggers the work, and the
     * empty error consumer swallows failures, so the caller gets no signal either way.
     */
    public void deleteLocalFavorites(List<Integer> ids) {
        addDisposable(
                "key_tag_collection_favorite_local_delete",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                TheaterFavriteDbRepository.getInstance().removeFavorites(ids);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }

    /**
     * Runs the same removal as deleteLocalFavorites but reports back: on success the callback gets
     * TRUE with code 0. The callback runs on an io thread rather than the main thread, so callers
     * updating UI must switch threads. It registers under the same tag as deleteLocalFavorites.
     */
    public void deleteFavorites(List<Integer> ids, DataResult.Result<Boolean> result) {
        addDisposable(
                "key_tag_collection_favorite_local_delete",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                TheaterFavriteDbRepository.getInstance().removeFavorites(ids);

                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                DataResult<Boolean> resultEntity = new DataResult<>(Boolean.TRUE, status);
                                result.onResult(resultEntity);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only a ResponseThrowable reaches the callback, with its numeric
                                // code as the status string. Other throwables end without a
                                // callback.
                                if (throwable instanceof ResponseThrowable) {
                                    DataResult<Boolean> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                }
                            }
                        }));
    }

    /**
     * Stores only whether any local favorite exists: a count of 0 writes false, and a count of 3
     * writes true.
     */
    public void countLocalFavorites() {
        addDisposable(
                "key_tag_favorite_local_count",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                int favoriteCount = TheaterFavriteDbRepository.getInstance().getFavoriteCount();
                                MMKVUtils.getInstance().putBoolean("mmkv_common_key_novel_favorite_has_local_count", favoriteCount > 0);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }

    /**
     * Gson parses the JSON on the calling thread before the io work is scheduled, so a malformed
     * string throws to the caller rather than reaching the error consumer.
     */
    public void insertLocalFavorite(String data) {
        CollectionDetailEntity addFavorite = new Gson().fromJson(data, CollectionDetailEntity.class);
        addDisposable(
                "key_tag_collection_favorite_local_insert",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                // A null parse result, or a collectionId of 0 or below, is dropped
                                // without inserting.
                                if (addFavorite == null || addFavorite.collectionId <= 0) {
                                    return;
                                }
                                // Stamps the row in seconds by dividing milliseconds by 1000 (5999
                                // ms becomes 5), and tags it with the current user id before
                                // insertion.
                                addFavorite.lastUpdateTimestamp = System.currentTimeMillis() / 1000;
                                addFavorite.setUserId(UserAccountUtils.getUserId());
                                TheaterFavriteDbRepository.getInstance().addFavorite(addFavorite);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }

    /**
     * page and pagesize pick the local database page; remotePage and remotePageSize are used only
     * when that local page is empty. The list reaches the caller on the main thread with source
     * DATABASE in both cases.
     */
    public void loadFavorites(int page, int pagesize, int remotePage, int remotePageSize, DataResult.Result<List<CollectionDetailEntity>> result) {
        favoriteList = new ArrayList<>();
        addDisposable(
                "key_tag_collection_favorite_local_list",
                queryLocalFavoritesPage(page, pagesize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(new Function<List<CollectionDetailEntity>, ObservableSource<List<CollectionDetailEntity>>>() {
                            @Override
                            public ObservableSource<List<CollectionDetailEntity>> apply(List<CollectionDetailEntity> list) throws Exception {
                                // queryLocalFavoritesPage emits an empty list rather than null, so
                                // this check alone picks the path. An empty local page triggers
                                // getFavorites(remotePage, remotePageSize) inside this io-thread
                                // flatMap.
                                if (CollectionUtils.isNotEmpty(list)) {
                                    return Observable.just(list);
                                } else {
                                    return fetchRemoteFavorites(remotePage, remotePageSize);
                                }
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<CollectionDetailEntity>>() {
                            @Override
                            public void accept(List<CollectionDetailEntity> list) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                                DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(list, status);
                                result.onResult(resultEntity);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Every failure produces a callback here: a ResponseThrowable
                                // supplies its code, and anything else becomes -1.
                                if (throwable instanceof ResponseThrowable) {
                                    DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                } else {
                                    DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                }
                            }
                        }));
    }

    /**
     * Walks the server favorites list 100 items at a time. Each page is written to the database,
     * then the method calls itself with the last item's collectionId as the next cursor, so a page
     * ending at collectionId 57 leads to getFavorites(57, 100). An empty page ends the walk and
     * delivers TRUE with code 0. A failure on any page delivers a failure result and stops the
     * walk. Callbacks run on an io thread.
     */
    public void fetchCollectList(int lastId, DataResult.Result<Boolean> result) {
        addDisposable(
                "key_tag_collection_favorite_collect_list",
                RetrofitClient.getInstance().createService(MineService.class)
                        .getFavorites(lastId, 100)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseResponse<CommonCardDataBean>>() {
                            @Override
                            public void accept(BaseResponse<CommonCardDataBean> commonCardDataBeanBaseResponse) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                if (commonCardDataBeanBaseResponse != null && CollectionUtils.isNotEmpty(commonCardDataBeanBaseResponse.getResult().list)) {
                                    List<CollectionDetailEntity> items = new ArrayList<>();
                                    for (CommonCardBean bean : commonCardDataBeanBaseResponse.getResult().list) {
                                        CollectionDetailEntity entity = new CollectionDetailEntity();
                                        // The server collectionId is narrowed to int by the cast,
                                        // and that int is what the recursion sends as the next
                                        // cursor.
                                        entity.collectionId = (int) bean.collectionId;
                                        entity.title = bean.collectionTitle;
                                        entity.cover = bean.collectionCover;
                                        entity.episodeNumber = bean.episodeNumber;
                                        entity.setPositionOrder(bean.positionOrder);
                                        // Server rows get a last-update time of 0, unlike
                                        // insertLocalFavorite, which stamps the current time in
                                        // seconds.
                                        entity.lastUpdateTimestamp = 0L;
                                        entity.feedId = bean.feedId;
                                        entity.setUserId(UserAccountUtils.getUserId());
                                        items.add(entity);
                                    }
                                    // Each page is stored before the next request is started, so
                                    // pages land in the database one after another in server
                                    // order.
                                    TheaterFavriteDbRepository.getInstance().addFavorites(items);
                                    fetchCollectList(items.get(items.size() - 1).collectionId, result);
                                } else {
                                    DataResult<Boolean> resultEntity = new DataResult<>(true, status);
                                    result.onResult(resultEntity);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    DataResult<Boolean> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                } else {
                                    DataResult<Boolean> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                }
                            }
                        }));
    }

    /**
     * queryLocalFavorites clears other accounts' rows before reading, so this delivers the
     * signed-in user's first page.
     */
    public void loadLocalFavorites(DataResult.Result<List<CollectionDetailEntity>> result) {
        favoriteList = new ArrayList<>();
        addDisposable(
                "key_tag_collection_favorite_local_list",
                queryLocalFavorites()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<CollectionDetailEntity>>() {
                            @Override
                            public void accept(List<CollectionDetailEntity> list) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                                DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(list, status);
                                result.onResult(resultEntity);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only a ResponseThrowable yields a failure callback here; other
                                // errors end the load silently.
                                if (throwable instanceof ResponseThrowable) {
                                    DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                }
                            }
                        }));
    }

    /**
     * Reads one local page with no server fallback and no clearing step, and delivers the list,
     * possibly empty, on the main thread.
     */
    public void loadLocalFavoritesPage(int page, int pageSize, DataResult.Result<List<CollectionDetailEntity>> result) {
        favoriteList = new ArrayList<>();
        addDisposable(
                "key_tag_collection_favorite_local_list",
                queryLocalFavoritesPage(page, pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<CollectionDetailEntity>>() {
                            @Override
                            public void accept(List<CollectionDetailEntity> list) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                                DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(list, status);
                                result.onResult(resultEntity);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    DataResult<List<CollectionDetailEntity>> resultEntity = new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK));
                                    result.onResult(resultEntity);
                                }
                            }
                        }));
    }

    /**
     * Observable.create defers the database read until subscription, so the caller's subscribeOn
     * decides its thread. It emits one list, empty when the read returns null or no rows, and then
     * completes; an exception from the read goes to onError instead.
     */
    public final Observable<List<CollectionDetailEntity>> queryLocalFavoritesPage(final int page, final int pageSize) {
        return Observable.create(new ObservableOnSubscribe<List<CollectionDetailEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CollectionDetailEntity>> emitter) throws Exception {
                List<CollectionDetailEntity> localFavorites = TheaterFavriteDbRepository.getInstance().getFavoritesPage(page, pageSize);
                if (CollectionUtils.isNotEmpty(localFavorites)) {
                    emitter.onNext(localFavorites);
                } else {
                    emitter.onNext(new ArrayList<CollectionDetailEntity>());
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Clears other accounts' rows first, then reads page 1 with size 20.
     */
    public final Observable<List<CollectionDetailEntity>> queryLocalFavorites() {
        // A null or empty read becomes an empty list here too, so subscribers always get one
        // emission before completion.
        return Observable.create(new ObservableOnSubscribe<List<CollectionDetailEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CollectionDetailEntity>> emitter) throws Exception {
                TheaterFavriteDbRepository.getInstance().clearFavorites();
                List<CollectionDetailEntity> localFavorites = TheaterFavriteDbRepository.getInstance().getFavoritesPage(1, 20);
                if (CollectionUtils.isNotEmpty(localFavorites)) {
                    emitter.onNext(localFavorites);
                } else {
                    emitter.onNext(new ArrayList<CollectionDetailEntity>());
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Fetches one server page, converts each card to a CollectionDetailEntity for the current
     * user, stores them all, and emits the converted list. No schedulers are applied here;
     * loadFavorites subscribes to it from inside its flatMap on an io thread.
     */
    public final Observable<List<CollectionDetailEntity>> fetchRemoteFavorites(int page, int pageSize) {
        return RetrofitClient.getInstance().createService(MineService.class)
                .getFavorites(page, pageSize)
                .concatMap(new Function<BaseResponse<CommonCardDataBean>, ObservableSource<List<CollectionDetailEntity>>>() {
                    @Override
                    public ObservableSource<List<CollectionDetailEntity>> apply(BaseResponse<CommonCardDataBean> commonCardDataBeanBaseResponse) throws Exception {
                        List<CollectionDetailEntity> favorites = new ArrayList<>();
                        for (CommonCardBean bean : commonCardDataBeanBaseResponse.getResult().list) {
                            CollectionDetailEntity entity = new CollectionDetailEntity();
                            entity.collectionId = (int) bean.collectionId;
                            entity.title = bean.collectionTitle;
                            entity.cover = bean.collectionCover;
                            entity.episodeNumber = bean.episodeNumber;
                            entity.setPositionOrder(bean.positionOrder);
                            entity.lastUpdateTimestamp = 0L;
                            entity.feedId = bean.feedId;
                            entity.setUserId(UserAccountUtils.getUserId());
                            favorites.add(entity);
                        }

                        // Rows are stored before being emitted, so a later local page query can
                        // return them.
                        TheaterFavriteDbRepository.getInstance().addFavorites(favorites);
                        return Observable.just(favorites);
                    }
                });
    }

    /**
     * Calls touchFavorite for one collection on an io thread. Errors are ignored and the caller
     * gets no result.
     */
    public void updateLocalUpdateTime(int collectionId) {
        addDisposable(
                "key_tag_collection_favorite_local_update_time",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                TheaterFavriteDbRepository.getInstance().touchFavorite(collectionId);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }));
    }
}
