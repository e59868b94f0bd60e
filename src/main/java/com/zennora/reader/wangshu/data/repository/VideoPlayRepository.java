/*
 * Singleton repository for three network calls: addCollectionHistory posts its body through
 * handleResult, while addFavorite and removeFavorite go through exceptionTransformer and deliver
 * the EmptyResponse itself. Each builds a JSON body, creates a RecommentService through
 * RetrofitClient, and maps the outcome into a DataResult with code "0" on success or the
 * ResponseThrowable's code on failure; other throwables never reach the callback. Each
 * subscription is registered with addDisposable under a fixed tag.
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class VideoPlayRepository extends DataRepository {

    /**
     * Single shared instance returned by getInstance, so all callers' subscriptions are registered
     * with this one object.
     */
    public static final VideoPlayRepository INSTANCE = new VideoPlayRepository();

    public static VideoPlayRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Body example: collectionId 7, feedId 3, episode 12 give
     * {"collection_id":7,"feed_id":3,"episode":12}; handleResult then unwraps the response to the
     * String passed to result.
     */
    public void addCollectionHistory(long collectionId, long feedId, int episode, final DataResult.Result<String> result) {
        JSONObject json = new JSONObject();
        // The empty catch exists only because put declares a checked JSONException; a failure
        // would send whichever fields were already set.
        try {
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
            json.put("episode", episode);
        } catch (Exception e) {

        }

        Disposable disposable = RetrofitClient.getInstance()
                .createService(RecommentService.class)
                .addHistory(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult())
                .subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                result.onResult(new DataResult(s, status));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A ResponseThrowable with code 404 becomes null data with status "404", false,
                // NETWORK; other failures end here without notifying result.
                if (throwable instanceof ResponseThrowable) {
                    ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
                    ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
                    result.onResult(new DataResult(null, status));
                }
            }
        });

        // Same tag string as RecommentDataRepository's history call, but registered through this
        // repository's own addDisposable.
        addDisposable("key_tag_ws_add_collection_history", disposable);
    }

    /**
     * exceptionTransformer takes the place of handleResult, so the stream emits the EmptyResponse
     * object, which becomes the DataResult data on success.
     */
    public void addFavorite(long collectionId, long feedId, int episode, final DataResult.Result<EmptyResponse> result) {
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
            json.put("episode", episode);
        } catch (Exception e) {

        }

        Disposable disposable = RetrofitClient.getInstance()
                .createService(RecommentService.class)
                .addFavorite(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse response) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult(response, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult(null, status));
                        }
                    }
                });

        // This tag is distinct from the key_tag_ws_add_favorite tag used by
        // RecommentDataRepository.
        addDisposable("key_tag_ws_video_play_add_favorite", disposable);
    }

    /**
     * collectionId is a String, so collection_id goes out as a JSON string, e.g. "42" gives
     * {"collection_id":"42"}, whereas addFavorite sends a number.
     */
    public void removeFavorite(String collectionId, final DataResult.Result<EmptyResponse> result) {
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
        } catch (Exception e) {

        }

        Disposable disposable = RetrofitClient.getInstance()
                .createService(RecommentService.class)
                .removeFavorite(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse response) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult(response, status));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure mapping as the other error consumers: only a
                        // ResponseThrowable produces a callback, carrying its code and null data.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult(null, status));
                        }
                    }
                });

        // Shares its tag string with RecommentDataRepository.removeFavorite and is registered so
        // the base repository can dispose the request.
        addDisposable("key_tag_ws_remove_favorite", disposable);
    }
}
