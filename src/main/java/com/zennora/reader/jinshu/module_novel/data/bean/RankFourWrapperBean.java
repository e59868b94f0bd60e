/*
 * Carries one CommonRankBean in a public data field, null until assigned.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

public class RankFourWrapperBean {
    public CommonRankBean data;
}
