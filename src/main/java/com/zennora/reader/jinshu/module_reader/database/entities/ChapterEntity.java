/*
 * Room row for the chapter table. Room builds rows through the no-arg constructor and sets the
 * public fields directly, while id goes through its getter and setter. The @Ignore constructor is
 * for building chapters in code. equals covers the chapter's identity and content columns but not
 * download state or publish time. hashCode uses a subset of those fields.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/** Row of the per-book chapter table; id is the chapter's position in the book. */
@Entity(tableName = "chapter")
public class ChapterEntity {
    public int volume_id;
    public int chapter_id;
    /**
     * Primary key; inserting a chapter whose id is already present targets that row.
     */
    @PrimaryKey
    private int id;
    public String name;
    public int downloaded;
    public int word_count;
    public int seq_id;
    public int version;
    public String publish_time;
    public String md5;
    public int is_audio_chapter;
    public String sign_key;
    /**
     * Not a column, so a chapter loaded from the database always has text null.
     */
    @Ignore
    public String text;

    public ChapterEntity() {
    }

    /**
     * Parameter order differs from field order: id comes first, then volume_id and chapter_id, so
     * positional calls must follow this list.
     */
    @Ignore
    public ChapterEntity(int id, int volume_id, int chapter_id, String name, int downloaded, int word_count, int seq_id,
                         int version, String publish_time, String md5, int is_audio_chapter, String sign_key) {
        this.id = id;
        this.volume_id = volume_id;
        this.chapter_id = chapter_id;
        this.name = name;
        this.downloaded = downloaded;
        this.word_count = word_count;
        this.seq_id = seq_id;
        this.version = version;
        this.publish_time = publish_time;
        this.md5 = md5;
        this.is_audio_chapter = is_audio_chapter;
        this.sign_key = sign_key;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getVolume_id() { return volume_id; }
    public int getChapter_id() { return chapter_id; }
    public String getName() { return name; }
    public int getSeq_id() { return seq_id; }
    public String getMd5() { return md5; }

    /**
     * Leaves out downloaded, publish_time and text, so a chapter whose download flag changes still
     * equals its old copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChapterEntity)) return false;
        ChapterEntity c = (ChapterEntity) o;
        return id == c.id && volume_id == c.volume_id && chapter_id == c.chapter_id && seq_id == c.seq_id
                && version == c.version && word_count == c.word_count && is_audio_chapter == c.is_audio_chapter
                && Objects.equals(name, c.name) && Objects.equals(md5, c.md5) && Objects.equals(sign_key, c.sign_key);
    }

    @Override
    public int hashCode() {
        // Uses id, chapter_id and seq_id, all checked by equals, so equal chapters share a hash.
        return Objects.hash(id, chapter_id, seq_id);
    }
}
