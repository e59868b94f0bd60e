/*
 * Retrofit service for sign-in. Every login call emits the token DataBean in a BaseResponse
 * envelope, and getUserInfo fetches the profile separately. The SMS-code and set-password calls
 * use EmptyResponse, since only the code and message of their replies are read.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.LoginRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Login, SMS code and user info.
 */
public interface LoginService {

    /**
     * The only login call with no request body.
     */
    @POST("/v3/login/auto")
    Observable<BaseResponse<LoginRespBean.DataBean>> getLoginInfo();

    @GET("/v3/user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    @POST("/v3/login/password")
    Observable<BaseResponse<LoginRespBean.DataBean>> passwordLogin(@Body RequestBody body);

    @POST("/v3/login/sms")
    Observable<BaseResponse<LoginRespBean.DataBean>> smsLogin(@Body RequestBody body);

    @POST("/v3/login/gy")
    Observable<BaseResponse<LoginRespBean.DataBean>> gyLogin(@Body RequestBody body);

    @POST("/v3/sms/send")
    Observable<EmptyResponse> sendSmsCode(@Body RequestBody body);

    @POST("/v3/user/setPassword")
    Observable<EmptyResponse> setPassword(@Body RequestBody body);
}
