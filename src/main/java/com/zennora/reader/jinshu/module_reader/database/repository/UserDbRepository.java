/*
 * Gives access to the shared reader_user.db that holds per-book reading positions. The database is
 * built once per process and shared by every instance. Each method forwards to UserDao, which Room
 * runs off the main thread only.
 */
package com.zennora.reader.jinshu.module_reader.database.repository;

import androidx.room.Room;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.database.UserDatabase;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

import java.util.List;

/** The user's reading positions ("reader_user.db"), one row per book. */
public class UserDbRepository {

    /**
     * volatile so the double-checked creation below never hands out a partly built database.
     */
    private static volatile UserDatabase database;

    private final UserDao dao;

    public UserDbRepository() {
        // Unlocked check first; once the database exists, constructing a repository never takes
        // the lock.
        if (database == null) {
            synchronized (UserDbRepository.class) {
                // Rechecked under the class lock so two first calls racing here build only one
                // database.
                if (database == null) {
                    database = Room.databaseBuilder(ReaderApplication.getInstance(), UserDatabase.class, "reader_user.db").build();
                }
            }
        }
        dao = database.userDao();
    }

    public BookReadStatusEntity getReadStatus(int bookId) { return dao.getStatus(bookId); }
    public void saveReadStatus(BookReadStatusEntity status) { dao.insertStatuses(status); }
    /**
     * Forwards the whole id list to one DAO query for the positions of all those books.
     */
    public List<BookReadStatusEntity> queryUsers(List<Integer> bookIds) { return dao.getStatusesForBooks(bookIds); }
}
