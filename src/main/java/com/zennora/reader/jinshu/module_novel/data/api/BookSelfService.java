/*
 * Retrofit endpoints for the bookshelf: a paged list of collected books for a group, details for a
 * batch of books, and batch removal from the collection. Each returns an RxJava Observable of
 * BaseResponse.
 */
package com.zennora.reader.jinshu.module_novel.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfParentBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookSelfService {
    /**
     * The group_id selects the shelf group, and offset and limit page through it.
     */
    @GET("/v3/collect/list")
    Observable<BaseResponse<NovelBookShelfParentBean>> fetchBookShelf(@Query("group_id") int groupId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The response is decoded straight into NovelBookDetailEntity, the database entity class, so
     * its field names must match the response JSON.
     */
    @POST("/v3/book/batch")
    Observable<BaseResponse<List<NovelBookDetailEntity>>> fetchBooksBatch(@Body RequestBody body);

    /**
     * The batch request is described entirely by the posted body, and the response carries only a
     * Boolean.
     */
    @POST("/v3/collect/batchremove")
    Observable<BaseResponse<Boolean>> removeCollectBatch(@Body RequestBody body);
}
