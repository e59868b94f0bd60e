package com.zennora.reader.jinshu.module_novel.data.bean;

import e4.c_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 全部排行榜bean
 */
public class RankCompleteTabBean {
    /**
     * Source-only constants that mark which int values are channel ids; nothing checks them at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
        int FEMALE = 2;//女生频道
        int MALE = 1;//男生频道

        int TTS = 17;
    }

    @c_2("channel_id")
    public int channelId;
    @c_2("channel_name")
    public String channelName;
    @c_2("seq_id")
    public int seqId;

    @c_2("rank")
    public List<RankBean> mRanks;

    /**
     * Gson-mapped twin of RankChannelRespBean.RankBean, but this one is not Parcelable.
     */
    public static class RankBean {
        @c_2("rank_id")
        public int rankId;
        @c_2("name")
        public String name;
        @c_2("tab_key")
        public int tabKey;
        @c_2("rank_title")
        public String rankTitle;
        @c_2("period")
        public List<PeriodBean> mPeriods;
    }

    public static class PeriodBean {
        @c_2("name")
        public String name;
        @c_2("id")
        public int id;
    }
}
