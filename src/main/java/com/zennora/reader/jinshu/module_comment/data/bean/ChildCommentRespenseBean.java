/*
 * Gson model of one page of child comments: the list plus the total count reported by the server.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChildCommentRespenseBean {

    @SerializedName("total")
    public int totalComment;

    @SerializedName("list")
    public List<ChildCommentBean> childCommentBeanList;
}
