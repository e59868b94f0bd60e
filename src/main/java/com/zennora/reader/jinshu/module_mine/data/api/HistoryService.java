/*
 * Retrofit interface for reading history in pages and for clearing it on the server.
 */
package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryAllBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HistoryService {
    /**
     * The parameter named page is sent as the offset query value, so callers must pass whatever
     * the server treats as an offset.
     */
    @GET("/v2/history/all")
    Observable<BaseResponse<HistoryAllBean.Data>> getHistory(@Query("offset") int page, @Query("limit") int limit);

    /**
     * A POST with no request body.
     */
    @POST("/v2/uc/flushhistory")
    Observable<BaseResponse<Boolean>> flushHistory();
}
