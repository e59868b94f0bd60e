/*
 * Loads a user's personal page (profile info and a paged feed list) and follows that user. All
 * requests go through PersonalService, and results are sent to callbacks. The feed list and
 * profile calls use the result transformer and receive the unwrapped payload. followAuthor uses
 * the exception transformer instead and receives the whole BaseResponse. Each request registers
 * under its own key, and clearCache removes those three keys. Status codes differ by method: a
 * fixed "0", a code read from the response, or, on a ResponseThrowable, either its message or its
 * numeric code; other errors reach no callback.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.PersonalService;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCenterEntity;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class PersonalCenterRepository extends DataRepository {
    /**
     * Eager singleton that getInstance returns.
     */
    public static final PersonalCenterRepository instance = new PersonalCenterRepository();

    public static PersonalCenterRepository getInstance() {
        return instance;
    }

    /**
     * Removes the subscriptions under the keys used by fetchUserInfo, fetchFeedList and
     * followAuthor, in that order.
     */
    public void clearCache() {
        removeDisposable("key_tag_personal_user_info");
        removeDisposable("key_tag_personal_feed_list_info");
        removeDisposable("key_tag_follow_author");
    }

    /**
     * Requests feed entries for userId starting at offset. Here offset is a long, sent as a JSON
     * number, unlike the String offset in MineDataRepository.fetchCreations.
     */
    public void fetchFeedList(DataResult.Result<PersonalCenterEntity.DataBean> callback,
                              long userId, long offset) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("offset", offset);
            // The page size is fixed at 10 and is not a parameter.
            jsonObject.put("limit", 10);
        } catch (Exception ignore) {

        }
        addDisposable("key_tag_personal_feed_list_info",
                RetrofitClient.getInstance().createService(PersonalService.class)
                        .getFeedList(toRequestBody(jsonObject))
                        .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<PersonalCenterEntity.DataBean>() {
                            @Override
                            public void accept(PersonalCenterEntity.DataBean data) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                // Success reports the fixed code "0" together with the unwrapped
                                // DataBean.
                                callback.onResult(new DataResult<PersonalCenterEntity.DataBean>(data, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<PersonalCenterEntity.DataBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Follows userId. The callback's Integer data is 1 on success, or 0 on a ResponseThrowable.
     */
    public void followAuthor(long userId,
                              DataResult.Result<Integer> callback) {
        // exceptionTransformer takes the place of handleResult here, so the subscriber gets the
        // BaseResponse wrapper and its string payload is not used.
        addDisposable("key_tag_follow_author",
                RetrofitClient.getInstance().createService(PersonalService.class)
                        .followUser(userId)
                        .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
                        .subscribe(new Consumer<BaseResponse<String>>() {
                            @Override
                            public void accept(BaseResponse<String> baseResponse) throws Exception {
                                // The success flag is set to true, and the status code is copied
                                // from baseResponse.getCode().
                                ResponseStatus status = new ResponseStatus(String.valueOf(baseResponse.getCode()),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<Integer>(1, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    // Failure data is 0, not null, and the status carries the
                                    // numeric error code as text.
                                    callback.onResult(new DataResult<Integer>(0,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Loads the profile for userId. On success the status code is read from the returned bean's
     * own getCode; on a ResponseThrowable the status carries the error message.
     */
    public void fetchUserInfo(DataResult.Result<PersonalInfoBean> callback, long userId) {
        addDisposable("key_tag_personal_user_info",
                RetrofitClient.getInstance().createService(PersonalService.class)
                        .getPersonalInfo(userId).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<PersonalInfoBean>() {
                            @Override
                            public void accept(PersonalInfoBean personalInfoBean) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(personalInfoBean.getCode()),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<PersonalInfoBean>(personalInfoBean, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<PersonalInfoBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }
}
