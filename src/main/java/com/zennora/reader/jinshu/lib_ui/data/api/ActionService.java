package com.zennora.reader.jinshu.lib_ui.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * User actions on feed posts. Bodies are {subject_type, subject_id, addition_id}.
 */
public interface ActionService {

    /** Undo a collect. */
    @POST("/v2/uc/uncollect")
    Observable<BaseResponse<String>> uncollect(@Body RequestBody body);

    /** Undo a like. */
    @POST("/v2/uc/dislike")
    Observable<BaseResponse<String>> unlike(@Body RequestBody body);

    /** Like. */
    @POST("/v2/uc/like")
    Observable<BaseResponse<String>> like(@Body RequestBody body);

    /** Collect. */
    @POST("/v2/uc/collect")
    Observable<BaseResponse<String>> collect(@Body RequestBody body);

    /** Follow a user. */
    @POST("v2/user/follow/{user_id}")
    Observable<BaseResponse<String>> follow(@Path("user_id") long userId);

    /** Unfollow a user. */
    @POST("v2/user/unfollow/{user_id}")
    Observable<BaseResponse<String>> unfollow(@Path("user_id") long userId);

    /** Report a post: {feed_id, type, content}. */
    @POST("/v2/feed/report")
    Observable<BaseResponse<String>> report(@Body RequestBody body);
}
