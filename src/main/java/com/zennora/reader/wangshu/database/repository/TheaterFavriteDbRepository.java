/*
 * Exposes TheaterFavoriteDao to the app over a Room database opened through WCDB's open helper
 * factory with asynchronous checkpointing. The shared instance is built when SingletonHolder is
 * first initialized. Removals, counts, pages and the timestamp update read
 * UserAccountUtils.getUserId() at each call, so a change of account changes which rows they touch
 * without rebuilding anything. Every method calls the DAO synchronously on the caller's thread.
 */
package com.zennora.reader.wangshu.database.repository;

import androidx.room.Room;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.wangshu.database.database.TheaterFavoriteDataBase;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.List;

/**
 * Theater favourites over the "theater.db" Room database; reads and removals are scoped to the
 * signed-in user (clearFavorites drops the other accounts' rows), writers set the entity's user id themselves.
 */
public class TheaterFavriteDbRepository {

    public final TheaterFavoriteDataBase database;

    public TheaterFavriteDbRepository() {
        // Built from the application instance with the file name "theater.db".
        database = Room.databaseBuilder(ReaderApplication.getInstance(), TheaterFavoriteDataBase.class, "theater.db")
                .openHelperFactory(new WCDBOpenHelperFactory().asyncCheckpointEnabled(true)).build();
    }

    public static TheaterFavriteDbRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void addFavorite(CollectionDetailEntity favorite) {
        database.favoriteDao().insertFavorite(favorite);
    }

    public void addFavorites(List<CollectionDetailEntity> favorites) {
        database.favoriteDao().insertFavorites(favorites);
    }

    public void removeFavorites(List<Integer> ids) {
        // The delete is limited to rows of the user signed in at call time.
        database.favoriteDao().deleteFavorites(ids, UserAccountUtils.getUserId());
    }

    public void clearFavorites() {
        // Keeps the current user's rows and deletes every row with a different user id.
        database.favoriteDao().deleteOtherUsers(UserAccountUtils.getUserId());
    }

    public int getFavoriteCount() {
        return database.favoriteDao().countFavorites(UserAccountUtils.getUserId());
    }

    /**
     * page counts from 1, as in the DAO query.
     */
    public List<CollectionDetailEntity> getFavoritesPage(int page, int pageSize) {
        return database.favoriteDao().getFavoritesPage(page, pageSize, UserAccountUtils.getUserId());
    }

    public void touchFavorite(int collectionId) {
        // Integer division yields seconds: 12,345 ms becomes 12, and only the current user's row
        // with that id is updated.
        database.favoriteDao().updateLastUpdateTime(collectionId, System.currentTimeMillis() / 1_000, UserAccountUtils.getUserId());
    }

    /**
     * INSTANCE is created once, when this holder class is initialized; the JVM runs class
     * initialization only once, even with several threads.
     */
    public static class SingletonHolder {
        public static final TheaterFavriteDbRepository INSTANCE = new TheaterFavriteDbRepository();
    }
}
