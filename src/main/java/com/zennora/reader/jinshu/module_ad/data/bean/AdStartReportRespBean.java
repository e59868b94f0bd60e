/*
 * Gson-style response of the start report, whose data carries the order_id that the end report
 * sends back.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Response to a rewarded-video start report: the order the end report closes.
 */
public class AdStartReportRespBean extends BaseResponse<AdStartReportRespBean.DataBean> {

    public static class DataBean {
        /**
         * Bound by its own name, since it has no SerializedName; it is null when the key is
         * missing.
         */
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
