/*
 * Gson reads the pay-way list reply into this envelope, and each entry is a ChargeWayItemBean.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

/**
 * The pay ways offered.
 */
public class ChargeWayRespBean extends BaseResponse<ChargeWayRespBean.DataBean> {

    public static class DataBean {
        /**
         * This is null, not empty, when the reply has no payways key.
         */
        private List<ChargeWayItemBean> payways;

        public List<ChargeWayItemBean> getPayways() {
            return payways;
        }
    }
}
