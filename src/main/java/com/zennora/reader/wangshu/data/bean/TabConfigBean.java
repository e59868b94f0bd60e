/*
 * Home tab configuration response holding two lists of MainTabBean, one from the novel key and one
 * from the theater key.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页tab配置信息实体
 */

public class TabConfigBean extends BaseResponse<TabConfigBean> {
    @SerializedName("novel")
    public List<MainTabBean> mNovel;
    @SerializedName("theater")
    public List<MainTabBean> mTheater;
}
