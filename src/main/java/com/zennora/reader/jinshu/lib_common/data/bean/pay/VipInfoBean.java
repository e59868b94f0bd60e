/*
 * Gson fills this VIP state, which is carried inside ChargeCheckRespBean.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

/**
 * VIP state: is_vip 1 for a member, vip_endtime the expiry.
 */
public class VipInfoBean {
    /**
     * An int flag rather than a boolean, checked against 1.
     */
    private int is_vip;
    private long vip_endtime;

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_endtime() {
        return vip_endtime;
    }
}
