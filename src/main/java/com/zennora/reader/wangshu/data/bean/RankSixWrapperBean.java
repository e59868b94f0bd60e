/*
 * Wraps one CommonRankBean in a public data field and has no logic of its own.
 */
package com.zennora.reader.wangshu.data.bean;

public class RankSixWrapperBean {

    public CommonRankBean data;

}
