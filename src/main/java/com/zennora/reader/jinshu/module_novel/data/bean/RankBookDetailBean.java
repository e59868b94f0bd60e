package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import e4.c_2;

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
     * Set only for title rows; book rows leave it null.
     */
    private String rankTitle;

    //书籍
    @c_2("id")
    public int id;
    @c_2("name")
    public String name;
    @c_2("cover")
    public String cover;
    @c_2("author_name")
    public String authorName;
    /**
     * The key here is provide_id, which differs from provider_id used by NovelTagContentBean.
     */
    @c_2("provide_id")
    public int provideId;
    @c_2("description")
    public String description;
    @c_2("finish")
    public int finish;
    @c_2("chapter_count")
    public int chapterCount;
    @c_2("tags")
    public List<BookTagBean> tags;
    @c_2("last_update_chapter")
    public NovelBookDetailEntity.LastUpdateChapter lastUpdateChapter;
    @c_2("audio_book_id")
    public int audioBookId;
    @c_2("audio_flag")
    public int audioFlag;

    /**
     * 标签实体类
     */
    public static class BookTagBean {

        @c_2("tag_name")
        public String tagName;
        @c_2("tag_type")
        public int tagType;
        @c_2("id")
        public long id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getRankTitle() {
        return rankTitle;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRankTitle(String rankTitle) {
        this.rankTitle = rankTitle;
    }
}
