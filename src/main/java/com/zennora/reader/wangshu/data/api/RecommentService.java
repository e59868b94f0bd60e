/*
 * Retrofit POSTs for the home index feed, adding or removing a favorite, and adding a history
 * entry. Every call takes a RequestBody that the caller builds.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecommentService {

    @POST("/v3/home/index")
    Observable<BaseResponse<List<RecommentContentBean>>> getHomeIndex(@Body RequestBody requestBody);

    /**
     * Adding and removing a favorite both return EmptyResponse, while adding history returns a
     * BaseResponse with string data.
     */
    @POST("v3/favorite/add")
    Observable<EmptyResponse> addFavorite(@Body RequestBody requestBody);

    @POST("v3/favorite/remove")
    Observable<EmptyResponse> removeFavorite(@Body RequestBody requestBody);

    @POST("v3/history/add")
    Observable<BaseResponse<String>> addHistory(@Body RequestBody requestBody);

}
