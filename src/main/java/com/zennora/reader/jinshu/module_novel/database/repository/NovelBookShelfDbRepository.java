/*
 * Wraps the Room database "novel.db", opened through a WCDB helper factory, and scopes each shelf
 * query to the user id returned by UserAccountUtils at call time. All calls run DAO methods
 * synchronously on the caller's thread; the builder does not allow main-thread queries, so Room
 * rejects such calls from the main thread. addNewBooks drops ids already on the current user's
 * shelf before inserting. A single shared instance is reached through getInstance.
 */
package com.zennora.reader.jinshu.module_novel.database.repository;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.tencent.wcdb.room.db.WCDBOpenHelperFactory;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.database.database.NovelBookShelfDataBase;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NovelBookShelfDbRepository {

    public final NovelBookShelfDataBase database;

    /**
     * Version 1 to 2 adds user_id as a nullable TEXT column and chapter_id as INTEGER NOT NULL.
     * The DEFAULT 0 lets SQLite fill that NOT NULL column for rows that already exist.
     */
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(" ALTER TABLE detail ADD COLUMN user_id TEXT ");
            database.execSQL(" ALTER TABLE detail ADD COLUMN chapter_id INTEGER NOT NULL DEFAULT 0 ");
        }
    };

    /**
     * Builds the database against the application context, registering the migration so existing
     * version-1 files are upgraded rather than failing to open.
     */
    public NovelBookShelfDbRepository() {
        final WCDBOpenHelperFactory factory = new WCDBOpenHelperFactory().asyncCheckpointEnabled(true);
        database = Room.databaseBuilder(ReaderApplication.getInstance(), NovelBookShelfDataBase.class, "novel.db")
                .addMigrations(migration1To2)
                .openHelperFactory(factory).build();
    }

    /**
     * The holder class is initialised on first access, and JVM class initialisation runs once, so
     * the instance is built lazily and only once.
     */
    public static NovelBookShelfDbRepository getInstance() {
        return NovelBookShelfDbRepository.SingletonHolder.getInstance();
    }

    public void deleteByIds(List<Integer> ids) {
        database.bookShelfDao().deleteBooks(ids, UserAccountUtils.getUserId());
    }

    public int getCount() {
        return database.bookShelfDao().countBooks(UserAccountUtils.getUserId());
    }

    public NovelBookDetailEntity getDetailById(int id) {
        return database.bookShelfDao().getBook(id, UserAccountUtils.getUserId());
    }

    public List<NovelBookDetailEntity> getDetailsPage(int offset, int limit) {
        return database.bookShelfDao().getBooksPage(offset, limit, UserAccountUtils.getUserId());
    }

    /**
     * Inserts the entity as given; its user_id is whatever the caller set, so rows without it are
     * missed by the user-scoped queries.
     */
    public void saveDetail(NovelBookDetailEntity detailEntity) {
        database.bookShelfDao().insertBook(detailEntity);
    }

    /**
     * Null or empty input does nothing. Otherwise the caller's list is edited in place: for input
     * ids [3, 5, 7] with 5 already on the shelf, existingIds becomes [5] and only 3 and 7 are
     * inserted, leaving the caller's list as [3, 7]. The list must support removal, and repeated
     * ids within the input itself are not filtered.
     */
    public void addNewBooks(List<NovelBookDetailEntity> entities) {
        if(CollectionUtils.isNotEmpty(entities)) {
            // Loads the whole current shelf to compare ids; the nested loops cost input size times
            // shelf size.
            List<NovelBookDetailEntity> current = database.bookShelfDao().getBooksByUser(UserAccountUtils.getUserId());
            List<Integer> existingIds = new ArrayList<>();
            for (int i = 0; i < entities.size(); i++) {
                for (int j = 0; j < current.size() ; j++) {
                    if (entities.get(i).id == current.get(j).id) {
                        existingIds.add(entities.get(i).id);
                        break;
                    }
                }
            }
            // Removal goes through the iterator so the list can shrink while it is walked without
            // a ConcurrentModificationException.
            for (Iterator<NovelBookDetailEntity> iterator = entities.listIterator(); iterator.hasNext(); ) {
                final NovelBookDetailEntity next = iterator.next();
                if(existingIds.contains(next.id)) {
                    iterator.remove();
                }
            }
            database.bookShelfDao().insertBooks(entities);
        }
    }

    public void updateTimestamp(int id) {
        // Stores seconds, not milliseconds: 12_345 ms divides to 12.
        database.bookShelfDao().updateLastUpdateTime(id, System.currentTimeMillis() / 1_000, UserAccountUtils.getUserId());
    }

    /**
     * Deletes only the current user's rows; other accounts' books stay.
     */
    public void clearAll() {
        database.bookShelfDao().deleteAll(UserAccountUtils.getUserId());
    }

    public static class SingletonHolder {
        public static final NovelBookShelfDbRepository INSTANCE = new NovelBookShelfDbRepository();

        public static NovelBookShelfDbRepository getInstance() {
            return INSTANCE;
        }

    }
}
