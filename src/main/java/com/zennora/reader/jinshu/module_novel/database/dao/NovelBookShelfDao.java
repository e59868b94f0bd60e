/*
 * Declares the Room queries over the detail table. Every read, update and delete is filtered by
 * user_id, so each user sees only their own shelf rows. updateLastUpdateTime sets the column that
 * getBooksPage sorts by.
 */
package com.zennora.reader.jinshu.module_novel.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.List;

@Dao
public interface NovelBookShelfDao {

    /**
     * With REPLACE, and id as the table's only primary key, inserting a book whose id already
     * exists overwrites that row whatever user_id it held.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBook(NovelBookDetailEntity book);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBooks(List<NovelBookDetailEntity> books);

    /**
     * Touching a book here moves it toward the front of getBooksPage, which lists by this
     * timestamp newest first.
     */
    @Query(" UPDATE detail SET last_update_timestamp = :timestamp WHERE id = :id AND user_id = :userId")
    void updateLastUpdateTime(int id, long timestamp, String userId);

    @Query("DELETE FROM detail WHERE user_id = :userId AND id IN (:ids)")
    void deleteBooks(List<Integer> ids, String userId);

    @Query("DELETE FROM detail WHERE user_id = :userId")
    void deleteAll(String userId);

    @Query(" UPDATE detail SET user_id = (:userId) WHERE user_id = null")
    void reassignUserId(String userId);

    @Query("SELECT * FROM detail WHERE user_id = :userId")
    List<NovelBookDetailEntity> getBooksByUser(String userId);

    /**
     * The offset is (page-1)*pageSize, so page 1 starts at row 0, and page 3 with pageSize 10
     * returns rows 21 to 30 of the newest-first list.
     */
    @Query("SELECT * FROM detail WHERE user_id = :userId ORDER BY last_update_timestamp DESC LIMIT  (:page-1)*:pageSize,:pageSize;")
    List<NovelBookDetailEntity> getBooksPage(int page, int pageSize, String userId);

    @Query(" SELECT * FROM detail WHERE id= :id AND user_id = :userId")
    NovelBookDetailEntity getBook(int id, String userId);

    @Query("SELECT COUNT(*) FROM detail WHERE user_id = :userId")
    int countBooks(String userId);
}
