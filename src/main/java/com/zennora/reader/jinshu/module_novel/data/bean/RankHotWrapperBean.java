/*
 * Holds a single CommonRankBean in public data, null until assigned.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankHotWrapperBean {

    public CommonRankBean data;

}
