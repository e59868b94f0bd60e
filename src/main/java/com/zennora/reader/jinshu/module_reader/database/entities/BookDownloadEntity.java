/*
 * Room row for the download table: one update time per book id, for the offline download.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** The version (update time) of the book's offline download. */
@Entity(tableName = "download")
public class BookDownloadEntity {
    @PrimaryKey
    private int id;
    /**
     * Stored as INTEGER NOT NULL, so a row that was never set reads back as 0.
     */
    private long version_time;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public long getVersion_time() { return version_time; }
    public void setVersion_time(long version_time) { this.version_time = version_time; }
}
