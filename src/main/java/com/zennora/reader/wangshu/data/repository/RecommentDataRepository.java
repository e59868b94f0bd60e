/*
 * Singleton repository for the recommendation calls. Each method builds a JSON body, creates a
 * RecommentService through RetrofitClient, applies the RxAdapter scheduler transformer plus a
 * result or exception transformer, and subscribes consumers that turn the outcome into a
 * DataResult for the caller's callback. Success uses status code "0"; a ResponseThrowable yields
 * null data with its code, and any other throwable reaches no callback. Every subscription is
 * registered with addDisposable under a string tag, and release() hands cleanup to
 * clearDisposables. loadRecomments also updates stored free-ad state from the response's server
 * time.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.RecommentService;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class RecommentDataRepository extends DataRepository {

    /**
     * Created eagerly; getInstance returns this same object, so every caller's subscriptions are
     * registered on one repository.
     */
    public static final RecommentDataRepository INSTANCE = new RecommentDataRepository();

    public static RecommentDataRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Delegates to the base class's clearDisposables, which manages the disposables passed to
     * addDisposable below.
     */
    public void release() {
        clearDisposables();
    }

    /**
     * The body is built from page and limit, e.g. page 2 and limit 10 give {"page":2,"limit":10};
     * the unwrapped list reaches result with code "0", or null data with the server code on a
     * ResponseThrowable.
     */
    public void loadRecomments(long channelId, int page, int limit, final DataResult.Result<List<RecommentContentBean>> result) {
        JSONObject json = new JSONObject();
        // The empty catch exists only because put declares a checked JSONException; if it ever
        // fired, the request would go out without the fields after the failing put.
        try {
            json.put("page", page);
            json.put("limit", limit);
        } catch (Exception e) {

        }
        // handleResult is given a BaseResponseHandle whose handle method receives the whole
        // BaseResponse rather than the unwrapped list, which is how server_time is reachable here.
        Disposable disposable = RetrofitClient.getInstance()
                .createService(RecommentService.class)
                .getHomeIndex(toRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.handleResult(new RxAdapter.BaseResponseHandle<List<RecommentContentBean>>() {
                    @Override
                    public void handle(BaseResponse<List<RecommentContentBean>> t) {
                        // Uses the server's clock, not the device's, against the stored finish
                        // time; once server_time is past it, mmkv_key_is_free_vip is set to false.
                        // Equal values fall to the else branch and start a zero-length countdown.
                        if (t.getServer_time() > MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time")) {
                            //vip用户免广过期
                            MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", false);
                        } else {
                            // Remaining time is finish minus server time, e.g. finish 5000 and
                            // server 4940 give 60, which is multiplied by 1000 to 60000 before
                            // being passed to startFreeVipCountdown.
                            long timeDiff = MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time") - t.getServer_time();
                            ReaderApplication.getInstance().startFreeVipCountdown(timeDiff * 1000);
                        }
                    }
                }))
                .subscribe(new Consumer<List<RecommentContentBean>>() {
                    @Override
                    public void accept(List<RecommentContentBean> contentBeans) throws Exception {
                        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        result.onResult(new DataResult(contentBeans, status));
                    }
                }, throwable -> handleError(result, throwable));

        // The tag is a constant string, so every loadRecomments call on this singleton registers
        // under the same key.
        addDisposable("key_tag_recomment_data", disposable);
    }

    /**
     * Posts collection_id, feed_id and episode to the addHistory endpoint; handleResult unwraps
     * the response to the String delivered to result.
     */
    public void addCollectionHistory(long collectionId, long feedId, int episode, final DataResult.Result<String> result) {
        JSONObject json = new JSONObject();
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
                        // Same mapping as handleError: a ResponseThrowable with code 401 gives
                        // status "401" with false and null data; anything else is dropped without
                        // notifying result.
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult(null, status));
                        }
                    }
                });

        addDisposable("key_tag_ws_add_collection_history", disposable);
    }

    /**
     * Static and typed on a raw DataResult.Result so the loadRecomments lambda can pass its typed
     * callback; a non-ResponseThrowable leaves result uncalled.
     */
    public static void handleError(DataResult.Result result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
            result.onResult(new DataResult(null, status));
        }
    }

    /**
     * Sends the same three fields as addCollectionHistory but uses exceptionTransformer instead of
     * handleResult, so the subscriber gets the EmptyResponse object itself and forwards it as the
     * data.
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

        addDisposable("key_tag_ws_add_favorite", disposable);
    }

    /**
     * collectionId arrives as a String and is put as a JSON string, e.g. "42" gives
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
                        if (throwable instanceof ResponseThrowable) {
                            ResponseThrowable resposeThrowable = (ResponseThrowable) throwable;
                            ResponseStatus status = new ResponseStatus(String.valueOf(resposeThrowable.code), false, ResultSource.NETWORK);
                            result.onResult(new DataResult(null, status));
                        }
                    }
                });

        // Registered so release() can dispose a removal that has not yet finished.
        addDisposable("key_tag_ws_remove_favorite", disposable);
    }
}
