/*
 * Envelope whose DataBean Gson fills from order_id and order_info; a missing order_id reads as 0
 * and a missing order_info as null.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * An Alipay order: the order id and the signed order string for the Alipay SDK.
 */
public class AliPayChargeRespBean extends BaseResponse<AliPayChargeRespBean.DataBean> {

    public static class DataBean {
        private long order_id;
        private String order_info;

        public long getOrder_id() {
            return order_id;
        }

        public String getOrder_info() {
            return order_info;
        }
    }
}
