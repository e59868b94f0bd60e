/*
 * Room row for the bookmark table; most columns are public fields, while id is private and reached
 * through its getter and setter.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A local bookmark: a position (chapter_offset) inside a chapter of the book. */
@Entity(tableName = "bookmark")
public class BookMarkEntity {
    @PrimaryKey
    private int id;
    public int book_id;
    public int chapter_id;
    public String chapter_name;
    public String content;
    public int chapter_offset;
    public String add_dt;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getBook_id() { return book_id; }
}
