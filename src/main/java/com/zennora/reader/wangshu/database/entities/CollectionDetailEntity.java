/*
 * Room row of the collection_detail table; public fields map straight to columns, while position
 * order and user id are private with accessors. isSelected is @Ignore, so it is never stored and
 * stays false on every entity read from the database.
 */
package com.zennora.reader.wangshu.database.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One followed drama of the theater favourites, stored per user.
 */
@Entity(tableName = "collection_detail")
public class CollectionDetailEntity {
    /**
     * Sole primary key: inserting an entity with an existing id replaces that row.
     */
    @PrimaryKey
    @ColumnInfo(name = "collection_id")
    public int collectionId;
    @ColumnInfo
    public String title;
    @ColumnInfo
    public String cover;
    @ColumnInfo(name = "feed_id")
    public long feedId;
    @ColumnInfo(name = "episode_number")
    public int episodeNumber;
    /**
     * TheaterFavriteDbRepository.touchFavorite stores seconds here; pages are ordered newest first
     * by this value.
     */
    @ColumnInfo(name = "last_update_timestamp")
    public long lastUpdateTimestamp;
    @ColumnInfo(name = "position_order")
    private int positionOrder;
    /**
     * May be null; reads, the timestamp update and deletes match rows on it.
     */
    @ColumnInfo(name = "user_id")
    private String userId;
    /**
     * Kept in memory only, for selection state.
     */
    @Ignore
    private boolean isSelected;

    public int getPositionOrder() {
        return positionOrder;
    }

    public void setPositionOrder(int positionOrder) {
        this.positionOrder = positionOrder;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
