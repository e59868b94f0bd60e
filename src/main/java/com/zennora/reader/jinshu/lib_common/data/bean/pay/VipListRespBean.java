/*
 * Gson reads the VIP plan page reply into this envelope: the plans in vipitems, plus the same
 * ChargeWayItemBean pay ways that ChargeWayRespBean carries.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

/**
 * VIP plans on sale and the pay ways offered.
 */
public class VipListRespBean extends BaseResponse<VipListRespBean.DataBean> {

    public static class DataBean {
        /**
         * Both lists stay null when their key is missing from the reply.
         */
        private List<VipItemsBean> vipitems;
        private List<ChargeWayItemBean> payways;

        public List<VipItemsBean> getVipitems() {
            return vipitems;
        }

        public List<ChargeWayItemBean> getPayways() {
            return payways;
        }

        public static class VipItemsBean {
            private long id;
            private String title;
            /**
             * The prices are long fields, separate from real_price, and this class does no unit
             * conversion.
             */
            private long price;
            private long real_price;
            private String tips;
            private String tips2;
            /**
             * An int flag from the server, not a boolean.
             */
            private int is_selected;
            /**
             * Plain strings that this class does not match against payways.
             */
            private List<String> support_pay_way;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getPrice() {
                return price;
            }

            public long getReal_price() {
                return real_price;
            }

            public String getTips() {
                return tips;
            }

            public String getTips2() {
                return tips2;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public List<String> getSupport_pay_way() {
                return support_pay_way;
            }
        }
    }
}
