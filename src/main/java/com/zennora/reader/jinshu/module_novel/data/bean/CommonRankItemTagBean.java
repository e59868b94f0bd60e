/*
 * Gson-mapped tag on a book item, holding an int id, a display name and an int tag type.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonRankItemTagBean implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("tag_name")
    public String tagName;

    @SerializedName("tag_type")
    public int tagType;

}
