/*
 * Gson model of one comment card. Each field is filled from the JSON key named in its
 * SerializedName, and keys missing from the response leave the field at 0 or null.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A comment shown as a feed card: who did what (actionType) on which book or post.
 */
public class CommentBean {
    @SerializedName("comment_id")
    public long commentId;
    /**
     * user_id is a String here but a long in GuessPeopleBean, so comparing users across the two
     * models needs a conversion.
     */
    @SerializedName("user_id")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("action_type")
    public int actionType;
    @SerializedName("action_id")
    public String actionId;
    @SerializedName("action_title")
    public String actionTitle;
    @SerializedName("action_content")
    public String actionContent;
    @SerializedName("book_title")
    public String bookTitle;
    @SerializedName("chapter_title")
    public String chapterTitle;
    @SerializedName("book_cover")
    public String bookCover;
    @SerializedName("parent_title")
    public String parentTitle;
    @SerializedName("parent_cover")
    public String parentCover;
    @SerializedName("is_like")
    public int isLike;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("is_collect")
    public int isCollect;
    @SerializedName("collect_count")
    public int collectCount;
    /**
     * create_time is read as a long; its unit is set by the server.
     */
    @SerializedName("create_time")
    public long createTime;
    @SerializedName("reply_count")
    public int replyCount;
    /**
     * A nested object; it is null when the response leaves it out, so check it before use.
     */
    @SerializedName("highlight_book")
    public HighlightBook highlightBook;

    /**
     * The book attached to a comment, with its id, title and cover.
     */
    public static class HighlightBook {
        @SerializedName("book_id")
        public String bookId;
        @SerializedName("title")
        public String title;
        @SerializedName("cover")
        public String cover;
    }
}
