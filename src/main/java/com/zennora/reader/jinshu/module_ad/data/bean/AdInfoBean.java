/*
 * Serializable ad configuration holding several integer settings and storey_list, a nested list of
 * AdBean entries. Each AdBean describes one position with its source id, position id, price, type
 * and bidding flag. Only getters and setters are present, so the units and the meaning of the
 * nesting come from callers.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdInfoBean implements Serializable {

    /**
     * Every int field reads 0 until its setter is called.
     */
    private int cache_over_time;
    private int policy_type;
    private int storey_request_over_time;
    private int total_request_over_time;
    private int filter_low_price;
    private int hot_timeout;
    private int unlock_timeout;
    /**
     * The outer list holds groups and each inner list holds AdBean entries; it is null until set,
     * and the getter returns the stored reference.
     */
    private List<List<AdBean>> storey_list;

    public int getCache_over_time() {
        return cache_over_time;
    }

    public int getFilter_low_price() {
        return filter_low_price;
    }

    public int getHot_timeout() {
        return hot_timeout;
    }

    public int getPolicy_type() {
        return policy_type;
    }

    public List<List<AdBean>> getStorey_list() {
        return storey_list;
    }

    public int getStorey_request_over_time() {
        return storey_request_over_time;
    }

    public int getTotal_request_over_time() {
        return total_request_over_time;
    }

    public int getUnlock_timeout() {
        return unlock_timeout;
    }

    public void setCache_over_time(int cache_over_time) {
        this.cache_over_time = cache_over_time;
    }

    public void setFilter_low_price(int filter_low_price) {
        this.filter_low_price = filter_low_price;
    }

    public void setHot_timeout(int hot_timeout) {
        this.hot_timeout = hot_timeout;
    }

    public void setPolicy_type(int policy_type) {
        this.policy_type = policy_type;
    }

    public void setStorey_list(List<List<AdBean>> storey_list) {
        this.storey_list = storey_list;
    }

    public void setStorey_request_over_time(int storey_request_over_time) {
        this.storey_request_over_time = storey_request_over_time;
    }

    public void setTotal_request_over_time(int total_request_over_time) {
        this.total_request_over_time = total_request_over_time;
    }

    public void setUnlock_timeout(int unlock_timeout) {
        this.unlock_timeout = unlock_timeout;
    }

    /**
     * Declared Serializable on its own, so entries inside storey_list can be serialized along with
     * the outer bean.
     */
    public static class AdBean implements Serializable {

        private int ad_pos_type;
        private int dsp_id;
        private String pos_id;
        private int price;
        /**
         * Kept as an int rather than a boolean, and no range is enforced here.
         */
        private int is_bidding;

        public int getAd_pos_type() {
            return ad_pos_type;
        }

        public int getDsp_id() {
            return dsp_id;
        }

        public int getIs_bidding() {
            return is_bidding;
        }

        public String getPos_id() {
            return pos_id;
        }

        public int getPrice() {
            return price;
        }

        public void setAd_pos_type(int ad_pos_type) {
            this.ad_pos_type = ad_pos_type;
        }

        public void setDsp_id(int dsp_id) {
            this.dsp_id = dsp_id;
        }

        public void setIs_bidding(int is_bidding) {
            this.is_bidding = is_bidding;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
