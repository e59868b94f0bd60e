package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import e4.c_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Auth response; the fields of DataBean are mapped through c_2 wire names, so renaming a Java
 * field does not change its key.
 */
public class AuthRespBean extends BaseResponse<AuthRespBean.DataBean> {


    /**
     * Integer switches such as isGray, gzipOn and closeForMarket are flags sent as ints, not
     * booleans.
     */
    public static class DataBean {
        /**
         * 渠道号
         */
        @c_2("fix_channel")
        public String fixChannel;
        /**
         * 域名ip列表
         */
        @c_2("hosts")
        public ArrayList<String> hosts;
        /**
         * 帐号id
         */
        @c_2("user_id")
        public String userId;
        /**
         * 帐号报文密钥
         */
        @c_2("user_private_key")
        public String userPrivateKey;
        /**
         * 帐号登录凭证
         */
        @c_2("token")
        public String token;

        /**
         * 帐号登录凭证 ——————h5
         */
        @c_2("token_key_h5")
        public String h5Token;
        /**
         * 设备id
         */
        @c_2("device_id")
        public String deviceId;
        /**
         * 是否是灰度用户
         */
        @c_2("is_gray")
        public int isGray;

        /**
         * 是否开启gzip
         */
        @c_2("gzip_on")
        public int gzipOn;

        /**
         * 闭包模式开关
         */
        @c_2("close_for_market")
        public int closeForMarket;
        @c_2("page_down_num")
        public int pageDownNum;

        @c_2("good_playlet_conf")
        public HomeConf homeConf;

        //WX上报
        @c_2("wx_report")
        public WXReportBean wxReport;

        @c_2("vip_info")
        public VipInfoBean vipInfo;

        //是否需要登录
        @c_2("is_need_login")
        public int vipNeedLogin;
        //优先展示的视频
        @c_2("open_feed")
        public RecommentContentBean mRecommentContentBean;

        @c_2("unlock_feed_num")
        public int unlockFeedNum;

        /**
         * 是否是直播
         */
        @c_2("is_live_stat")
        public boolean isLiveStat = false;

        @c_2("open_book_id")
        public int openBookId;

    }


    public static class WXReportBean implements Serializable {

        @c_2("status")
        public int status;
        @c_2("domain")
        public String domain;
        @c_2("report")
        public String report;
        @c_2("domain_status")
        public int domainStatus;

    }

    public static class HomeConf implements Serializable {
        @c_2("title")
        public String title;


    }

}
