/*
 * Bookshelf response that names its own class as the data type of BaseResponse and carries the
 * shelf entries in list.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NovelBookShelfParentBean extends BaseResponse<NovelBookShelfParentBean> {

    /**
     * 书架章节信息
     */

    @SerializedName("list")
    public List<NovelBookShelfBean> list;

}
