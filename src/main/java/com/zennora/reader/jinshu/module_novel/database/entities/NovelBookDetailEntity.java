/*
 * Room entity for the "detail" table whose fields Gson also fills from a book-detail JSON object
 * through the @SerializedName keys. last_update_chapter is marked @Ignore, so it exists only on
 * JSON-built objects and is never stored. Room reaches the three private fields through the getter
 * and setter pairs below. Most String fields default to "" rather than null.
 */
package com.zennora.reader.jinshu.module_novel.database.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "detail")
public class NovelBookDetailEntity {
    /**
     * The primary key is id alone, not id combined with user_id, so the table holds one row per
     * book id.
     */
    @SerializedName(value = "id")
    @PrimaryKey
    @ColumnInfo
    @NonNull
    public int id;
    @SerializedName(value = "name")
    @ColumnInfo
    public String name = "";
    @SerializedName(value = "description")
    @ColumnInfo
    public String description = "";
    @SerializedName(value = "cover")
    @ColumnInfo
    public String cover = "";
    @SerializedName(value = "author_name")
    @ColumnInfo
    public String author_name = "";
    @SerializedName(value = "provider_id")
    @ColumnInfo
    public int provider_id;
    @SerializedName(value = "book_level")
    @ColumnInfo
    public int book_level;
    @SerializedName(value = "finish")
    @ColumnInfo
    public int finish;
    @SerializedName(value = "chapter_count")
    @ColumnInfo
    public int chapter_count;
    @SerializedName(value = "word_count")
    @ColumnInfo
    public int word_count;
    @SerializedName(value = "read_count_cn")
    @ColumnInfo
    public String read_count_cn;
    @SerializedName(value = "grade")
    @ColumnInfo
    public String grade;
    @SerializedName(value = "finish_cn")
    @ColumnInfo
    public String finish_cn;
    @SerializedName(value = "last_update_timestamp")
    @ColumnInfo
    public long last_update_timestamp;
    @SerializedName(value = "read_count")
    @ColumnInfo
    public int read_count;
    /**
     * Not a column, so a row loaded from the database has this left null; only JSON parsing fills
     * it.
     */
    @SerializedName(value = "last_update_chapter")
    @Ignore
    public LastUpdateChapter last_update_chapter;
    @SerializedName(value = "grade_str")
    @ColumnInfo
    public String grade_str;
    @SerializedName(value = "audio_flag")
    @ColumnInfo
    public int audio_flag;
    @SerializedName(value = "audio_book_id")
    @ColumnInfo
    public int audio_book_id;
    @SerializedName(value = "chapter_id")
    @ColumnInfo
    public int chapter_id;
    /**
     * Nested JSON object describing the newest chapter; Serializable so it can travel with the
     * entity in Serializable containers.
     */
    public static class LastUpdateChapter implements Serializable {
        @SerializedName(value = "id")
        public int id;
        @SerializedName(value = "name")
        public String name;
        @SerializedName(value = "timestamp")
        public long timestamp;
        @SerializedName(value = "publish_timestamp")
        public long publish_timestamp;
    }
    private int currentChapterNo;
    /**
     * Owner of the row; NovelBookShelfDbRepository passes the current user id to every query so
     * each account sees only its own shelf.
     */
    @ColumnInfo
    private String user_id;
    private boolean isSelected;

    public int getCurrentChapterNo() {
        return currentChapterNo;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCurrentChapterNo(int currentChapterNo) {
        this.currentChapterNo = currentChapterNo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
