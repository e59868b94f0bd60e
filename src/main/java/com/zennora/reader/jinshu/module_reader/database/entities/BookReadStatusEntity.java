/*
 * Room row for the read_status table, holding the reading position and listening position of a
 * book together.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Where the user stopped reading (and listening to) a book; one row per book. */
@Entity(tableName = "read_status")
public class BookReadStatusEntity {
    @PrimaryKey
    public int book_id;
    public int chapter_id;
    public int seq_id;
    public int chapter_offset;
    public String chapter_name;
    public String last_read_time;
    public int percent;
    public int chapter_count;
    public float progress;
    /**
     * The ting_ fields are the second position; apart from ting_chapter_id they are long, while
     * the reading fields are int.
     */
    public int ting_chapter_id;
    public long ting_chapter_offset;
    public long ting_chapter_seq_id;
    public long ting_book_id;
}
