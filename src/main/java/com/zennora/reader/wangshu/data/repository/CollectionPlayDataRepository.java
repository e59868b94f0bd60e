/*
 * Records viewing history and adds or removes favourites for collection playback, reporting each
 * outcome through a DataResult.Result callback. Each method builds a JSON body, posts it through a
 * RecommentService from the shared RetrofitClient, switches threads with
 * RxAdapter.schedulersTransformer and registers the subscription with addDisposable under its own
 * tag, which cancelRequests clears. Successes are reported with status "0". Only ResponseThrowable
 * failures reach the callback, with null data and the error code as status.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.RecommentService;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class CollectionPlayDataRepository extends DataRepository {

    /**
     * Eagerly created single instance that getInstance returns.
     */
    public static final CollectionPlayDataRepository instance = new CollectionPlayDataRepository();

    public static CollectionPlayDataRepository getInstance() {
        return instance;
    }

    /**
     * Delegates to clearDisposables from DataRepository, which holds the subscriptions registered
     * here through addDisposable.
     */
    public void cancelRequests() {
        clearDisposables();
    }

    /**
     * Posts collection_id, feed_id and episode; handleResult unwraps the reply to a String, which
     * reaches the caller as the data of the result.
     */
    public void addCollectionHistory(long collectionId, long feedId, int episode, DataResult.Result<String> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("collection_id", collectionId);
            object.put("feed_id", feedId);
            object.put("episode", episode);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        RecommentService service = client.createService(RecommentService.class);
        addDisposable("key_tag_ws_add_collection_history", service.addHistory(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String lastEpisode) throws Exception {
                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(lastEpisode, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures other than ResponseThrowable are not passed on, so the caller
                        // may receive no result at all.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable re = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<String>(null, status));
                        }
                    }
                }));
    }

    /**
     * Same body and tag string as CollectionDataRepository.addFavorite, but the subscription is
     * registered on this repository's own instance.
     */
    public void addFavorite(long collectionId, long feedId, int episode, DataResult.Result<EmptyResponse> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("collection_id", collectionId);
            object.put("feed_id", feedId);
            object.put("episode", episode);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        RecommentService service = client.createService(RecommentService.class);
        // exceptionTransformer is composed rather than handleResult, so the subscriber gets the
        // EmptyResponse directly.
        addDisposable("key_tag_ws_add_favorite", service.addFavorite(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse response) throws Exception {
                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(response, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable re = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<EmptyResponse>(null, status));
                        }
                    }
                }));
    }

    /**
     * The feedId argument is sent as the body's only field, collection_id; no feed_id or episode
     * is posted for removal.
     */
    public void removeFavorite(String feedId, DataResult.Result<EmptyResponse> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("collection_id", feedId);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        RecommentService service = client.createService(RecommentService.class);
        addDisposable("key_tag_ws_remove_favorite", service.removeFavorite(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse response) throws Exception {
                        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                        result.onResult(new DataResult<>(response, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with the other calls here, only ResponseThrowable failures produce a
                        // callback, with null data and the error code as status.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable re = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult<EmptyResponse>(null, status));
                        }
                    }
                }));
    }

}
