/*
 * Gson model for the book mall reply. DataBean holds the page and a list of sections, and can look
 * up a section by its view type.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookMallRespBean extends BaseResponse<BookMallRespBean.DataBean> {

    public static class DataBean {

        @SerializedName("page")
        public int page;

        @SerializedName("list")
        public List<CommonRankBean> list;

        /**
         * A linear scan that returns the first section whose viewType matches, or null if none
         * matches. When two sections share a view type, the later one is never returned.
         */
        public CommonRankBean getCommonRankBeanByViewType(int viewType){

            for (CommonRankBean commonRankBean : list) {
                if (commonRankBean.viewType == viewType){
                    return commonRankBean;
                }
            }
            return null;
        }
    }
}
