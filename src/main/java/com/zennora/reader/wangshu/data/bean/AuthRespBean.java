/*
 * Gson response model for authentication. BaseResponse carries DataBean as its data. DataBean
 * holds account credentials, a host list, int feature switches, VIP info and an open_feed item.
 * WXReportBean and HomeConf are Serializable nested blocks that DataBean refers to.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Auth response; the fields of DataBean are mapped through SerializedName wire names, so renaming a Java
 * field does not change its key.
 */
public class AuthRespBean extends BaseResponse<AuthRespBean.DataBean> {


    /**
     * Gson fills these public fields by reflection. A key missing from the reply leaves ints at 0,
     * objects at null, and isLiveStat at its false initializer.
     */
    public static class DataBean {
        /**
         * 渠道号
         */
        @SerializedName("fix_channel")
        public String fixChannel;
        /**
         * 域名ip列表
         */
        @SerializedName("hosts")
        public ArrayList<String> hosts;
        /**
         * 帐号id
         */
        @SerializedName("user_id")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        /**
         * 帐号报文密钥
         */
        @SerializedName("user_private_key")
        public String userPrivateKey;
        /**
         * 帐号登录凭证
         */
        @SerializedName("token")
        public String token;

        /**
         * 帐号登录凭证 ——————h5
         */
        @SerializedName("token_key_h5")
        public String h5Token;
        /**
         * 设备id
         */
        @SerializedName("device_id")
        public String deviceId;
        /**
         * 是否是灰度用户
         */
        @SerializedName("is_gray")
        public int isGray;

        /**
         * 是否开启gzip
         */
        @SerializedName("gzip_on")
        public int gzipOn;

        /**
         * 闭包模式开关
         */
        @SerializedName("close_for_market")
        public int closeForMarket;
        @SerializedName("page_down_num")
        public int pageDownNum;

        /**
         * The wire key good_playlet_conf maps to homeConf. Only the title key inside that object
         * is mapped, and Gson skips any other keys.
         */
        @SerializedName("good_playlet_conf")
        public HomeConf homeConf;

        //WX上报
        @SerializedName("wx_report")
        public WXReportBean wxReport;

        @SerializedName("vip_info")
        public VipInfoBean vipInfo;

        //是否需要登录
        @SerializedName("is_need_login")
        public int vipNeedLogin;
        //优先展示的视频
        @SerializedName("open_feed")
        public RecommentContentBean mRecommentContentBean;

        /**
         * This is the same wire key as CollectionParentBean.unLockFeedNum, and both parse it as an
         * int.
         */
        @SerializedName("unlock_feed_num")
        public int unlockFeedNum;

        /**
         * 是否是直播
         */
        @SerializedName("is_live_stat")
        public boolean isLiveStat = false;

        /**
         * A missing key leaves this at 0.
         */
        @SerializedName("open_book_id")
        public int openBookId;

    }


    /**
     * This block is Serializable, unlike DataBean, so it can be written with Java serialization on
     * its own.
     */
    public static class WXReportBean implements Serializable {

        /**
         * status and domain_status are separate int flags mapped from different keys.
         */
        @SerializedName("status")
        public int status;
        @SerializedName("domain")
        public String domain;
        @SerializedName("report")
        public String report;
        @SerializedName("domain_status")
        public int domainStatus;

    }

    public static class HomeConf implements Serializable {
        @SerializedName("title")
        public String title;


    }

}
