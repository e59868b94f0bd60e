/*
 * Envelope whose result is a DataBean; Gson fills token by field name, and it is null when absent.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * Login reply: the session token.
 */
public class LoginRespBean extends BaseResponse<LoginRespBean.DataBean> {

    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
