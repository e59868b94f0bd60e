/*
 * Room database of cached book data, covering chapters, volumes, bookmarks, downloads and book
 * details, all reached through its one DAO.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

/**
 * Version 1 without schema export; changing any entity needs a new version with a migration or a
 * destructive fallback, or Room fails when opening it.
 */
@Database(entities = {ChapterEntity.class, VolumeEntity.class, BookMarkEntity.class, BookDownloadEntity.class, BookDetailEntity.class}, version = 1, exportSchema = false)
public abstract class BookDatabase extends RoomDatabase {
    public abstract BookDao bookDao();
}
