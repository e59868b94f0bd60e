/*
 * Response for the category screen; its data part carries the list of channels and a category id.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

public class CategoryRespBean extends BaseResponse<CategoryRespBean.DataBean> {

    public static class DataBean {

        private List<ChannelBean> cate;
        /**
         * A single int beside the channel list; nothing here links it to any channel id in cate.
         */
        private int cate_id;

        public List<ChannelBean> getCate() {
            return cate;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate(List<ChannelBean> cate) {
            this.cate = cate;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }
    }
}
