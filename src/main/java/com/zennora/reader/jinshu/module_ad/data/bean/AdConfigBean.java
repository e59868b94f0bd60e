/*
 * Typed model of the ad configuration response. AdConfigBean is the BaseResponse whose data is a
 * DataBean, and DataBean groups seven optional sub-configurations, one per JSON key. Fields
 * without @SerializedName bind, under Gson's default naming, to JSON keys spelled exactly like the
 * field, so renaming such a field changes which key it reads. AdDrawConfigBean instead exposes
 * public camelCase fields mapped by annotation. GroMoreAdBean is the one part that holds a list,
 * of AdxBean string pairs. Nothing here validates values: absent keys leave ints at 0 and objects
 * at null.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Subclassing BaseResponse with DataBean as the type argument lets the whole response deserialize
 * straight into this type, with the config under its data payload.
 */
public class AdConfigBean extends BaseResponse<AdConfigBean.DataBean> {
    /**
     * Payload of the config response; any of its seven parts is null when the server omits that
     * key, so callers must null-check each getter.
     */
    public static class DataBean {

        private ReaderInsertAdBean reader_insert_ad;

        private PlayletBannerConf playlet_banner_conf;

        private UnlockRewardConf unlock_reward_conf;

        /**
         * Read from JSON key reader_banner_ad, so the field name must stay as is even though its
         * type is ReaderBannerConf.
         */
        private ReaderBannerConf reader_banner_ad;

        private GroMoreAdBean gromore_ad;

        /**
         * Read from JSON key ad_openscreen_info and typed as AdScreenConf; the key name, not the
         * type, decides binding.
         */
        private AdScreenConf ad_openscreen_info;

        private AdDrawConfigBean ad_draw_config;

        public AdDrawConfigBean getAd_draw_config() {
            return ad_draw_config;
        }

        public void setAd_draw_config(AdDrawConfigBean ad_draw_config) {
            this.ad_draw_config = ad_draw_config;
        }

        public GroMoreAdBean getGromore_ad() {
            return gromore_ad;
        }

        public void setGromore_ad(GroMoreAdBean gromore_ad) {
            this.gromore_ad = gromore_ad;
        }

        public ReaderBannerConf getReader_banner_ad() {
            return reader_banner_ad;
        }

        public void setReader_banner_ad(ReaderBannerConf reader_banner_ad) {
            this.reader_banner_ad = reader_banner_ad;
        }

        public UnlockRewardConf getUnlock_reward_conf() {
            return unlock_reward_conf;
        }

        public void setUnlock_reward_conf(UnlockRewardConf unlock_reward_conf) {
            this.unlock_reward_conf = unlock_reward_conf;
        }

        public AdScreenConf getAd_openscreen_info() {
            return ad_openscreen_info;
        }

        public void setAd_openscreen_info(AdScreenConf ad_openscreen_info) {
            this.ad_openscreen_info = ad_openscreen_info;
        }

        public PlayletBannerConf getPlaylet_banner_conf() {
            return playlet_banner_conf;
        }

        public ReaderInsertAdBean getReader_insert_ad() {
            return reader_insert_ad;
        }

        public void setPlaylet_banner_conf(PlayletBannerConf playlet_banner_conf) {
            this.playlet_banner_conf = playlet_banner_conf;
        }

        public void setReader_insert_ad(ReaderInsertAdBean reader_insert_ad) {
            this.reader_insert_ad = reader_insert_ad;
        }

        /**
         * Lists the fields in a different order from their declarations, so log output does not
         * follow the field layout.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "unlock_reward_conf=" + unlock_reward_conf +
                    ", playlet_banner_conf=" + playlet_banner_conf +
                    ", ad_openscreen_info=" + ad_openscreen_info +
                    ", reader_banner_ad=" + reader_banner_ad +
                    ", ad_draw_config=" + ad_draw_config +
                    ", reader_insert_ad=" + reader_insert_ad +
                    ", gromore_ad=" + gromore_ad +
                    '}';
        }

        /**
         * Each of the seven fields is compared with Objects.equals, which treats two nulls as
         * equal and a null and a non-null as unequal, then defers to the part's own equals.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // The instanceof test also returns false for a null argument, so no separate null
            // check is needed.
            if (!(o instanceof DataBean)) return false;

            DataBean dataBean = (DataBean) o;

            if (!Objects.equals(unlock_reward_conf, dataBean.unlock_reward_conf))
                return false;
            if (!Objects.equals(playlet_banner_conf, dataBean.playlet_banner_conf))
                return false;
            if (!Objects.equals(ad_openscreen_info, dataBean.ad_openscreen_info)) return false;
            if (!Objects.equals(reader_banner_ad, dataBean.reader_banner_ad)) return false;
            if (!Objects.equals(ad_draw_config, dataBean.ad_draw_config)) return false;
            if (!Objects.equals(reader_insert_ad, dataBean.reader_insert_ad)) return false;
            return Objects.equals(gromore_ad, dataBean.gromore_ad);
        }

        @Override
        public int hashCode() {
            // Hashes the same seven fields that equals compares, which keeps equal DataBeans
            // hashing alike when they are used as map keys or in sets.
            return Objects.hash(unlock_reward_conf, playlet_banner_conf, ad_openscreen_info, reader_banner_ad, ad_draw_config, reader_insert_ad, gromore_ad);
        }
    }

    /**
     * Server rules for unlocking by reward; five plain ints with no cross-field checks.
     */
    public static class UnlockRewardConf {
        /**
         * The explicit 0 matches the int default; a JSON response without low_price still yields
         * 0.
         */
        private int low_price = 0;
        private int again_total_unlock_times;
        /**
         * again_min_hour and again_max_hour are stored independently; nothing in this class
         * enforces that the minimum is not above the maximum.
         */
        private int again_min_hour;
        private int again_max_hour;
        private int again_show_times;

        public int getAgain_max_hour() {
            return again_max_hour;
        }

        public int getAgain_min_hour() {
            return again_min_hour;
        }

        public int getAgain_show_times() {
            return again_show_times;
        }

        public int getAgain_total_unlock_times() {
            return again_total_unlock_times;
        }

        public int getLow_price() {
            return low_price;
        }

        public void setAgain_max_hour(int again_max_hour) {
            this.again_max_hour = again_max_hour;
        }

        public void setAgain_min_hour(int again_min_hour) {
            this.again_min_hour = again_min_hour;
        }

        public void setAgain_show_times(int again_show_times) {
            this.again_show_times = again_show_times;
        }

        public void setAgain_total_unlock_times(int again_total_unlock_times) {
            this.again_total_unlock_times = again_total_unlock_times;
        }

        public void setLow_price(int low_price) {
            this.low_price = low_price;
        }

        @Override
        public String toString() {
            return "UnlockRewardConf{" +
                    "low_price=" + low_price +
                    ", again_total_unlock_times=" + again_total_unlock_times +
                    ", again_min_hour=" + again_min_hour +
                    ", again_max_hour=" + again_max_hour +
                    ", again_show_times=" + again_show_times +
                    '}';
        }

        /**
         * All fields are primitives, so direct != comparison is exact and there is no null case to
         * handle.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UnlockRewardConf)) return false;

            UnlockRewardConf that = (UnlockRewardConf) o;

            if (low_price != that.low_price) return false;
            if (again_total_unlock_times != that.again_total_unlock_times) return false;
            if (again_min_hour != that.again_min_hour) return false;
            if (again_max_hour != that.again_max_hour) return false;
            return again_show_times == that.again_show_times;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes the five ints into an array; the order matches the field order
            // used in equals.
            return Objects.hash(low_price, again_total_unlock_times, again_min_hour, again_max_hour, again_show_times);
        }
    }

    public static class AdDrawConfigBean {
        @SerializedName("theater_recomment_rate")
        public int theaterRecommentRate;
        @SerializedName("theater_collection_rate")
        public int theaterCollectionRate;
        @SerializedName("novel_recomment_rate")
        public int novelRecommentRate;
        @SerializedName("not_display_ad_number")
        public int notDisplayAdNumber;
        @SerializedName("theater_recomment_switch")
        public int theaterRecommentSwitch;
        @SerializedName("theater_collection_switch")
        public int theaterCollectionSwitch;
        @SerializedName("novel_recomment_switch")
        public int novelRecommentSwitch;
        @SerializedName("free_ad_draw_switch")
        public int freeAdDrawSwitch;
        /**
         * The JSON key includes show while the field name does not; the annotation alone decides
         * which key fills this field.
         */
        @SerializedName("free_ad_draw_show_limit_number")
        public int freeAdDrawLimitNumber;
        @SerializedName("free_ad_draw_show_rate")
        public int freeAdDrawShowRate;
        @SerializedName("free_page_ad_minute")
        public int freePageAdMinute;

        /**
         * The first seven values are labelled with their JSON keys and the last four with their
         * Java field names.
         */
        @Override
        public String toString() {
            return "AdDrawConfigBean{" +
                    "theater_recomment_rate=" + theaterRecommentRate +
                    ", theater_collection_rate=" + theaterCollectionRate +
                    ", novel_recomment_rate=" + novelRecommentRate +
                    ", not_display_ad_number=" + notDisplayAdNumber +
                    ", theater_recomment_switch=" + theaterRecommentSwitch +
                    ", theater_collection_switch=" + theaterCollectionSwitch +
                    ", novel_recomment_switch=" + novelRecommentSwitch +
                    ", freeAdDrawSwitch=" + freeAdDrawSwitch +
                    ", freeAdDrawLimitNumber=" + freeAdDrawLimitNumber +
                    ", freeAdDrawShowRate=" + freeAdDrawShowRate +
                    ", freePageAdMinute=" + freePageAdMinute +
                    '}';
        }
    }

    /**
     * Banner settings for the reader, filled from key reader_banner_ad; four ints defaulting to 0
     * when absent.
     */
    public static class ReaderBannerConf {
        private int no_ad_chapters;
        private int on_off;
        private int ad_refresh_time;
        private int ad_retry_time;

        /**
         * Compares all four ints; instanceof keeps a PlayletBannerConf of the same shape from ever
         * matching.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ReaderBannerConf)) return false;

            ReaderBannerConf that = (ReaderBannerConf) o;

            if (no_ad_chapters != that.no_ad_chapters) return false;
            if (on_off != that.on_off) return false;
            if (ad_refresh_time != that.ad_refresh_time) return false;
            return ad_retry_time == that.ad_retry_time;
        }

        public int getAd_refresh_time() {
            return ad_refresh_time;
        }

        public int getAd_retry_time() {
            return ad_retry_time;
        }

        public int getNo_ad_chapters() {
            return no_ad_chapters;
        }

        public int getOn_off() {
            return on_off;
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, in the same order.
            return Objects.hash(no_ad_chapters, on_off, ad_refresh_time, ad_retry_time);
        }

        public void setAd_refresh_time(int ad_refresh_time) {
            this.ad_refresh_time = ad_refresh_time;
        }

        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }

        public void setNo_ad_chapters(int no_ad_chapters) {
            this.no_ad_chapters = no_ad_chapters;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        @Override
        public String toString() {
            return "ReaderBannerConf{" +
                    "no_ad_chapters=" + no_ad_chapters +
                    ", on_off=" + on_off +
                    ", ad_refresh_time=" + ad_refresh_time +
                    ", ad_retry_time=" + ad_retry_time +
                    '}';
        }
    }

    /**
     * Same shape as ReaderBannerConf except that no_ad_videos takes the place of no_ad_chapters,
     * so the two JSON objects need different key names.
     */
    public static class PlayletBannerConf {
        private int no_ad_videos;
        private int on_off;
        private int ad_refresh_time;
        private int ad_retry_time;

        public int getAd_refresh_time() {
            return ad_refresh_time;
        }

        public int getAd_retry_time() {
            return ad_retry_time;
        }

        public int getNo_ad_videos() {
            return no_ad_videos;
        }

        public int getOn_off() {
            return on_off;
        }

        public void setAd_refresh_time(int ad_refresh_time) {
            this.ad_refresh_time = ad_refresh_time;
        }

        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }

        public void setNo_ad_videos(int no_ad_videos) {
            this.no_ad_videos = no_ad_videos;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        @Override
        public String toString() {
            return "PlayletBannerConf{" +
                    "no_ad_videos=" + no_ad_videos +
                    ", on_off=" + on_off +
                    ", ad_refresh_time=" + ad_refresh_time +
                    ", ad_retry_time=" + ad_retry_time +
                    '}';
        }

        /**
         * Field-by-field int comparison; the separate classes never compare equal to each other,
         * even with identical values.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PlayletBannerConf)) return false;

            PlayletBannerConf that = (PlayletBannerConf) o;

            if (no_ad_videos != that.no_ad_videos) return false;
            if (on_off != that.on_off) return false;
            if (ad_refresh_time != that.ad_refresh_time) return false;
            return ad_retry_time == that.ad_retry_time;
        }

        @Override
        public int hashCode() {
            return Objects.hash(no_ad_videos, on_off, ad_refresh_time, ad_retry_time);
        }
    }

    /**
     * Open-screen settings: a long timeout plus two int status values for the cold and hot cases.
     */
    public static class AdScreenConf {

        /**
         * Stored as long, so deserialization can fill values beyond the int range.
         */
        private long hot_timeout;

        private int cold_status;

        private int hot_status;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdScreenConf)) return false;

            AdScreenConf that = (AdScreenConf) o;

            // The long is compared directly with != and needs no boxing.
            if (hot_timeout != that.hot_timeout) return false;
            if (cold_status != that.cold_status) return false;
            return hot_status == that.hot_status;
        }

        public int getCold_status() {
            return cold_status;
        }

        public int getHot_status() {
            return hot_status;
        }

        public long getHot_timeout() {
            return hot_timeout;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes hot_timeout to Long, whose hash folds its upper and lower 32 bits
            // together.
            return Objects.hash(hot_timeout, cold_status, hot_status);
        }

        public void setCold_status(int cold_status) {
            this.cold_status = cold_status;
        }

        public void setHot_status(int hot_status) {
            this.hot_status = hot_status;
        }

        /**
         * Accepts an int that is widened to long on assignment, so values set through this method
         * stay within the int range.
         */
        public void setHot_timeout(int hot_timeout) {
            this.hot_timeout = hot_timeout;
        }

        @Override
        public String toString() {
            return "AdScreenConf{" +
                    "hot_timeout=" + hot_timeout +
                    ", cold_status=" + cold_status +
                    ", hot_status=" + hot_status +
                    '}';
        }
    }

    /**
     * GroMore switch plus a list of AdxBean entries; adx is null when the key is absent and may be
     * empty when the server sends an empty array.
     */
    public static class GroMoreAdBean {
        private int on_off;
        private List<AdxBean> adx;

        public int getOn_off() {
            return on_off;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof GroMoreAdBean)) return false;

            GroMoreAdBean that = (GroMoreAdBean) o;

            if (on_off != that.on_off) return false;
            // List equality is order-sensitive and element-wise through AdxBean.equals, so the
            // same entries in a different order make two configs unequal.
            return Objects.equals(adx, that.adx);
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        public List<AdxBean> getAdx() {
            return adx;
        }

        @Override
        public int hashCode() {
            // Objects.hash calls List.hashCode, which also depends on element order, in step with
            // equals.
            return Objects.hash(on_off, adx);
        }

        public void setAdx(List<AdxBean> adx) {
            this.adx = adx;
        }

        @Override
        public String toString() {
            return "GroMoreAdBean{" +
                    "on_off=" + on_off +
                    ", adx=" + adx +
                    '}';
        }
    }

    /**
     * Declared without static, so creating one in code needs an enclosing AdConfigBean instance
     * (outer.new AdxBean()), unlike the other nested beans.
     */
    public class AdxBean {
        private String scene_id;
        private String code_id;

        @Override public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AdxBean)) return false;

            AdxBean adxBean = (AdxBean) o;

            // Objects.equals compares the two strings null-safely, so entries with a missing
            // scene_id can still match.
            if (!Objects.equals(scene_id, adxBean.scene_id))
                return false;
            return Objects.equals(code_id, adxBean.code_id);
        }

        public String getCode_id() {
            return code_id;
        }

        public String getScene_id() {
            return scene_id;
        }

        @Override public int hashCode() {
            return Objects.hash(scene_id, code_id);
        }

        public void setCode_id(String code_id) {
            this.code_id = code_id;
        }

        public void setScene_id(String scene_id) {
            this.scene_id = scene_id;
        }

        @Override public String toString() {
            return "AdxBean{" +
                    "scene_id='" + scene_id + '\'' +
                    ", code_id='" + code_id + '\'' +
                    '}';
        }
    }

    /**
     * Interstitial settings for the reader, filled from key reader_insert_ad; four ints defaulting
     * to 0.
     */
    public static class ReaderInsertAdBean {
        private int no_ad_chapters;
        private int ad_interval;
        private int on_off;
        private int ad_retry_time;

        public int getAd_interval() {
            return ad_interval;
        }

        public int getAd_retry_time() {
            return ad_retry_time;
        }

        public int getNo_ad_chapters() {
            return no_ad_chapters;
        }

        public int getOn_off() {
            return on_off;
        }

        public void setAd_interval(int ad_interval) {
            this.ad_interval = ad_interval;
        }

        public void setAd_retry_time(int ad_retry_time) {
            this.ad_retry_time = ad_retry_time;
        }

        public void setNo_ad_chapters(int no_ad_chapters) {
            this.no_ad_chapters = no_ad_chapters;
        }

        public void setOn_off(int on_off) {
            this.on_off = on_off;
        }

        @Override
        public String toString() {
            return "ReaderInsertAdBean{" +
                    "no_ad_chapters=" + no_ad_chapters +
                    ", ad_interval=" + ad_interval +
                    ", on_off=" + on_off +
                    ", ad_retry_time=" + ad_retry_time +
                    '}';
        }
    }

}
