/*
 * Retrofit service that posts one attribution report as a raw RequestBody and emits the enveloped
 * reply, whose stop_report flag tells the caller whether to keep reporting.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.InvestCallBackResponseBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Ad-attribution ("invest") callbacks.
 */
public interface InvestCallBackService {

    @POST("/v3/invest/report")
    Observable<BaseResponse<InvestCallBackResponseBean>> report(@Body RequestBody body);
}
