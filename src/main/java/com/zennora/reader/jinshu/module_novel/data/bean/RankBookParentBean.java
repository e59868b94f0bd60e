package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

import java.util.List;

/**
 * 排行榜书籍列表Bean<br/>
 */
public class RankBookParentBean extends BaseResponse<RankBookParentBean> {

    @c_2("items")
    public List<RankBookDetailBean> mItems;
    @c_2("count")
    public int count;
}
