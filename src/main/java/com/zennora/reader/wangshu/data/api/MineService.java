/*
 * Two paged Retrofit GETs, for watch history and for favorites. Each sends last_id and limit as
 * query parameters and gets back a CommonCardDataBean, whose last_id and has_more fields come back
 * for paging.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MineService {

    @GET("v3/history")
    Observable<BaseResponse<CommonCardDataBean>> getHistory(@Query("last_id") int lastID, @Query("limit") int limit);

    @GET("v3/favorite")
    Observable<BaseResponse<CommonCardDataBean>> getFavorites(@Query("last_id") int lastID, @Query("limit") int limit);
}
