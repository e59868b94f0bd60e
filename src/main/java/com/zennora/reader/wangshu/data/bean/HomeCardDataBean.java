/*
 * Wraps the home page card list, mapped from the list key into RecommentContentBean items.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc 首页商城tab返回数据
 */
public class HomeCardDataBean{
    @SerializedName("list")
    public List<RecommentContentBean> cardList;
}
