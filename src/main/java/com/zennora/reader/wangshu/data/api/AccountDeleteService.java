/*
 * Retrofit endpoints for account logoff. One parameterless GET goes to the send-code path, and its
 * reply carries no data. One POST sends a body the caller builds and parses the reply into
 * AccountDeleteBean.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.wangshu.data.bean.AccountDeleteBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @Description 账号删除
 */
public interface AccountDeleteService {
    @GET("v3/logoff/sendcode")
    Observable<EmptyResponse> sendLogoffCode();

    @POST("v3/logoff/apply")
    Observable<BaseResponse<AccountDeleteBean>> applyLogoff(@Body RequestBody requestBody);
}
