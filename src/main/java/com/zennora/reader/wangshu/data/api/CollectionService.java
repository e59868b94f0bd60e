/*
 * Retrofit endpoints for collection data. Two POSTs take a body the caller builds and return front
 * or detail data. Two GETs send the collection id and feed id as query parameters and return
 * recommendation lists. Each call returns an RxJava Observable, so a request goes out only when it
 * is subscribed.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CollectionService {


    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path
     * segment of the base URL. The relative GET paths in this interface have no leading slash.
     */
    @POST("/v3/collection/front")
    Observable<BaseResponse<CollectionFrontBean>> getCollectionFront(@Body RequestBody requestBody);

    /**
     * 退场推荐
     */
    @GET("v3/play/collectionQuit")
    Observable<BaseResponse<List<QuitRecommendVideoBean>>> getCollectionQuitRecommend(@Query("collection_id") long collectionId,
                                                                                    @Query("feed_id") long feedId,
                                                                                    @Query("offset") int offset,
                                                                                    @Query("limit") int limit);

    /**
     * This POST has the same body-based shape as getCollectionFront. Its reply is parsed into
     * CollectionParentBean, which carries the episode list.
     */
    @POST("/v3/collection/detail")
    Observable<BaseResponse<CollectionParentBean>> getCollectionDetail(@Body RequestBody requestBody);

    /**
     * 剧集播完后的推荐
     */
    @GET("/v3/play/collectionFinish")
    Observable<BaseResponse<List<CollectionHeightLossBean>>> getCollectionFinish(@Query("collection_id") long collectionId,
                                                                                @Query("feed_id") long feedId);



}
