/*
 * Gson fills these fields from the server's order reply, and a caller copies them one by one into
 * a WeChat pay request. The class has getters only, so deserialization is the only way its values
 * are set.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * A WeChat Pay order: the order id and the parameters of the WeChat PayReq.
 */
public class ChargeRespBean extends BaseResponse<ChargeRespBean.DataBean> {

    public static class DataBean {
        private long order_id;
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is "package", which is a Java keyword, so the field gets a different name
         * and is mapped back through SerializedName.
         */
        @SerializedName("package")
        private String package_value;
        /**
         * Nonce, timestamp and sign are kept as the strings they came in, because the pay request
         * takes them unchanged.
         */
        private String noncestr;
        private String timestamp;
        private String sign;

        public long getOrder_id() {
            return order_id;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage_value() {
            return package_value;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
