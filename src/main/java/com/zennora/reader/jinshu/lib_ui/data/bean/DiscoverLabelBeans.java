/*
 * Gson model of one tag; the JSON key id fills tagId and tag_name fills tagName.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A tag on a feed post or in the label marquee.
 */
public class DiscoverLabelBeans {
    @SerializedName("id")
    public String tagId;
    @SerializedName("tag_name")
    public String tagName;
}
