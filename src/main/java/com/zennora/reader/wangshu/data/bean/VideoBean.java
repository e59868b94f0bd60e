/*
 * Wrapper whose list key holds the ShortVideoBean entries of one video block.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_ui.data.bean.ShortVideoBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoBean {

    @SerializedName("list")
    public List<ShortVideoBean> mShortVideoBean;


}
