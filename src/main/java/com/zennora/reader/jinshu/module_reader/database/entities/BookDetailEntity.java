/*
 * Room row for the detail table, filled from the server's book detail. Most fields map one-to-one
 * to columns. Two fields are kept out of the table by @Ignore: the parsed last update chapter,
 * whose stored form is the text in last_update_chapter_gson, and the tag list. A row read back
 * therefore has both of them null. equals compares every stored column, and hashCode uses a subset
 * of them, so the two stay consistent for HashSet and HashMap use.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;

import java.util.List;
import java.util.Objects;

/** The book's detail as the server sends it; last_update_chapter is stored as JSON in last_update_chapter_gson. */
@Entity(tableName = "detail")
public class BookDetailEntity {
    /**
     * Primary key of the detail table; saving a detail whose id already exists targets that same
     * row.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String description;
    private String cover;
    /**
     * Stored as INTEGER NOT NULL, so it reads back as 0 rather than null when the server never set
     * it.
     */
    private int chapter_count;
    private int version;
    private int audio_flag;
    private int audio_book_id;
    private int provider_id;
    private String provider;
    private String copyright;
    private int disable_dl;
    /**
     * The only boolean column; Room stores it as 0 or 1.
     */
    private boolean in_bookshelf;
    private String author_name;
    private String author_avatar;
    /**
     * Text form of last_update_chapter; nothing in this class keeps the two in step, so setting
     * one leaves the other unchanged.
     */
    private String last_update_chapter_gson;
    private String player_bg_url;
    private String player_disc_url;
    private String player_cover_url;
    private String player_center_url;
    private String player_pointer_url;
    private String finish;
    /**
     * A long, while the other ids here are int; all of them share the INTEGER column type.
     */
    private long author_user_id;
    private int is_collect_book;
    private int is_follow_author;
    private int read_count;
    private int word_count;
    /**
     * The only REAL column in the table.
     */
    private double grade;
    private int mark_count;
    /**
     * Not a column, so it is null on every detail loaded from the database.
     */
    @Ignore
    private LastUpdateChapter last_update_chapter;
    /**
     * Not a column and has only a getter, so a detail loaded from the database returns null from
     * getTags.
     */
    @Ignore
    private List<ReaderQuitReadBean.ListDTO.TagsDTO> tags;

    /**
     * Room reads and writes the private columns through these getter/setter pairs, so each stored
     * field needs both with matching names.
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public int getChapter_count() { return chapter_count; }
    public void setChapter_count(int chapter_count) { this.chapter_count = chapter_count; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
    public int getAudio_flag() { return audio_flag; }
    public void setAudio_flag(int audio_flag) { this.audio_flag = audio_flag; }
    public int getAudio_book_id() { return audio_book_id; }
    public void setAudio_book_id(int audio_book_id) { this.audio_book_id = audio_book_id; }
    public int getProvider_id() { return provider_id; }
    public void setProvider_id(int provider_id) { this.provider_id = provider_id; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public String getCopyright() { return copyright; }
    public void setCopyright(String copyright) { this.copyright = copyright; }
    public int getDisable_dl() { return disable_dl; }
    public void setDisable_dl(int disable_dl) { this.disable_dl = disable_dl; }
    public boolean isIn_bookshelf() { return in_bookshelf; }
    public void setIn_bookshelf(boolean in_bookshelf) { this.in_bookshelf = in_bookshelf; }
    public String getAuthor_name() { return author_name; }
    public void setAuthor_name(String author_name) { this.author_name = author_name; }
    public String getAuthor_avatar() { return author_avatar; }
    public void setAuthor_avatar(String author_avatar) { this.author_avatar = author_avatar; }
    public String getLast_update_chapter_gson() { return last_update_chapter_gson; }
    public void setLast_update_chapter_gson(String last_update_chapter_gson) { this.last_update_chapter_gson = last_update_chapter_gson; }
    public String getPlayer_bg_url() { return player_bg_url; }
    public void setPlayer_bg_url(String player_bg_url) { this.player_bg_url = player_bg_url; }
    public String getPlayer_disc_url() { return player_disc_url; }
    public void setPlayer_disc_url(String player_disc_url) { this.player_disc_url = player_disc_url; }
    public String getPlayer_cover_url() { return player_cover_url; }
    public void setPlayer_cover_url(String player_cover_url) { this.player_cover_url = player_cover_url; }
    public String getPlayer_center_url() { return player_center_url; }
    public void setPlayer_center_url(String player_center_url) { this.player_center_url = player_center_url; }
    public String getPlayer_pointer_url() { return player_pointer_url; }
    public void setPlayer_pointer_url(String player_pointer_url) { this.player_pointer_url = player_pointer_url; }
    public String getFinish() { return finish; }
    public void setFinish(String finish) { this.finish = finish; }
    public long getAuthor_user_id() { return author_user_id; }
    public void setAuthor_user_id(long author_user_id) { this.author_user_id = author_user_id; }
    public int getIs_collect_book() { return is_collect_book; }
    public void setIs_collect_book(int is_collect_book) { this.is_collect_book = is_collect_book; }
    public int getIs_follow_author() { return is_follow_author; }
    public void setIs_follow_author(int is_follow_author) { this.is_follow_author = is_follow_author; }
    public int getRead_count() { return read_count; }
    public void setRead_count(int read_count) { this.read_count = read_count; }
    public int getWord_count() { return word_count; }
    public void setWord_count(int word_count) { this.word_count = word_count; }
    public double getGrade() { return grade; }
    public void setGrade(double grade) { this.grade = grade; }
    public int getMark_count() { return mark_count; }
    public void setMark_count(int mark_count) { this.mark_count = mark_count; }
    public List<ReaderQuitReadBean.ListDTO.TagsDTO> getTags() { return tags; }
    public LastUpdateChapter getLast_update_chapter() { return last_update_chapter; }
    public void setLast_update_chapter(LastUpdateChapter last_update_chapter) { this.last_update_chapter = last_update_chapter; }

    /**
     * Two details are equal when all stored columns match. The ignored last_update_chapter and
     * tags are left out, so details that differ only in those compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookDetailEntity)) return false;
        BookDetailEntity d = (BookDetailEntity) o;
        // Primitives are compared with ==, and grade with == as a double. Strings go through
        // Objects.equals so that two nulls count as equal.
        return id == d.id && chapter_count == d.chapter_count && version == d.version && audio_flag == d.audio_flag && audio_book_id == d.audio_book_id && provider_id == d.provider_id && disable_dl == d.disable_dl && in_bookshelf == d.in_bookshelf && author_user_id == d.author_user_id && is_collect_book == d.is_collect_book && is_follow_author == d.is_follow_author && read_count == d.read_count && word_count == d.word_count && grade == d.grade && mark_count == d.mark_count
                && Objects.equals(name, d.name)
                && Objects.equals(description, d.description)
                && Objects.equals(cover, d.cover)
                && Objects.equals(provider, d.provider)
                && Objects.equals(copyright, d.copyright)
                && Objects.equals(author_name, d.author_name)
                && Objects.equals(author_avatar, d.author_avatar)
                && Objects.equals(last_update_chapter_gson, d.last_update_chapter_gson)
                && Objects.equals(player_bg_url, d.player_bg_url)
                && Objects.equals(player_disc_url, d.player_disc_url)
                && Objects.equals(player_cover_url, d.player_cover_url)
                && Objects.equals(player_center_url, d.player_center_url)
                && Objects.equals(player_pointer_url, d.player_pointer_url)
                && Objects.equals(finish, d.finish);
    }

    /**
     * Hashes only id, version and chapter_count, all of which equals also checks, so equal details
     * always share a hash. Details that differ elsewhere may collide, which is allowed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, version, chapter_count);
    }

    /**
     * Parsed form of the last updated chapter; its public fields are set directly, and Room never
     * stores it.
     */
    public static class LastUpdateChapter {
        public int id;
        public String name;
        /**
         * Seconds since the epoch, as getTime's multiplication by 1000 assumes.
         */
        public long timestamp;
        public long publish_timestamp;

        /** The update time (timestamp, in seconds) as "yyyy-MM-dd HH:mm:ss". */
        public String getTime() {
            // Seconds are turned into the milliseconds Date expects, so a timestamp of 60 becomes
            // Date(60000), one minute past the epoch, before formatting.
            return TimeUtil.DATE_TIME_FORMAT.format(new java.util.Date(timestamp * 1000L));
        }
    }
}
