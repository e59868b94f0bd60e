/*
 * Retrofit service for VIP plans and payment orders; every call emits a BaseResponse envelope.
 * charge and checkCharge put the buy type into the URL path, so one endpoint pattern serves every
 * buy type.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * VIP plans, orders and payment checks.
 */
public interface WechatPayService {

    @GET("/v3/vip/list")
    Observable<BaseResponse<VipListRespBean.DataBean>> getVipList();

    /**
     * buyType is formatted into the path; for example, 2 gives /v3/charge/order/2.
     */
    @POST("/v3/charge/order/{buy_type}")
    Observable<BaseResponse<ChargeRespBean.DataBean>> charge(@Path("buy_type") int buyType, @Body RequestBody body);

    @POST("/v3/charge/alipay")
    Observable<BaseResponse<AliPayChargeRespBean.DataBean>> aliPayCharge(@Body RequestBody body);

    @POST("/v3/charge/confirm")
    Observable<EmptyResponse> confirmOrder(@Body RequestBody body);

    @POST("/v3/charge/check/{buy_type}")
    Observable<BaseResponse<ChargeCheckRespBean.DataBean>> checkCharge(@Path("buy_type") int buyType, @Body RequestBody body);
}
