/*
 * Retrofit interface for a user's profile page: fetching profile info, loading their feed list and
 * following them. The user id goes into the path for the info and follow calls.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCenterEntity;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PersonalService {
    /**
     * 获取个人信息
     */
    @GET("v2/usercenter/index/{user_id}")
    Observable<BaseResponse<PersonalInfoBean>> getPersonalInfo(@Path("user_id") long userId);

    /**
     * Unlike the other two calls, this path starts with a slash, so it resolves from the host root
     * rather than relative to the base URL's path.
     */
    @POST("/v2/feed/getList")
    Observable<BaseResponse<PersonalCenterEntity.DataBean>> getFeedList(@Body RequestBody body);

    /**
     * A POST with no body; the user to follow is identified only by the id in the path.
     */
    @POST("v2/user/follow/{user_id}")
    Observable<BaseResponse<String>> followUser(@Path("user_id") long userId);
}
