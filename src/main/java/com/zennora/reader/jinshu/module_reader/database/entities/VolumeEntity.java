/*
 * Room row for the volume table. Room builds rows through the no-arg constructor, and the @Ignore
 * constructor is for code. equals compares every column, and hashCode uses id and volume_id.
 */
package com.zennora.reader.jinshu.module_reader.database.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

/** Row of the per-book volume table; id is the volume's position in the book. */
@Entity(tableName = "volume")
public class VolumeEntity {
    public int volume_id;
    /**
     * Primary key, kept private and reached through getId/setId.
     */
    @PrimaryKey
    private int id;
    public String name;
    public String updated;
    public int chapter_count;
    public int seq_id;
    public int version;

    public VolumeEntity() {
    }

    /**
     * Takes id before volume_id, unlike the field order.
     */
    @Ignore
    public VolumeEntity(int id, int volume_id, String name, String updated, int chapter_count, int seq_id, int version) {
        this.id = id;
        this.volume_id = volume_id;
        this.name = name;
        this.updated = updated;
        this.chapter_count = chapter_count;
        this.seq_id = seq_id;
        this.version = version;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getVolume_id() { return volume_id; }
    public String getName() { return name; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VolumeEntity)) return false;
        VolumeEntity v = (VolumeEntity) o;
        // Every stored column takes part, with nulls in name or updated counting as equal.
        return id == v.id && volume_id == v.volume_id && chapter_count == v.chapter_count && seq_id == v.seq_id
                && version == v.version && Objects.equals(name, v.name) && Objects.equals(updated, v.updated);
    }

    @Override
    public int hashCode() {
        // id and volume_id are both checked by equals, so equal volumes always hash alike.
        return Objects.hash(id, volume_id);
    }
}
