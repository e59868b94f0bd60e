/*
 * Typed response of the reward-video end report. DataBean carries the remaining ad-free time, a
 * tip, a list of unlock results and two counters, and UnlockRetBean holds one episode per feed_id.
 * Fields bind by name to the JSON keys.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

public class AdEndReportRespBean extends BaseResponse<AdEndReportRespBean.DataBean> {


    public static class DataBean {
        //返回的剩余免广告时长
        private int free_page_ad_time;
        //提示文本
        private String tips;

        /**
         * Null when the server omits unlock_ret; each element pairs a feed_id with an episode
         * number.
         */
        private List<UnlockRetBean> unlock_ret;

        /**
         * Defaults to 0 when the key is absent, as do the other int fields here.
         */
        private int unlock_num;

        private int vip_minute;

        public int getFree_page_ad_time() {
            return free_page_ad_time;
        }

        public String getTips() {
            return tips;
        }

        public int getUnlock_num() {
            return unlock_num;
        }


        public List<UnlockRetBean> getUnlock_ret() {
            return unlock_ret;
        }

        public int getVip_minute() {
            return vip_minute;
        }


        public void setFree_page_ad_time(int free_page_ad_time) {
            this.free_page_ad_time = free_page_ad_time;
        }


        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUnlock_num(int unlock_num) {
            this.unlock_num = unlock_num;
        }

        public void setUnlock_ret(List<UnlockRetBean> unlock_ret) {
            this.unlock_ret = unlock_ret;
        }

        public void setVip_minute(int vip_minute) {
            this.vip_minute = vip_minute;
        }
    }

    /**
     * One unlock result entry; episode defaults to 0 and feed_id to null when missing from the
     * JSON.
     */
    public static class UnlockRetBean {
        private int episode;

        private String feed_id;

        public int getEpisode() {
            return episode;
        }

        public String getFeed_id() {
            return feed_id;
        }


        public void setEpisode(int episode) {
            this.episode = episode;
        }



        public void setFeed_id(String feed_id) {
            this.feed_id = feed_id;
        }




    }


}
