/*
 * Retrofit interface whose two methods call the same collection-list endpoint with identical query
 * parameters. They differ only in the type the response data is parsed into, so the caller must
 * pick the method that matches the group_id it sends.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.BookBean;
import com.zennora.reader.jinshu.module_mine.data.bean.FeedBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CollectionService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, not from the base
     * URL's path.
     */
    @GET("/v2/collect/list")
    Observable<BaseResponse<BookBean>> getBookCollection(@Query("group_id") int groupId, @Query("offset") int offset, @Query("limit") int limit);

    @GET("/v2/collect/list")
    Observable<BaseResponse<FeedBean>> getFeedCollection(@Query("group_id") int groupId, @Query("offset") int offset, @Query("limit") int limit);
}
