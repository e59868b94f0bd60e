/*
 * Turns the login endpoints of LoginService into callback-style calls that report back through
 * DataResult.Result. Each login flow first gets a login response and saves its token through
 * UserAccountUtils. It then chains a user-info request that records the server time offset and the
 * current elapsed realtime, and joins both replies into one UserInfoAndToken. The password-setting
 * and SMS-sending calls are single requests with no chained step. Every request body is built by
 * buildJsonBody. Success is reported with status "0", and a ResponseThrowable failure is reported
 * with a message or code, in both cases with ResultSource.NETWORK.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.LoginRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UserInfoAndToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.http.ExceptionHandle;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-call state; its only shared state is the token, time offset and elapsed time
 * written into UserAccountUtils. A later login therefore overwrites the values written by an
 * earlier one.
 */
public class LoginRepository {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking. Because the field is public, callers may also read it directly.
     */
    public static final LoginRepository instance = new LoginRepository();

    /**
     * 单例
     */
    public static LoginRepository getInstance() {
        return instance;
    }


    /**
     * Needs no credentials: getLoginInfo is called with no body, and its result feeds the same
     * token-then-user-info chain as the other login methods. The callback fires at most once: with
     * the joined result on success, or with a null value and the error message on a
     * ResponseThrowable.
     */
    public void autoLogin(final DataResult.Result<UserInfoAndToken> callback) {
        // A new LoginService is created through RetrofitClient for each request. The finished
        // chain goes through RxAdapter's exception and scheduler transformers before subscribing,
        // and the subscription is not kept.
        RetrofitClient.getInstance().createService(LoginService.class)
                .getLoginInfo()
                .flatMap(new Function<BaseResponse<LoginRespBean.DataBean>, Observable<UserInfoAndToken>>() {
                    @Override
                    public Observable<UserInfoAndToken> apply(final BaseResponse<LoginRespBean.DataBean> dataBeanBaseResponse) throws Exception {

                        // The object is created inside the outer flatMap and captured by the inner
                        // one, so the token half is filled before the user-info half. One instance
                        // lives per call.
                        final UserInfoAndToken token = new UserInfoAndToken();
                        token.setTokenInfo(dataBeanBaseResponse.getResult());

                        //根据response设置token
                        LogUtils.d("请求排查","login中当前准备存储的token是：");
                        // The token is saved before the user-info request is started. If the login
                        // reply has a null result, the call to getResult().getToken() throws
                        // inside flatMap, and the error goes to the error consumer instead of
                        // reaching the user-info step.
                        UserAccountUtils.setToken(dataBeanBaseResponse.getResult().getToken());

                        //去获取用户信息
                        return RetrofitClient.getInstance().createService(LoginService.class)
                                .getUserInfo()
                                .flatMap(new Function<BaseResponse<UserInfo>, Observable<UserInfoAndToken>>() {
                                    @Override
                                    public Observable<UserInfoAndToken> apply(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {

                                        // Multiplying by the long literal 1000L keeps the product
                                        // in long arithmetic, so an int time value cannot
                                        // overflow. For example, a value of 5 is stored as 5000.
                                        UserAccountUtils.setTimeOffset(userInfoBaseResponse.getServer_time() * 1000L);
                                        // Saved together with the offset. Elapsed realtime keeps
                                        // counting across wall-clock changes, so later code can
                                        // add the time passed since login to the stored offset.
                                        UserAccountUtils.setLoginElapsedTime(SystemClock.elapsedRealtime());

                                        // Only the user-info result is copied. Any other fields of
                                        // that response besides the server time are dropped here.
                                        token.setUserInfo(userInfoBaseResponse.getResult());
                                        return Observable.just(token);
                                    }
                                });
                    }
                })
                .compose(RxAdapter.<UserInfoAndToken>exceptionTransformer())
                .compose(RxAdapter.<UserInfoAndToken>schedulersTransformer())
                .subscribe(new Consumer<UserInfoAndToken>() {
                               @Override
                               public void accept(UserInfoAndToken result) throws Exception {
                                   // Success is shown by the string "0" plus the true flag;
                                   // failures carry the error text in the same field instead.
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   callback.onResult(new DataResult<>(result, responseStatus));
                               }
                           }


                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The callback is invoked only for ResponseThrowable; any other
                                // throwable reaches this consumer and no result is delivered.
                                if (throwable instanceof ResponseThrowable) {
                                    String errMsg = ((ResponseThrowable) throwable).getMessage();
                                    callback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));

                                }
                            }
                        });

    }

    /**
     * Serialises parameters into a JSON request body. org.json values are converted with their own
     * toString, while any other object is converted by Gson.
     */
    public RequestBody buildJsonBody(Object params) {
        String json;
        // Checks for both JSONObject and JSONArray, because Gson would serialise the internal
        // fields of these classes instead of producing the JSON text they hold.
        if(params instanceof JSONObject ||params instanceof JSONArray){
            json = params==null ? "" : params.toString();
        }else{
            // A new Gson is made on each call. A null params value fails both instanceof checks
            // and is serialised by Gson as "null".
            Gson gson = new Gson();
            json = gson.toJson(params);
        }
        // The JSON string is turned into bytes with getBytes(), which uses the platform default
        // charset. The media type declares UTF-8.
        return RequestBody.create(json.getBytes(), MediaType.parse("application/json; charset=utf-8"));
    }

    /**
     * Differs from the other login flows in two ways. handleResult unwraps the response before
     * flatMap, so the lambda receives the DataBean directly. Errors are also reported by API code
     * when one can be found in the cause chain.
     */
    public void loginByPassword(String mobile, String passwd, final DataResult.Result<UserInfoAndToken> callback) {

        // Any JSONException from put is swallowed, so a failed put just leaves that key out of the
        // body.
        JSONObject parameter = new JSONObject();
        try {
            parameter.put("mobile", mobile);
            parameter.put("passwd", passwd);
        } catch (Exception e) {
        }

        // handleResult is applied before flatMap, so the user-info request starts only after the
        // password login result has passed through it.
        RetrofitClient.getInstance().createService(LoginService.class)
                .passwordLogin(buildJsonBody(parameter))
                .compose(RxAdapter.<LoginRespBean.DataBean>handleResult())
                .flatMap(new Function<LoginRespBean.DataBean, Observable<UserInfoAndToken>>() {
                    @Override
                    public Observable<UserInfoAndToken> apply(final LoginRespBean.DataBean dataBean) throws Exception {

                        final UserInfoAndToken token = new UserInfoAndToken();
                        token.setTokenInfo(dataBean);

                        //根据response设置token
                        LogUtils.d("请求排查","login中当前准备存储的token是：");
                        // Uses dataBean directly, because handleResult has already unwrapped the
                        // BaseResponse.
                        UserAccountUtils.setToken(dataBean.getToken());

                        //去获取用户信息
                        return RetrofitClient.getInstance().createService(LoginService.class)
                                .getUserInfo()
                                .flatMap(new Function<BaseResponse<UserInfo>, Observable<UserInfoAndToken>>() {
                                    @Override
                                    public Observable<UserInfoAndToken> apply(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {

                                        // Uses the same conversion as the other flows, so for
                                        // example a server time of 5 is stored as 5000.
                                        UserAccountUtils.setTimeOffset(userInfoBaseResponse.getServer_time() * 1000L);
                                        UserAccountUtils.setLoginElapsedTime(SystemClock.elapsedRealtime());

                                        token.setUserInfo(userInfoBaseResponse.getResult());
                                        return Observable.just(token);

                                    }
                                });
                    }
                })
                .compose(RxAdapter.<UserInfoAndToken>exceptionTransformer())
                .compose(RxAdapter.<UserInfoAndToken>schedulersTransformer())
                .subscribe(new Consumer<UserInfoAndToken>() {
                               @Override
                               public void accept(UserInfoAndToken result) throws Exception {
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   callback.onResult(new DataResult<>(result, responseStatus));
                               }
                           }


                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only ResponseThrowable is reported. Other throwables do not
                                // reach the callback.
                                if (throwable instanceof ResponseThrowable) {
                                    ResponseThrowable responseThrowable = (ResponseThrowable) throwable;
                                    // Looks two levels down the cause chain for the ApiException
                                    // produced while the result was handled. If it is found, its
                                    // numeric code is passed on instead of the message.
                                    if (responseThrowable.getCause().getCause() != null&& responseThrowable.getCause().getCause() instanceof ExceptionHandle.ApiException) {
                                        ExceptionHandle.ApiException apiException = (ExceptionHandle.ApiException) responseThrowable.getCause().getCause();
                                        // The code goes into the same status field that holds "0"
                                        // on success. For example, an ApiException with code 1001
                                        // is delivered as the string "1001" with the flag false.
                                        callback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(String.valueOf(apiException.code()), false, ResultSource.NETWORK)));
                                    } else {
                                        // Used when the nested cause is missing or is not an
                                        // ApiException, such as a network failure.
                                        String errMsg = responseThrowable.getMessage();
                                        callback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));
                                    }
                                }
                            }
                        });

    }

    /**
     * Sends only the new password; no token is added to this body. The reply is handed to the
     * callback as an EmptyResponse, with no chained request.
     */
    public void setPassword(String passwd, final DataResult.Result<EmptyResponse> callback) {

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("passwd", passwd);
        } catch (Exception e) {
        }

        // No handleResult step is used here. The raw EmptyResponse from the service goes straight
        // to the exception and scheduler transformers.
        RetrofitClient.getInstance().createService(LoginService.class)
                .setPassword(buildJsonBody(parameter))
                .compose(RxAdapter.<EmptyResponse>exceptionTransformer())
                .compose(RxAdapter.<EmptyResponse>schedulersTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse result) throws Exception {
                        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        callback.onResult(new DataResult<>(result, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As in the other flows, a failure is reported only when the throwable is
                        // a ResponseThrowable.
                        if (throwable instanceof ResponseThrowable) {
                            String errMsg = ((ResponseThrowable) throwable).getMessage();
                            callback.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));

                        }
                    }
                });

    }


    /**
     * Sends the two gy values under the keys "gyuid" and "gytoken". From there it follows the same
     * token-then-user-info chain and error reporting as autoLogin.
     */
    public void loginByGyToken(String gyuid, String gytoken, final DataResult.Result<UserInfoAndToken> callback) {

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("gyuid", gyuid);
            parameter.put("gytoken", gytoken);
        } catch (Exception e) {
        }

        // The raw BaseResponse reaches flatMap without handleResult, so a reply with a null result
        // fails at getResult().getToken().
        RetrofitClient.getInstance().createService(LoginService.class)
                .gyLogin(buildJsonBody(parameter))
                .flatMap(new Function<BaseResponse<LoginRespBean.DataBean>, Observable<UserInfoAndToken>>() {
                    @Override
                    public Observable<UserInfoAndToken> apply(final BaseResponse<LoginRespBean.DataBean> dataBeanBaseResponse) throws Exception {

                        final UserInfoAndToken token = new UserInfoAndToken();
                        token.setTokenInfo(dataBeanBaseResponse.getResult());

                        //根据response设置token
                        LogUtils.d("请求排查","login中当前准备存储的token是：");
                        UserAccountUtils.setToken(dataBeanBaseResponse.getResult().getToken());

                        //去获取用户信息
                        return RetrofitClient.getInstance().createService(LoginService.class)
                                .getUserInfo()
                                .flatMap(new Function<BaseResponse<UserInfo>, Observable<UserInfoAndToken>>() {
                                    @Override
                                    public Observable<UserInfoAndToken> apply(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {

                                        UserAccountUtils.setTimeOffset(userInfoBaseResponse.getServer_time() * 1000L);
                                        UserAccountUtils.setLoginElapsedTime(SystemClock.elapsedRealtime());


                                        token.setUserInfo(userInfoBaseResponse.getResult());
                                        return Observable.just(token);
                                    }
                                });
                    }
                })
                .compose(RxAdapter.<UserInfoAndToken>exceptionTransformer())
                .compose(RxAdapter.<UserInfoAndToken>schedulersTransformer())
                .subscribe(new Consumer<UserInfoAndToken>() {
                               @Override
                               public void accept(UserInfoAndToken result) throws Exception {
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   callback.onResult(new DataResult<>(result, responseStatus));
                               }
                           }


                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (throwable instanceof ResponseThrowable) {
                                    String errMsg = ((ResponseThrowable) throwable).getMessage();
                                    callback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));

                                }
                            }
                        });

    }

    /**
     * Asks the server to send an SMS code to the given mobile; this step does not change the
     * stored login state. Its result is only a success or failure status.
     */
    public void sendSmsCode(String mobile, final DataResult.Result<EmptyResponse> callback) {

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("mobile", mobile);
        } catch (Exception e) {
        }

        // A single request: no token is stored and no user info is fetched.
        RetrofitClient.getInstance().createService(LoginService.class)
                .sendSmsCode(buildJsonBody(parameter))
                .compose(RxAdapter.<EmptyResponse>exceptionTransformer())
                .compose(RxAdapter.<EmptyResponse>schedulersTransformer())
                .subscribe(new Consumer<EmptyResponse>() {
                    @Override
                    public void accept(EmptyResponse result) throws Exception {
                        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        callback.onResult(new DataResult<>(result, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ResponseThrowable) {
                            String errMsg = ((ResponseThrowable) throwable).getMessage();
                            callback.onResult(new DataResult<EmptyResponse>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));

                        }
                    }
                });

    }

    /**
     * Logs in with the SMS code sent earlier by sendSmsCode. The code is passed as an int, and the
     * rest follows the same chain as autoLogin.
     */
    public void loginBySmsCode(String mobile, int code, final DataResult.Result<UserInfoAndToken> callback) {

        JSONObject parameter = new JSONObject();
        try {
            parameter.put("mobile", mobile);
            // put(String, int) stores the code as a JSON number rather than a string. This means
            // leading zeros are lost; for example, 0123 would be sent as 123.
            parameter.put("code", code);
        } catch (Exception e) {
        }

        // The user-info request is built only after the SMS login reply arrives. Because flatMap
        // is used, a failure in either request ends the chain.
        RetrofitClient.getInstance().createService(LoginService.class)
                .smsLogin(buildJsonBody(parameter))
                .flatMap(new Function<BaseResponse<LoginRespBean.DataBean>, Observable<UserInfoAndToken>>() {
                    @Override
                    public Observable<UserInfoAndToken> apply(final BaseResponse<LoginRespBean.DataBean> dataBeanBaseResponse) throws Exception {

                        final UserInfoAndToken token = new UserInfoAndToken();
                        token.setTokenInfo(dataBeanBaseResponse.getResult());

                        //根据response设置token
                        LogUtils.d("请求排查","login中当前准备存储的token是：");
                        UserAccountUtils.setToken(dataBeanBaseResponse.getResult().getToken());

                        //去获取用户信息
                        return RetrofitClient.getInstance().createService(LoginService.class)
                                .getUserInfo()
                                .flatMap(new Function<BaseResponse<UserInfo>, Observable<UserInfoAndToken>>() {
                                    @Override
                                    public Observable<UserInfoAndToken> apply(BaseResponse<UserInfo> userInfoBaseResponse) throws Exception {


                                        UserAccountUtils.setTimeOffset(userInfoBaseResponse.getServer_time() * 1000L);
                                        UserAccountUtils.setLoginElapsedTime(SystemClock.elapsedRealtime());


                                        token.setUserInfo(userInfoBaseResponse.getResult());
                                        return Observable.just(token);
                                    }
                                });
                    }
                })
                .compose(RxAdapter.<UserInfoAndToken>exceptionTransformer())
                .compose(RxAdapter.<UserInfoAndToken>schedulersTransformer())
                .subscribe(new Consumer<UserInfoAndToken>() {
                               @Override
                               public void accept(UserInfoAndToken result) throws Exception {
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   callback.onResult(new DataResult<>(result, responseStatus));
                               }
                           }


                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only a ResponseThrowable produces a callback. Its message
                                // becomes the status text, and the value is null.
                                if (throwable instanceof ResponseThrowable) {
                                    String errMsg = ((ResponseThrowable) throwable).getMessage();
                                    callback.onResult(new DataResult<UserInfoAndToken>(null, new ResponseStatus(errMsg, false, ResultSource.NETWORK)));

                                }
                            }
                        });

    }
}
