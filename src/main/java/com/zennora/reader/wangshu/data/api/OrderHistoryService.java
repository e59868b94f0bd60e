/*
 * One Retrofit GET for charge history, paged through path segments rather than query parameters.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OrderHistoryService {

    /**
     * Both ints are formatted into the path, so page 2 with limit 20 requests
     * /v3/charge/history/2/20.
     */
    @GET("/v3/charge/history/{page}/{limit}")
    Observable<BaseResponse<OrderHistoryParentBean>> getChargeHistory(@Path("page") int page,
                                                                      @Path("limit") int limit);
}
