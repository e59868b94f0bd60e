/*
 * Retrofit endpoints for the book mall, each returning an RxJava Observable of BaseResponse. One
 * posts a request body for the mall data, and the other pages through the books of a tab, channel
 * and tag.
 */
package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookMallService {
    /**
     * The leading slash makes this path resolve from the base URL's host root.
     */
    @POST("/v3/bookmall")
    Observable<BaseResponse<BookMallRespBean.DataBean>> fetchBookMall(@Body RequestBody body);

    /**
     * This path has no leading slash, so it resolves against the base URL's own path. tab_key goes
     * out as a String, while the other parameters are ints.
     */
    @GET("v3/bookmall/page")
    Observable<BaseResponse<NovelRankPageBean>> fetchBookMallPage(@Query("tab_key") String tabId, @Query("channel_key") int channelId, @Query("page") int page, @Query("limit") int limit, @Query("tags_id") int tagsId);
}
