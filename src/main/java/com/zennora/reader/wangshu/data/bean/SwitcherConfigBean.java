/*
 * Remote configuration response that Gson fills from JSON: reporting interval and record limit,
 * reward-video countdown settings, the bottom tab list, upgrade info with colored advice lines,
 * favourite counts for novels and playlets, a VIP unlock tip and a quit-dialog interval. Nested
 * static classes mirror the nested JSON objects, one class per object.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SwitcherConfigBean extends BaseResponse<SwitcherConfigBean> {


    /**
     * Primitive int fields read as 0 when their key is missing, while the boxed Integer fields
     * below stay null in that case.
     */
    @SerializedName("report_interval_minute")
    public int intervalMinute;

    @SerializedName("report_record_number")
    public int recordLimit;

    @SerializedName("ad_video_info")
    public AdVideoConfigInfo mAdVideoConfigInfo;

    @SerializedName("bottom_tab_config")
    public List<BottomTabConfig> mBottomTabConfig;

    @SerializedName("upgrade")
    public UpgradeBean mUpgradeBean;

    @SerializedName("favorite_auto_novel_number")
    public Integer favoriteAutoNovelNumber;

    /**
     * Each min and max pair arrives as separate keys, so nothing in this class keeps min at or
     * below max.
     */
    @SerializedName("favorite_manual_novel_min")
    public Integer favoriteManualNovelMin;

    @SerializedName("favorite_manual_novel_max")
    public Integer favoriteManualNovelMax;

    @SerializedName("favorite_auto_playlet_number")
    public Integer favoriteAutoPlayletNumber;

    @SerializedName("favorite_manual_playlet_min")
    public Integer favoriteManualPlayletMin;

    @SerializedName("favorite_manual_playlet_max")
    public Integer favoriteManualPlayletMax;

    @SerializedName("vip_unlock_tips")
    public String vipUnlockTips;

    @SerializedName("quit_reader_dialog_interval_seconds")
    public Integer quitReaderDialogIntervalSeconds;

    public static class AdVideoConfigInfo {
        /**
         * Both values are plain ints; the switch is read as a number, not as a boolean, so any
         * nonzero value is possible.
         */
        @SerializedName("ad_reward_video_count_down_switch")
        public int countDownSwitch;

        @SerializedName("ad_reward_video_count_down_time")
        public int countDownTime;
    }

    public static class UpgradeBean {
        @SerializedName("status")
        public int status;
        @SerializedName("is_force")
        public int isForce;
        @SerializedName("version_name")
        public String versionName;
        /**
         * latest_version fills versionCode as a String, kept separate from versionName.
         */
        @SerializedName("latest_version")
        public String versionCode;
        @SerializedName("apk_url")
        public String apkUrl;
        @SerializedName("upgrade_advise")
        public List<UpgradeAdviseBean> upgradeAdviseBeans;
    }

    public static class UpgradeAdviseBean {
        @SerializedName("color")
        public String color;
        @SerializedName("info")
        public String info;
    }

    public static class BottomTabConfig {
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("key")
        public String key;
        /**
         * is_select is an int flag, kept under its snake_case Java name, unlike the other fields.
         */
        @SerializedName("is_select")
        public int is_select;

    }

}
