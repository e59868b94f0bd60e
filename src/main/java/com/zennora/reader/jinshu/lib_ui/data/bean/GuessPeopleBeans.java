/*
 * Wraps suggested users as a single feed row; the field has no SerializedName.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import java.util.List;

/**
 * The "people you may like" row of the follow feed.
 */
public class GuessPeopleBeans {
    public List<GuessPeopleBean> mGuessBeans;
}
