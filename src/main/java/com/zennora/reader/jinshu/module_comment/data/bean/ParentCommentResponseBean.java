/*
 * Gson model of one page of top-level comments: the returned list and the server's total count.
 */
package com.zennora.reader.jinshu.module_comment.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParentCommentResponseBean {

    @SerializedName("total")
    public int totalComment;

    @SerializedName("list")
    public List<ParentCommentBean> parentCommentBeanList;



}
