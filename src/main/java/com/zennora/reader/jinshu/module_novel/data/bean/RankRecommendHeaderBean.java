/*
 * Holds one CommonRankBean in a public data field, without accessors.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankRecommendHeaderBean {
    public CommonRankBean data;
}
