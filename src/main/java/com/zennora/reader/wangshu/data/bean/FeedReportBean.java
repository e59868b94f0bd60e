/*
 * Response model whose DataBean holds one int mapped from stop_report. If the key is absent, that
 * int stays 0.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * 投放上报停止回参
 */
public class FeedReportBean extends BaseResponse<FeedReportBean.DataBean> {


    public static class DataBean {
        @SerializedName("stop_report")
        public int stopReport;
    }

}
