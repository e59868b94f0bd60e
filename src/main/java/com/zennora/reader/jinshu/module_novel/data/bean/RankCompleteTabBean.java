/*
 * Describes one channel of the complete rank list, with its id, name, sequence id and rank list.
 * Each rank has its own list of periods. RankBean and PeriodBean here are separate classes from
 * their namesakes in RankChannelRespBean, although they map the same JSON keys.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 全部排行榜bean
 */
public class RankCompleteTabBean {
    /**
     * Source-only retention: the annotation is dropped after compilation, so the int constants are
     * all that remain at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
        int FEMALE = 2;//女生频道
        int MALE = 1;//男生频道

        /**
         * The value 17 lies outside the 1 and 2 channel values above.
         */
        int TTS = 17;
    }

    @SerializedName("channel_id")
    public int channelId;
    @SerializedName("channel_name")
    public String channelName;
    @SerializedName("seq_id")
    public int seqId;

    /**
     * Null when the rank key is absent, so callers must check before iterating.
     */
    @SerializedName("rank")
    public List<RankBean> mRanks;

    public static class RankBean {
        @SerializedName("rank_id")
        public int rankId;
        @SerializedName("name")
        public String name;
        @SerializedName("tab_key")
        public int tabKey;
        @SerializedName("rank_title")
        public String rankTitle;
        @SerializedName("period")
        public List<PeriodBean> mPeriods;
    }

    public static class PeriodBean {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public int id;
    }
}
