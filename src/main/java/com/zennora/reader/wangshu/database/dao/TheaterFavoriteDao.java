/*
 * Declares the Room queries over the collection_detail table, implemented by
 * TheaterFavoriteDao_Impl. The update, delete and read methods filter by a user id argument, while
 * the inserts take whatever user id the entity already holds.
 */
package com.zennora.reader.wangshu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.List;

@Dao
public interface TheaterFavoriteDao {

    /**
     * REPLACE overwrites any row with the same collection_id, the table's only primary key,
     * whatever its user_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorite(CollectionDetailEntity favorite);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFavorites(List<CollectionDetailEntity> favorites);

    @Query("UPDATE collection_detail SET last_update_timestamp = :timestamp WHERE collection_id = :id AND user_id = :userId")
    void updateLastUpdateTime(int id, long timestamp, String userId);

    @Query("DELETE FROM collection_detail WHERE user_id = :userId AND collection_id IN (:ids)")
    void deleteFavorites(List<Integer> ids, String userId);

    /**
     * Rows whose user_id is NULL compare as unknown under != and are therefore kept.
     */
    @Query("DELETE FROM collection_detail WHERE user_id != :userId")
    void deleteOtherUsers(String userId);

    /**
     * page counts from 1: page 2 with pageSize 20 skips 20 rows and returns the next 20, newest
     * last_update_timestamp first.
     */
    @Query("SELECT * FROM collection_detail WHERE user_id = :userId ORDER BY last_update_timestamp DESC LIMIT (:page-1)*:pageSize,:pageSize")
    List<CollectionDetailEntity> getFavoritesPage(int page, int pageSize, String userId);

    @Query("SELECT COUNT(*) FROM collection_detail WHERE user_id = :userId")
    int countFavorites(String userId);
}
