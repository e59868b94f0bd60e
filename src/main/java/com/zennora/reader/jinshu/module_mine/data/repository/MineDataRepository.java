/*
 * Manages the user's own creations. It can list them by publish state, delete one, and like,
 * unlike, collect or uncollect one. Each method builds a JSON body, posts it through MineService
 * with the scheduler and result transformers, and reports to a callback. The four toggle methods
 * change the passed-in item only after the server accepts the call, then return that same object,
 * so any list holding it sees the new state. All six methods register under
 * "key_tag_publish_creation". A ResponseThrowable gives null data with the message as the status
 * code, and other errors reach no callback.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.MineService;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class MineDataRepository extends DataRepository {

    /**
     * Eager singleton that getInstance returns.
     */
    public static final MineDataRepository instance = new MineDataRepository();
    public static MineDataRepository getInstance() {
        return instance;
    }

    /**
     * Removes subscriptions under four keys. Every request method in this class registers under
     * "key_tag_publish_creation", the first of them.
     */
    public void clearCache() {
        removeDisposable("key_tag_publish_creation");
        removeDisposable("key_tag_delete_creation");
        removeDisposable("key_tag_collect_creation");
        removeDisposable("key_tag_uncollect_creation");
    }

    /**
     * Requests one page of creations starting at offset, which is sent as a JSON string value.
     * isPublish is sent unchanged as is_publish.
     */
    public void fetchCreations(DataResult.Result<ManagePublishResponseBean> callback,
                               String offset, int isPublish) {
        JSONObject jo = new JSONObject();
        try {
            // The page size is fixed at 20 and is not a parameter.
            jo.put("limit", 20);
            jo.put("offset", offset);
            jo.put("is_publish", isPublish);
        } catch (Exception ignore) {

        }
        // Registered under the shared creation key; every later method in this class reuses this
        // same key.
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .getPublishList(toRequestBody(jo)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<ManagePublishResponseBean>() {
                            @Override
                            public void accept(ManagePublishResponseBean publishList) throws Exception {
                                // Unlike the other methods here, the status code comes from the
                                // response bean's own getCode rather than a fixed "0".
                                ResponseStatus status = new ResponseStatus(String.valueOf(publishList.getCode()),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<ManagePublishResponseBean>(publishList, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<ManagePublishResponseBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Deletes the creation whose id is sent as feed_id. On success the callback receives the same
     * item that was passed in, and the String payload of the response is ignored.
     */
    public void deleteCreation(DataResult.Result<ManagePublishResponseBean.DataBean> callback,
                               ManagePublishResponseBean.DataBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            // item must be non-null, because getId is read before any request is made.
            jsonObject.put("feed_id", item.getId());
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .deleteFeed(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String unused) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // The data is the caller's own object, not anything parsed from
                                // the server.
                                callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(item, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Likes a creation by sending subject_type 1, the item's id as subject_id and its user_id as
     * addition_id.
     */
    public void likeCreation(DataResult.Result<ManagePublishResponseBean.DataBean> callback,
                             ManagePublishResponseBean.DataBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", item.getId());
            jsonObject.put("addition_id", item.getUser_id());
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .likeItem(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String unused) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // The item is changed only here, after success, so a failed
                                // request leaves its like state and count untouched.
                                item.setIs_like(1);
                                // Increment with a floor. For example, 4 becomes 5, but a negative
                                // count such as -1 is set straight to 1 instead of stepping to 0.
                                item.setLike_count(item.getLike_count()>=0?item.getLike_count()+1:1);
                                callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(item, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    // On failure the data is null rather than the item, so the
                                    // caller needs its own reference to know which entry the error
                                    // belongs to.
                                    callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Unlikes a creation. It sends the same three body fields as likeCreation, but posts them to
     * dislikeItem.
     */
    public void unlikeCreation(DataResult.Result<ManagePublishResponseBean.DataBean> callback,
                               ManagePublishResponseBean.DataBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", item.getId());
            jsonObject.put("addition_id", item.getUser_id());
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .dislikeItem(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String unused) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // Flag and count change only after the server accepts the call.
                                item.setIs_like(0);
                                // Decrement that never goes below zero. For example, 3 becomes 2,
                                // while 0 or any negative count becomes 0.
                                item.setLike_count(item.getLike_count()>0?item.getLike_count()-1:0);
                                callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(item, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Collects a creation. The body is identical to the like request, and only the endpoint and
     * the fields updated on success differ.
     */
    public void collectCreation(DataResult.Result<ManagePublishResponseBean.DataBean> callback,
                                ManagePublishResponseBean.DataBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", item.getId());
            jsonObject.put("addition_id", item.getUser_id());
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .collectItem(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String unused) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // Only the collect flag and count change here; the like fields
                                // stay as they were.
                                item.setIs_collect(1);
                                // Same floor rule as the like count. For example, 7 becomes 8, and
                                // a negative count becomes 1.
                                item.setCollect_count(item.getCollect_count()>=0?item.getCollect_count()+1:1);
                                callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(item, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Reverses collectCreation through uncollectItem, using the same body fields.
     */
    public void uncollectCreation(DataResult.Result<ManagePublishResponseBean.DataBean> callback,
                                  ManagePublishResponseBean.DataBean item) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 1);
            jsonObject.put("subject_id", item.getId());
            jsonObject.put("addition_id", item.getUser_id());
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_publish_creation",
                RetrofitClient.getInstance().createService(MineService.class)
                        .uncollectItem(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String unused) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                item.setIs_collect(0);
                                // Clamped at zero. For example, 1 becomes 0, 0 stays 0, and a
                                // negative count is set to 0.
                                item.setCollect_count(item.getCollect_count()>0?item.getCollect_count()-1:0);
                                callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(item, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<ManagePublishResponseBean.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }
}
