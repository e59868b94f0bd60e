/*
 * Holds one order record that Gson fills from snake_case JSON keys. getOrderMonth turns
 * createdTime into a year-and-month label. itemType is a local tag that callers set to mark the
 * record as a month entry or a content entry.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.utils.TimeUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 订单详情实体
 */
public class OrderHistoryItemBean {
    public static final int TYPE_ORDER_MONTH = 1;       // 订单月份
    public static final int TYPE_ORDER_CONTENT = 2;     // 订单内容

    @SerializedName("amount")
    public long amount;

    @SerializedName("coupon_amount")
    public double couponAmount;

    @SerializedName("created_time")
    public long createdTime;

    /**
     * createdTime is multiplied by 1000 before formatting, so it is held in seconds and passed on
     * as milliseconds, e.g. 1700000000 becomes 1700000000000.
     */
    public String getOrderMonth() {
        return TimeUtils.formatTimestamp(createdTime * 1000L, "yyyy年MM月");
    }

    @SerializedName("id")
    public String id;

    @SerializedName("pay_title")
    public String payTitle;

    @SerializedName("pay_way")
    public String payWay;

    @SerializedName("charge_type")
    public String chargeType;

    @SerializedName("charge_comment")
    public String chargeComment;

    @SerializedName("limit_platform")
    public String limitPlatform;

    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
