/*
 * Holds the request settings for one ad slot. Callers chain setters on the nested Builder and then
 * call build, whose private constructor copies the builder's values into the config. The config
 * itself exposes only getters, so the Builder is the only way values get in. Anything left unset
 * takes the builder's defaults: one ad, an empty DSP list, an empty A/B status string and false
 * for the live-request flag.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告槽位的配置信息
 */
public class AdSlotConfig {
    private final String mSlotId; // 广告位ID
    private final List<Integer> mSupportDsps; // dsp id信息
    private final JSONArray mSizes;
    private final boolean allAcceptMode;
    private final String abTypeStatus;
    private final HashMap<String, String> mediaExtra;
    private final boolean replaceMode;
    /**
     * The true initializer is always overwritten in the constructor by the builder's value, which
     * is false unless setLiveRequest(true) was called.
     */
    private boolean isLiveRequest = true;
    private HashMap<String, Integer> requestPriorityConfig;
    private int mAdCount;
    private int total_cache_count;
    private int bidding_min_price;
    private int cache_max_ecpm;

    /**
     * Only reached through Builder.build. The size array and the DSP list are assigned by
     * reference, not copied. Later setSizes or setSupportDsps calls on the same builder therefore
     * also change what this config's getters return.
     */
    private AdSlotConfig(Builder builder) {
        mSlotId = builder.slotId;
        mAdCount = builder.mAdCount;
        mSizes = builder.mSizes;
        mSupportDsps = builder.mSupportDsps;
        mediaExtra = builder.mediaExtra;
        abTypeStatus = builder.abTypeStatus;
        requestPriorityConfig = builder.requestPriorityConfig;
        total_cache_count = builder.total_cache_count;
        bidding_min_price = builder.bidding_min_price;
        allAcceptMode = builder.allAcceptMode;
        replaceMode = builder.replaceMode;
        cache_max_ecpm = builder.cache_max_ecpm;
        isLiveRequest = builder.isLiveRequest;
    }

    public String getAbTypeStatus() {
        return abTypeStatus;
    }

    public int getAdCount() {
        return mAdCount;
    }

    public String getAdSlotId() {
        return mSlotId;
    }

    public boolean getAllAcceptMode() {
        return allAcceptMode;
    }

    public int getBiddingMinPrice() {
        return bidding_min_price;
    }

    public int getCacheMaxEcpm() {
        return cache_max_ecpm;
    }

    /**
     * When no media-extra map was set, a new empty map is returned on each call, so entries put
     * into it are not kept by the config.
     */
    public HashMap<String, String> getMediaExtra() {
        if (mediaExtra == null) {
            return new HashMap<>();
        }
        return mediaExtra;
    }

    public boolean getReplaceMode() {
        return replaceMode;
    }

    /**
     * Returns null when the builder never received a priority map; unlike getMediaExtra there is
     * no empty fallback here.
     */
    public HashMap<String, Integer> getRequestPriorityConfig() {
        return requestPriorityConfig;
    }

    public JSONArray getSizes() {
        return mSizes;
    }

    public List<Integer> getSupportDsps() {
        return mSupportDsps;
    }

    public int getTotalCacheCount() {
        return total_cache_count;
    }

    public boolean isLiveRequest() {
        return isLiveRequest;
    }

    public static class Builder {

        private String slotId;
        private int mAdCount = 1;
        private JSONArray mSizes;
        private List<Integer> mSupportDsps = new ArrayList<>();
        private int sceneType;
        private boolean allAcceptMode;
        private HashMap<String, String> mediaExtra;
        private boolean replaceMode;
        private String abTypeStatus = "";
        private int bidding_min_price;
        private int total_cache_count;
        private JSONArray mAdInfoTypes;
        private HashMap<String, Integer> requestPriorityConfig;
        private int cache_max_ecpm;
        private boolean isLiveRequest;

        public Builder() {
        }

        public AdSlotConfig build() {
            return new AdSlotConfig(this);
        }

        public Builder setAbTypeStatus(String abTypeStatus) {
            this.abTypeStatus = abTypeStatus;
            return this;
        }

        /**
         * Values of 1 or less are ignored, so the count keeps its previous value. For example,
         * setAdCount(0) leaves the default 1, while setAdCount(3) stores 3.
         */
        public Builder setAdCount(int adCount) {
            if (adCount <= 1) {
                return this;
            }
            mAdCount = adCount;
            return this;
        }

        public Builder setAllAcceptMode(boolean allAcceptMode) {
            this.allAcceptMode = allAcceptMode;
            return this;
        }

        //设置打底价格
        public Builder setBiddingMinPrice(int price) {
            bidding_min_price = price;
            return this;
        }

        public Builder setCache_max_ecpm(int cache_max_ecpm) {
            this.cache_max_ecpm = cache_max_ecpm;
            return this;
        }

        public Builder setLiveRequest(boolean liveRequest) {
            isLiveRequest = liveRequest;
            return this;
        }

        public Builder setMediaExtra(HashMap<String, String> mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setReplaceMode(boolean replaceMode) {
            this.replaceMode = replaceMode;
            return this;
        }

        public Builder setRequestPriorityConfig(HashMap<String, Integer> requestPriorityConfig) {
            this.requestPriorityConfig = requestPriorityConfig;
            return this;
        }

        //设置场景类型
        public Builder setSceneType(int sceneType) {
            this.sceneType = sceneType;
            return this;
        }

        /**
         * 设置图片尺寸
         *
         * @param width 宽
         * @param height 高
         */
        public Builder setSizes(int width, int height) {
            // Each call appends one {"w":width,"h":height} object, creating the array on first
            // use. Calling it with 300x250 and then 640x100 yields two entries in call order. A
            // JSONException is swallowed and the builder is returned as is.
            try {
                if (mSizes == null)
                    mSizes = new JSONArray();
                JSONObject jo = new JSONObject();
                jo.put("w", width);
                jo.put("h", height);
                mSizes.put(jo);
            } catch (JSONException e) {

            }
            return this;
        }

        /**
         * 设置slot id
         *
         * @param slotId 广告位ID;
         * @return this
         */
        public Builder setSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        /**
         * 设置支持的dsp广告集合
         *
         * @param dspId 支持的广告ID;
         * @return this
         */
        public Builder setSupportDsps(int... dspId) {
            // A null or empty argument leaves the current list untouched. Otherwise the list is
            // cleared first, so the call replaces the list rather than adding to it.
            if (dspId != null && dspId.length > 0) {
                mSupportDsps.clear();
                for (int dsp : dspId) {
                    // Only the CSJ and KS ids from AdConstant.DspId are accepted; any other id
                    // throws IllegalStateException. Because the list was cleared before the loop,
                    // ids accepted earlier in the same call remain in it when the throw happens.
                    if ( // 支持以下DSP
                            dsp == AdConstant.DspId.CSJ.id ||
                                    dsp == AdConstant.DspId.KS.id
                    ) {
                        mSupportDsps.add(dsp);
                    } else {
                        throw new IllegalStateException("only support AdSlotConfig.DSP_API_WX , AdSlotConfig.DSP_SDK_QH ," +
                                "AdSlotConfig.DSP_SDK_TT , AdSlotConfig.DSP_SDK_GDT, AdSlotConfig.DSP_SDK_KS," +
                                "AdSlotConfig.DSP_SDK_BD,AdSlotConfig.DSP_SDK_HT");
                    }

                }
            }
            return this;
        }

        public Builder setTotalCacheCount(int total_cache_count) {
            this.total_cache_count = total_cache_count;
            return this;
        }
    }
}
