/*
 * Room database declaration with the single collection_detail entity at schema version 1;
 * favoriteDao is its only DAO accessor.
 */
package com.zennora.reader.wangshu.database.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zennora.reader.wangshu.database.dao.TheaterFavoriteDao;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

@Database(entities = {CollectionDetailEntity.class}, version = 1, exportSchema = false)
public abstract class TheaterFavoriteDataBase extends RoomDatabase {
    public abstract TheaterFavoriteDao favoriteDao();
}
