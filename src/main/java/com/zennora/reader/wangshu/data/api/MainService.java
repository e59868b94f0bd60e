/*
 * Retrofit endpoints for the book mall, tab and switcher configuration, auto auth, the IMEI update
 * and the home feed. The auth and IMEI calls share one reply type, and each of the other calls has
 * its own bean.
 */
package com.zennora.reader.wangshu.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.TabConfigBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @desc 首页请求
 */
public interface MainService {

    /**
     * @desc 首页-书城
     */
    @POST("/v3/bookmall")
    Observable<BaseResponse<BookMallRespBean.DataBean>> getBookMall(@Body RequestBody requestBody);

    /**
     * 获取头部Tab配置
     */
    @GET("v3/bookmall/conf")
    Observable<BaseResponse<TabConfigBean>> getTabConfig();

    /**
     * Both this call and updateImei parse into AuthRespBean.DataBean, so changing that bean's
     * fields changes how both replies are read.
     */
    @POST("/v3/auth/auto")
    Observable<BaseResponse<AuthRespBean.DataBean>> getAuthAuto(@Body RequestBody requestBody);

    @POST("/v3/user/updateImei")
    Observable<BaseResponse<AuthRespBean.DataBean>> updateImei(@Body RequestBody requestBody);

    /**
     * The reply's data is a CheckChannelTypeBean, which holds only the open_feed item.
     */
    @POST("/v3/home/feed")
    Observable<BaseResponse<CheckChannelTypeBean>> getHomeFeed(@Body RequestBody requestBody);

    //获取开关配置
    @GET("v3/switcher/conf")
    Observable<BaseResponse<SwitcherConfigBean>> getSwitcherConfig();

}
