/*
 * Retrofit endpoints for following and unfollowing a user by id and for reporting a share with a
 * request body; each call returns an RxJava Observable of the server's BaseResponse.
 */
package com.zennora.reader.jinshu.module_share.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ShareService {

    @POST("v2/user/follow/{user_id}")
    Observable<BaseResponse<String>> follow(@Path("user_id") long userId);

    @POST("v2/user/unfollow/{user_id}")
    Observable<BaseResponse<String>> unfollow(@Path("user_id") long userId);

    @POST("/v2/uc/share")
    Observable<BaseResponse<Boolean>> submitUc(@Body RequestBody body);

}
