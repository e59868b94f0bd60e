/*
 * Fetches collection data from the server and hands each outcome to a DataResult.Result callback
 * as data plus a ResponseStatus marked as coming from the network. Most methods post a JSON body
 * built with toRequestBody, while getHeightLoss and requestQuitRead pass their values as call
 * arguments. Each request gets a service from the shared RetrofitClient, switches threads with
 * RxAdapter.schedulersTransformer, and is registered with addDisposable under its own tag, and
 * cancelRequests clears these. getCollectionList also updates the free-VIP state stored in MMKV
 * from the server time in its response.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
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
import com.zennora.reader.wangshu.data.api.CollectionService;
import com.zennora.reader.wangshu.data.api.RecommentService;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class CollectionDataRepository extends DataRepository {

  /**
   * Eagerly created single instance that getInstance returns.
   */
  public static final CollectionDataRepository instance = new CollectionDataRepository();

    public static CollectionDataRepository getInstance() {
        return instance;
    }

    /**
     * The body holds position_order, collection_id, feed_id and action, taken from the arguments
     * as given.
     */
    public void getCollectionList(long orderPosition,long collectionId, long feedId, int action, DataResult.Result<CollectionParentBean> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("position_order", orderPosition);
            object.put("collection_id", collectionId);
            object.put("feed_id", feedId);
            object.put("action", action);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        CollectionService service = client.createService(CollectionService.class);
        addDisposable("key_tag_ws_collection_list", service.getCollectionDetail(toRequestBody(object))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.handleResult(baseResponse -> {
                // The consumer passed to handleResult is handed the BaseResponse, the only place
                // here where the server time is visible.
                updateFreeVipTime(baseResponse);
            }))
            .subscribe(collectionParentBean -> {
                    // The success status code comes from the bean's own code field rather than a
                    // fixed "0".
                    ResponseStatus status = new ResponseStatus(String.valueOf(collectionParentBean.getCode()), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(collectionParentBean, status));
                }, throwable -> {
                    // Only ResponseThrowable failures reach the callback; any other throwable ends
                    // the request with no result delivered, so a caller waiting on it hears
                    // nothing.
                    if (throwable instanceof ResponseThrowable) {
                        ResponseThrowable re = (ResponseThrowable) throwable;
                        ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<CollectionParentBean>(null, status));
                    }
                }
            ));
    }

    // Ends free VIP once the server time passes the stored finish time; otherwise hands the remaining time (ms) to the application.
    private static void updateFreeVipTime(BaseResponse baseResponse) {
        // Free VIP counts as expired only when the server time is strictly later than the stored
        // finish time; equal times fall through to the countdown with a delay of 0.
        if (baseResponse.getServer_time() > MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time")) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_is_free_vip", false);
        } else {
            // The stored times are in seconds and the countdown takes milliseconds: a finish time
            // of 1000 and a server time of 940 give 60, which starts as 60000.
            long delayTime = MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time") - baseResponse.getServer_time();
            ReaderApplication.getInstance().startFreeVipCountdown(delayTime * 1000L);
        }
    }

    /**
     * Posts collection_id and feed_id; as in getCollectionList, the status code comes from the
     * returned CollectionFrontBean.
     */
    public void getBasicInfo( long collectionId, long feedId, DataResult.Result<CollectionFrontBean> result) {
        JSONObject object = new JSONObject();
        try {
            object.put("collection_id", collectionId);
            object.put("feed_id", feedId);
        } catch (Exception de) {
        }
        RetrofitClient client = RetrofitClient.getInstance();
        CollectionService service = client.createService(CollectionService.class);
        addDisposable("key_tag_ws_collection_basic_info", service.getCollectionFront(toRequestBody(object))
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.handleResult())
            .subscribe(collectionHeightLossBeans -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(collectionHeightLossBeans.getCode()), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(collectionHeightLossBeans, status));
                }, throwable -> {
                    if (throwable instanceof ResponseThrowable) {
                        ResponseThrowable re = (ResponseThrowable) throwable;
                        ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<CollectionFrontBean>(null, status));
                    }
                }
            ));
    }

    /**
     * Passes the ids straight to getCollectionFinish instead of building a JSON body; a successful
     * list is always reported with status "0".
     */
    public void getHeightLoss(long collectionId, long feedId, DataResult.Result<List<CollectionHeightLossBean>> result) {

        RetrofitClient client = RetrofitClient.getInstance();
        CollectionService service = client.createService(CollectionService.class);
        addDisposable("key_tag_ws_collection_height_loss", service.getCollectionFinish(collectionId, feedId)
            .compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.handleResult())
            .subscribe(collectionHeightLossBeans -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    result.onResult(new DataResult<>(collectionHeightLossBeans, status));
                }, throwable -> {
                    if (throwable instanceof ResponseThrowable) {
                        ResponseThrowable re = (ResponseThrowable) throwable;
                        ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<List<CollectionHeightLossBean>>(null, status));
                    }
                }
            ));
    }

    /**
     * page and size are forwarded as given; unlike the other methods here, every failure produces
     * a callback.
     */
    public void requestQuitRead(long collectionId, long feedId, int page, int size, DataResult.Result<List<QuitRecommendVideoBean>> result) {
        RetrofitClient client = RetrofitClient.getInstance();
        CollectionService service = client.createService(CollectionService.class);
        addDisposable("key_tag_request_quit_read", service.getCollectionQuitRecommend(collectionId, feedId, page, size).compose(RxAdapter.schedulersTransformer())
            .compose(RxAdapter.handleResult())
            .subscribe(list -> {
                ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
                result.onResult(new DataResult<>(list, status));
            }, throwable -> {
                if (throwable instanceof ResponseThrowable) {
                    ResponseThrowable re = (ResponseThrowable) throwable;
                    ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                    result.onResult(new DataResult<List<QuitRecommendVideoBean>>(null, status));
                } else {
                    // Errors that are not ResponseThrowable are reported with code "-1", so the
                    // caller still learns of the failure.
                    ResponseStatus status = new ResponseStatus("-1", false, ResultSource.NETWORK);
                    result.onResult(new DataResult<List<QuitRecommendVideoBean>>(null, status));
                }
            }));
    }

    /**
     * Delegates to clearDisposables from DataRepository, which holds the subscriptions registered
     * here through addDisposable.
     */
    public void cancelRequests() {
        clearDisposables();
    }

    /**
     * Posts collection_id, feed_id and episode, the same body and tag string as
     * CollectionPlayDataRepository.addFavorite.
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
        // This chain composes exceptionTransformer rather than handleResult, and the subscriber
        // takes the EmptyResponse itself, reported with status "0".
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
                    // As in the other methods here, a failure that is not a ResponseThrowable
                    // delivers no callback.
                    if (throwable instanceof ResponseThrowable) {
                        ResponseThrowable re = (ResponseThrowable) throwable;
                        ResponseStatus status = new ResponseStatus(String.valueOf(re.code), false, ResultSource.NETWORK);
                        result.onResult(new DataResult<EmptyResponse>(null, status));
                    }
                }
            }));
    }
}
