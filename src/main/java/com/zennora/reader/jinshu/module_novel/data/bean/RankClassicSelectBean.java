/*
 * Holds one CommonRankBean in its public data field, which is null until set.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankClassicSelectBean {
    public CommonRankBean data;
}
