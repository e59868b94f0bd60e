/*
 * Retrofit interface for the feed list, deleting a feed, and the like, dislike, collect and
 * uncollect actions. Each call posts a caller-built RequestBody and returns an Observable of
 * BaseResponse. The leading slashes make the paths resolve from the host root.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.ManagePublishResponseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineService {
    /**
     * Only this call parses its data into a typed bean; the action calls below return string data.
     */
    @POST("/v2/feed/list")
    Observable<BaseResponse<ManagePublishResponseBean>> getPublishList(@Body RequestBody requestBody);

    @POST("/v2/uc/like")
    Observable<BaseResponse<String>> likeItem(@Body RequestBody requestBody);

    @POST("/v2/feed/delete")
    Observable<BaseResponse<String>> deleteFeed(@Body RequestBody requestBody);

    @POST("/v2/uc/uncollect")
    Observable<BaseResponse<String>> uncollectItem(@Body RequestBody requestBody);

    @POST("/v2/uc/dislike")
    Observable<BaseResponse<String>> dislikeItem(@Body RequestBody requestBody);

    @POST("/v2/uc/collect")
    Observable<BaseResponse<String>> collectItem(@Body RequestBody requestBody);
}
