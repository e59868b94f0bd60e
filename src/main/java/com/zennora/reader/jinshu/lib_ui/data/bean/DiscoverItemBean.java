/*
 * Gson model of one discover-feed post. The flat fields carry the author, the counters and the
 * linked book. The nested objects carry the tags, pictures, video, audio, recommended book and
 * forwarded data, and any of them is null when absent. share has this same type, so a shared post
 * nests a full post, which can nest another.
 */
package com.zennora.reader.jinshu.lib_ui.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseShareBean;

import java.util.List;

/**
 * One post of the discover feed (same server shape as the home page's content item); share holds
 * the forwarded post.
 */
public class DiscoverItemBean {
    @SerializedName("feed_id")
    public long feedId;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("is_follow")
    public int isFollow;
    @SerializedName("is_like")
    public int isLike;
    @SerializedName("like_count")
    public int likeCount;
    @SerializedName("is_collect")
    public int isCollect;
    @SerializedName("collect_count")
    public int collectCount;
    @SerializedName("comment_count")
    public int commentCount;
    @SerializedName("create_time")
    public long createTime;
    /**
     * The JSON key feed_type fills itemType, so code that branches on the card type reads this
     * field.
     */
    @SerializedName("feed_type")
    public int itemType;
    @SerializedName("is_long_text")
    public int isLongText;
    /**
     * book_id is a String on the post but an int in AdBookBean, though the key is the same.
     */
    @SerializedName("book_id")
    public String bookId;
    @SerializedName("book_name")
    public String bookName;
    @SerializedName("chapter_id")
    public String chapterId;
    @SerializedName("book_cover")
    public String bookCover;
    @SerializedName("tags")
    public List<DiscoverLabelBeans> mTagBeans;
    @SerializedName("pic")
    public PictureTextBean mPictureTextBean;
    @SerializedName("video")
    public VideoBean mVideoBean;
    @SerializedName("audio")
    public AudioBean mAudioBean;
    @SerializedName("ad_book")
    public AdBookBean mAdBookBean;
    @SerializedName("forward")
    public BaseShareBean mBaseShareBean;
    /**
     * Recursive: read share as a post of its own, and expect null on posts that share nothing.
     */
    @SerializedName("share")
    public DiscoverItemBean share;

    /**
     * The book a post recommends.
     */
    public static class AdBookBean {
        /**
         * Read as an int, unlike the String bookId of the enclosing post.
         */
        @SerializedName("book_id")
        public int bookId;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("book_cover")
        public String bookCover;
    }
}
