/*
 * Runs the share module's network calls and reports each outcome through a DataResult.Result
 * callback. Each method builds a ShareService from RetrofitClient, applies RxAdapter's scheduler
 * transformer and then a result transformer, subscribes, and hands the subscription to
 * addDisposable under a fixed key per operation. Success wraps the data in a DataResult whose
 * ResponseStatus carries a code string, a true flag and ResultSource.NETWORK; a ResponseThrowable
 * becomes the same shape with its code and a false flag. One shared instance is created when the
 * class loads.
 */
package com.zennora.reader.jinshu.module_share.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_share.data.api.ShareService;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class ShareDataRepository extends DataRepository {
    public static final ShareDataRepository instance = new ShareDataRepository();
    public static ShareDataRepository getInstance() {
        return instance;
    }

    /**
     * Success yields data 1 with the response code as a string, so code 200 gives status "200"; a
     * ResponseThrowable yields data 0 with the error code and a false flag. Other throwables
     * produce no callback.
     */
    public void followAuthor(long userId, DataResult.Result<Integer> result) {
        addDisposable("key_tag_share_follow_author",
                RetrofitClient.getInstance().createService(ShareService.class)
                        .follow(userId)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(new Consumer<BaseResponse<String>>() {
                            @Override
                            public void accept(BaseResponse<String> response) throws Exception {
                                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(response.getCode()), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<>(1, responseStatus));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                                    ResponseStatus responseStatus = new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK);
                                    result.onResult(new DataResult<>(0, responseStatus));
                                }
                            }
                        })
        );
    }

    /**
     * Unlike followAuthor, data is 0 on success as well as on failure, so callers can tell the
     * outcomes apart only by the status flag, true for success.
     */
    public void unfollowAuthor(long userId, final DataResult.Result<Integer> result) {
        addDisposable("key_tag_share_unfollow_author",
                RetrofitClient.getInstance().createService(ShareService.class)
                        .unfollow(userId)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(new Consumer<BaseResponse<String>>() {
                            @Override
                            public void accept(BaseResponse<String> response) throws Exception {
                                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(response.getCode()), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<>(0, responseStatus));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                                    ResponseStatus responseStatus = new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK);
                                    result.onResult(new DataResult<>(0, responseStatus));
                                }
                            }
                        })
        );
    }

    /**
     * Builds a JSON body from the five arguments, sent through toRequestBody. Example: subjectType
     * 1, subjectId 42, additionId 0, title "t", platformId 2 posts subject_type, subject_id,
     * addition_id, title and platform_id with those values.
     */
    public void submitShare(int subjectType, long subjectId, long additionId ,String title, int platformId, DataResult.Result<Boolean> result) {
        JSONObject params = new JSONObject();
        try {
            params.put("subject_type", subjectType);
            params.put("subject_id", subjectId);
            params.put("addition_id", additionId);
            params.put("title", title);
            params.put("platform_id", platformId);
        } catch (Exception e) {}
        addDisposable("key_tag_share_submit_uc",
                RetrofitClient.getInstance().createService(ShareService.class)
                        .submitUc(toRequestBody(params))
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean data) throws Exception {
                                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<>(data, responseStatus));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                                    ResponseStatus responseStatus = new ResponseStatus(String.valueOf(responseThrowable.code), false, ResultSource.NETWORK);
                                    // Failure reports null data with the error code; as in the
                                    // other methods, only ResponseThrowable errors reach the
                                    // callback.
                                    result.onResult(new DataResult<>(null, responseStatus));
                                }
                            }
                        })
        );
    }

}
