/*
 * Response model whose data type is the class itself. It holds only the open_feed item, as a
 * RecommentContentBean.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * 检查频道接口数据
 */
public class CheckChannelTypeBean extends BaseResponse<CheckChannelTypeBean> {

    private RecommentContentBean open_feed;

    public RecommentContentBean getOpen_feed() {
        return open_feed;
    }

    public void setOpen_feed(RecommentContentBean open_feed) {
        this.open_feed = open_feed;
    }
}
