package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

/**
 * 投放上报停止回参
 */
public class FeedReportBean extends BaseResponse<FeedReportBean.DataBean> {


    public static class DataBean {
        /**
         * An int flag that tells whether placement reporting should stop.
         */
        @c_2("stop_report")
        public int stopReport;
    }

}
