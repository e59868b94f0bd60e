/*
 * Declares the Room database with the single detail entity at schema version 2, and exposes the
 * shelf DAO through an abstract accessor that Room implements.
 */
package com.zennora.reader.jinshu.module_novel.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.jinshu.module_novel.database.dao.NovelBookShelfDao;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

@Database(entities = {NovelBookDetailEntity.class}, version = 2, exportSchema = false)
public abstract class NovelBookShelfDataBase extends RoomDatabase {
    public abstract NovelBookShelfDao bookShelfDao();
}
