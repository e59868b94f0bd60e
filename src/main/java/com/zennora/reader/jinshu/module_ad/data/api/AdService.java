/*
 * Declares the Retrofit endpoints that the ad module calls as RxJava Observables; every one is a
 * POST. Four of them wrap a BaseResponse whose payload is the nested DataBean of the matching bean
 * class. The profile call instead yields the raw HTTP response, so its caller parses the JSON body
 * itself. The report calls send a RequestBody that the caller builds.
 */
package com.zennora.reader.jinshu.module_ad.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_ad.data.bean.AdConfigBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdEndReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.AdStartReportRespBean;
import com.zennora.reader.jinshu.module_ad.data.bean.EcpmReportBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AdService {

    @POST("/v3/ad/conf")
    Observable<BaseResponse<AdConfigBean.DataBean>> getAdConfig();

    /** The strategy profile (ProfileObtain): {"code":0,"data":{...profile...}}. */
    @POST("/v3/ad/profile")
    Observable<Response<ResponseBody>> getAdProfile(@Body RequestBody body);

    /**
     * The body is a caller-serialized RequestBody; the parameter name does not limit what it may
     * contain.
     */
    @POST("/v3/report2")
    Observable<BaseResponse<EcpmReportBean.DataBean>> reportEcpm(@Body RequestBody client_type);


    @POST("/v3/rewardvideo/startreport")
    Observable<BaseResponse<AdStartReportRespBean.DataBean>> reportRewardVideoStart(@Body RequestBody client_type);

    @POST("v3/rewardvideo/endreport")
    Observable<BaseResponse<AdEndReportRespBean.DataBean>> reportRewardVideoEnd(@Body RequestBody client_type);
}
