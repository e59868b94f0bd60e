/*
 * Sends the account requests of the mine module (recommended avatars, one page of followed users,
 * and a profile update) through AccountService and hands each outcome to a caller's
 * DataResult.Result callback. Every request follows the same chain. It creates the service from
 * RetrofitClient, applies the scheduler transformer and then the result transformer, subscribes,
 * and registers the subscription with addDisposable under a string key that clearCache later
 * removes by name. A success wraps the payload in a status with code "0", success true and network
 * source. A ResponseThrowable becomes null data with the error message in the status code slot,
 * and any other throwable reaches no callback at all.
 */
package com.zennora.reader.jinshu.module_mine.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_mine.data.api.AccountService;
import com.zennora.reader.jinshu.module_mine.data.bean.FollowBean;
import com.zennora.reader.jinshu.module_mine.data.bean.MineAvatarBean;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONObject;

public class AccountDataRepository extends DataRepository {

    /**
     * Eagerly built shared instance that getInstance returns, so every caller registers its
     * requests on this one object.
     */
    public static final AccountDataRepository instance = new AccountDataRepository();
    public static AccountDataRepository getInstance() {
        return instance;
    }

    /**
     * Removes, by key, the subscriptions the three request methods register; each key here matches
     * exactly one method below.
     */
    public void clearCache() {
        removeDisposable("key_tag_modify_userinfo");
        removeDisposable("key_tag_recommend_avatars");
        removeDisposable("key_tag_follow_list");
    }

    /**
     * Requests the recommended avatar list. On success the callback gets the list; on a
     * ResponseThrowable it gets null data and the error message as the status code.
     */
    public void fetchRecommendAvatars(DataResult.Result<List<MineAvatarBean>> callback) {
        addDisposable("key_tag_recommend_avatars",
                RetrofitClient.getInstance().createService(AccountService.class)
                        .getAvatars().compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<List<MineAvatarBean>>() {
                            @Override
                            public void accept(List<MineAvatarBean> list) throws Exception {
                                // The success status always uses the fixed code "0" rather than
                                // any code sent by the server.
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<List<MineAvatarBean>>(list, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only a ResponseThrowable is reported. Any other error type ends
                                // the stream without calling the callback, so a caller waiting for
                                // a result may never get one.
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<List<MineAvatarBean>>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Loads one page of the follow list. offset, limit and the nickname keyword go to the service
     * unchanged.
     */
    public void fetchFollowList(int offset, int limit, String keyword, DataResult.Result<FollowBean> callback) {
        // Registered under the follow-list key, which clearCache removes along with the other two
        // account keys.
        addDisposable("key_tag_follow_list",
                RetrofitClient.getInstance().createService(AccountService.class)
                        .getFollowingList(offset, limit, keyword).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<FollowBean>() {
                            @Override
                            public void accept(FollowBean vertical) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<FollowBean>(vertical, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<FollowBean>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * Sends all five profile fields in one request body and passes the UserInfo returned by the
     * service to the callback.
     */
    public void modifyUserInfo(DataResult.Result<UserInfo> callback,
                               String nickName,
                               String headImageUrl, int sex, String birth, String signature) {
        // Builds the body under the keys nickname, avatar, gender (an int), birthday and intro. In
        // org.json, putting a null value removes the key, so a null argument is left out of the
        // body rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        // Any exception from put is swallowed, and the request is still sent with the keys that
        // were added before it.
        try {
            jsonObject.put("nickname", nickName);
            jsonObject.put("avatar", headImageUrl);
            jsonObject.put("gender", sex);
            jsonObject.put("birthday", birth);
            jsonObject.put("intro", signature);
        } catch (Exception ignore) {

        }
        // toRequestBody, inherited from DataRepository, turns the JSON object into the body passed
        // to modifyUser. The result arrives through the same success and error shape as the other
        // methods.
        addDisposable("key_tag_modify_userinfo",
                RetrofitClient.getInstance().createService(AccountService.class)
                        .modifyUser(toRequestBody(jsonObject)).compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0),
                                        true, ResultSource.NETWORK);
                                callback.onResult(new DataResult<UserInfo>(userInfo, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    callback.onResult(new DataResult<UserInfo>(null,
                                            new ResponseStatus(((ResponseThrowable) throwable).getMessage(),
                                                    false, ResultSource.NETWORK)));
                                }
                            }
                        }));

    }
}
