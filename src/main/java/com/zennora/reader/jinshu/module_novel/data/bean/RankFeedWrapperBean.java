/*
 * Pairs one CommonRankItemBean with an int index that defaults to 0.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankFeedWrapperBean {
    public CommonRankItemBean data;
    public int index;
}
