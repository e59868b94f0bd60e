package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

import java.util.List;

/**
 * @desc 首页商城tab返回数据
 */
public class HomeCardDataBean{
    @c_2("list")
    public List<RecommentContentBean> cardList;
}
