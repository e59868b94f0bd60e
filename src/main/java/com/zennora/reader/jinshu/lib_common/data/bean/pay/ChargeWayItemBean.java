/*
 * Gson fills one entry of a pay-way list, and it is shared by ChargeWayRespBean and
 * VipListRespBean.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

/**
 * A pay way: code (e.g. "wechat"), its icon and the WeChat app id it pays through.
 */
public class ChargeWayItemBean {
    private String code;
    private String icon;
    /**
     * The key is snake_case so the field lines up with the JSON key Gson reads.
     */
    private String app_id;

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getApp_id() {
        return app_id;
    }
}
