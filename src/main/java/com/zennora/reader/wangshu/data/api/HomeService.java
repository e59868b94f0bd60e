/*
 * Single Retrofit POST that sends a body the caller builds to the home page path. The reply's data
 * is parsed into a HomeCardDataBean card list.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @Description 首页请求
 */
public interface HomeService {

    @POST("/v3/home/page")
    Observable<BaseResponse<HomeCardDataBean>> getHomePage(@Body RequestBody requestBody);

}
