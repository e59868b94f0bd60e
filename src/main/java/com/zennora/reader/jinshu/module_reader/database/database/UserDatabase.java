/*
 * Room database declaration for reading positions: one table from BookReadStatusEntity, schema
 * version 1, no schema export, one UserDao.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

@Database(entities = {BookReadStatusEntity.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    public abstract UserDao userDao();
}
