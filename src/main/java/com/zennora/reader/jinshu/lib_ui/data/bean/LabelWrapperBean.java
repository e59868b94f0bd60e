/*
 * Groups a list of tags into one feed item.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import java.util.List;

/**
 * The label marquee row of the feed.
 */
public class LabelWrapperBean {
    public List<DiscoverLabelBeans> labels;
}
