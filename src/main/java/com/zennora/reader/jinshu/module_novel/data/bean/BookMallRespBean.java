/*
 * Response for the paged book mall: the data part holds a page number and a list of ranked
 * sections, and looks up one section by its view type.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookMallRespBean extends BaseResponse<BookMallRespBean.DataBean> {

    public static class DataBean {

        @SerializedName("list")
        public List<CommonRankBean> list;

        @SerializedName("page")
        public int page;

        /**
         * Scans list in order and returns the first section whose viewType equals the argument, or
         * null when none matches; list must be set, because a null list fails in the loop.
         */
        public CommonRankBean getCommonRankBeanByViewType(int viewType) {
            for(CommonRankBean commonRankBean : list){
                if(commonRankBean.viewType == viewType){
                    return commonRankBean;
                }
            }
            return null;
        }
    }
}
