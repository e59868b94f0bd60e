/*
 * Retrofit service for app-wide calls. The upload token and the push client id come as RxJava
 * Observables wrapped in BaseResponse, while the two stat calls return plain Calls of
 * NewStatRespBean that the caller executes or enqueues.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.NewStatRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UploadImageTokenBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * App-wide calls: upload token, stats, push client id.
 */
public interface AppWholeService {

    @GET("/v3/upload/token")
    Observable<BaseResponse<UploadImageTokenBean>> getUploadToken();

    @POST
    Call<NewStatRespBean> reportStat(@Url String url, @Body RequestBody body);

    @POST("/v3/stat/report")
    Call<NewStatRespBean> sendStat(@Body RequestBody body);

    @POST("/v3/push/clientId")
    Observable<BaseResponse<String>> uploadPushClientId(@Body RequestBody body);
}
