/*
 * Retrofit endpoints for categories, each returning an RxJava Observable of BaseResponse. They
 * cover the category index, the options for a channel and first-level category, the paged books
 * for that choice, and a collect post. The options call and the books call take the same
 * channel_id, cate1_id and type, so one selection drives both.
 */
package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.CategoryRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClassifyService {
    @GET("/v3/cate/index")
    Observable<BaseResponse<CategoryRespBean.DataBean>> fetchCategoryIndex();

    @GET("/v3/cate/option")
    Observable<BaseResponse<NovelTagListBean>> fetchCategoryOptions(@Query("channel_id") int channelId, @Query("cate1_id") int cate1Id, @Query("type") int type);


    /**
     * Sends the same three filters as the options call, plus offset and limit for paging.
     */
    @GET("/v3/cate/book")
    Observable<BaseResponse<NovelTagContentBean>> fetchCategoryBooks(@Query("channel_id")int channelId,@Query("cate1_id")int cate1Id,@Query("type")int type,@Query("offset")int offset,@Query("limit")int limit);


    /**
     * Sits under the /v3/uc path, unlike the other category calls, and answers with a String.
     */
    @POST("/v3/uc/collect")
    Observable<BaseResponse<String>> submitCollect(@Body RequestBody body);

}
