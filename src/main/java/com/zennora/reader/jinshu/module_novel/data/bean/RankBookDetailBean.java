/*
 * Represents one row of a rank list, either a title row or a book row, as chosen by itemType.
 * itemType starts as TYPE_RANK_BOOK, so Gson-built rows count as books unless setItemType changes
 * them. The book fields are public; their primitives read 0 when keys are missing, and the object
 * fields stay null.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜书籍列表Bean<br/>
 */
public class RankBookDetailBean {
    public static final int TYPE_RANK_TITLE = 1;//标题
    public static final int TYPE_RANK_BOOK = 2;//书籍

    //排行榜标题
    private int itemType = TYPE_RANK_BOOK;
    /**
     * Text for a TYPE_RANK_TITLE row, set through setRankTitle; it stays null on rows that never
     * call it.
     */
    private String rankTitle;

    //书籍
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("cover")
    public String cover;
    @SerializedName("author_name")
    public String authorName;
    /**
     * Mapped from the key provide_id, which differs from the provider_id key in
     * NovelTagContentBean.
     */
    @SerializedName("provide_id")
    public int provideId;
    @SerializedName("description")
    public String description;
    @SerializedName("finish")
    public int finish;
    @SerializedName("chapter_count")
    public int chapterCount;
    @SerializedName("tags")
    public List<BookTagBean> tags;
    /**
     * Reuses the nested LastUpdateChapter type from NovelBookDetailEntity, so its JSON shape
     * follows that class.
     */
    @SerializedName("last_update_chapter")
    public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
    @SerializedName("audio_book_id")
    public int audioBookId;
    @SerializedName("audio_flag")
    public int audioFlag;

    /**
     * 标签实体类
     */
    public static class BookTagBean {

        @SerializedName("tag_name")
        public String tagName;
        @SerializedName("tag_type")
        public int tagType;
        @SerializedName("id")
        public long id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    /**
     * Pair this with setRankTitle when turning a row into a title row; neither setter updates the
     * other.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }
}
