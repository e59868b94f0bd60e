package com.zennora.reader.wangshu.data.bean;

import e4.c_2;

import java.util.List;

/**
 * When hasMore is false, stop paging; lastId is the last_id for the next request.
 */
public class CommonCardDataBean {

    @c_2("has_more")
    public boolean hasMore;

    @c_2("last_id")
    public int lastId;

    @c_2("list")
    public List<CommonCardBean> list;
}
