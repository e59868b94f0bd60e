/*
 * Gson target for one row of the avatar list, which may carry a group name, an image url or both;
 * absent keys read back as null.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One avatar offered by v3/my/avatars, or a group title row.
 */
public class MineAvatarBean {
    @SerializedName("group_name")
    private String groupName;
    @SerializedName("url")
    private String url;

    public String getGroupName() {
        return groupName;
    }

    public String getUrl() {
        return url;
    }
}
