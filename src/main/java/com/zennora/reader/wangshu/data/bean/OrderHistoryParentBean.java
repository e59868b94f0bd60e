/*
 * Order list response that extends BaseResponse typed with itself, adding the total count and the
 * order rows read from the items key.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 订单列表总实体
 */
public class OrderHistoryParentBean extends BaseResponse<OrderHistoryParentBean> {

    @SerializedName("total")
    public int total;

    @SerializedName("items")
    public List<OrderHistoryItemBean> itemBeans;

}
