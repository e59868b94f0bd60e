package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import e4.c_2;

import java.util.List;

public class CollectionParentBean extends BaseResponse<CollectionParentBean> {

    @c_2("collection_id")
    public String id;

    @c_2("unlock_feed_num")
    public int unLockFeedNum;

    @c_2("collection_name")
    public String title;

    @c_2("cover")
    public String cover;

    @c_2("list")
    public List<RecommentContentBean> mCollectionList;


}
