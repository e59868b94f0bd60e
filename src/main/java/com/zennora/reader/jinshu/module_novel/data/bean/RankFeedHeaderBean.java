/*
 * Wraps a single CommonRankBean in a public data field, unset until assigned.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankFeedHeaderBean {
    public CommonRankBean data;
}
