/*
 * Retrofit endpoints for tag browsing. They fetch the tag list, page through the collections under
 * one tag id, and add a favorite.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.bean.TagTabBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @Description : tag类型 title 查询专辑id
 */
public interface TagService {

    @GET("v3/catalog/tag")
    Observable<BaseResponse<List<TagTabBean>>> getTags();

    /**
     * Paging goes in the query: tag 5, page 1, size 20 gives tag_id=5&page_num=1&page_size=20.
     */
    @GET("v3/catalog/collection")
    Observable<BaseResponse<TagCollectListBean>> getTagCollections(@Query("tag_id") int tagId,
                                                                   @Query("page_num") int pageNum,
                                                                   @Query("page_size") int pageSize);

    /**
     * This uses the same path as RecommentService.addFavorite, but the reply is parsed as a
     * BaseResponse with string data.
     */
    @POST("v3/favorite/add")
    Observable<BaseResponse<String>> addTagFavorite(@Body RequestBody requestBody);
}
