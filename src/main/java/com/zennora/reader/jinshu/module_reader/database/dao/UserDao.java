/*
 * Declares Room access to the read_status table of per-book reading progress, looked up by
 * book_id; inserts replace the stored row on conflict.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStatuses(BookReadStatusEntity... statuses);

    @Query("SELECT * FROM read_status WHERE book_id= :book_id ")
    BookReadStatusEntity getStatus(int book_id);

    /**
     * Only rows that exist come back, so ids that have no status are simply absent from the list.
     */
    @Query("SELECT * FROM read_status WHERE book_id IN (:ids)")
    List<BookReadStatusEntity> getStatusesForBooks(List<Integer> ids);

    @Query("SELECT * FROM read_status")
    List<BookReadStatusEntity> getAllStatuses();
}
