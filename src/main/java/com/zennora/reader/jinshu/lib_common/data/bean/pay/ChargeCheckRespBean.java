/*
 * Gson reads the charge-check reply into this envelope, and its data gives the order's state and
 * the VIP info that goes with it.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Order state (2 = paid) and the VIP state after it.
 */
public class ChargeCheckRespBean extends BaseResponse<ChargeCheckRespBean.DataBean> {

    public static class DataBean {
        /**
         * The order state as an int, read against the 2 = paid rule in the class comment.
         */
        private int state;
        private VipInfoBean vip_info;

        public int getState() {
            return state;
        }

        /**
         * This stays null when the reply has no vip_info object.
         */
        public VipInfoBean getVip_info() {
            return vip_info;
        }
    }
}
