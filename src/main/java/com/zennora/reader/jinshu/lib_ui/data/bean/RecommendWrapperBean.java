/*
 * Wraps recommended posts as one feed item; nothing here limits the list to three.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import java.util.List;

/**
 * The "hot" row of the feed: three recommended posts shown as cards.
 */
public class RecommendWrapperBean {
    public List<DiscoverItemBean> recommend;
}
