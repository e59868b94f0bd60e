/*
 * Builds and checks the SQLite schema for the shelf database and hands out its DAO.
 * createOpenHelper wraps a RoomOpenHelper delegate whose callbacks create, drop, open and validate
 * the detail table, then lets the configured factory build the helper. The invalidation tracker
 * watches the same table and clearAllTables empties it. bookShelfDao lazily creates one DAO that
 * all callers share.
 */
package com.zennora.reader.jinshu.module_novel.database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennora.reader.jinshu.module_novel.database.dao.NovelBookShelfDao;
import com.zennora.reader.jinshu.module_novel.database.dao.NovelBookShelfDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelBookShelfDataBase_Impl extends NovelBookShelfDataBase {
  // Volatile, so a DAO published inside the lock in bookShelfDao is seen fully built by threads
  // that read it without locking.
  private volatile NovelBookShelfDao _novelBookShelfDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version 2 matches the @Database version. When an existing file is opened, the
    // stored hash is compared against the two identity hash arguments that follow this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns backed by primitives are NOT NULL and text columns allow null. Only id forms the
        // primary key, so the same id cannot appear twice, even under different user_id values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `detail` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `cover` TEXT, `finish` INTEGER NOT NULL, `finish_cn` TEXT, `word_count` INTEGER NOT NULL, `author_name` TEXT, `read_count` INTEGER NOT NULL, `read_count_cn` TEXT, `chapter_count` INTEGER NOT NULL, `grade` TEXT, `grade_str` TEXT, `book_level` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `audio_book_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `last_update_timestamp` INTEGER NOT NULL, `user_id` TEXT, `currentChapterNo` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema's identity hash in Room's bookkeeping table, so a later open can
        // detect a schema that no longer matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '16cd6cd538c29f3352e2e640f386c522')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the data table, then tells each registered callback that a destructive migration
        // happened so it can react to the lost rows.
        db.execSQL("DROP TABLE IF EXISTS `detail`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored before the invalidation tracker is initialised on it, and
        // user onOpen callbacks run last, after both.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Rebuilds the expected table shape from the entity. Each column gives its name, SQL type,
        // NOT NULL flag and primary key position, which is 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsDetail = new HashMap<String, TableInfo.Column>(22);
        _columnsDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("finish", new TableInfo.Column("finish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("finish_cn", new TableInfo.Column("finish_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("word_count", new TableInfo.Column("word_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("author_name", new TableInfo.Column("author_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("read_count", new TableInfo.Column("read_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("read_count_cn", new TableInfo.Column("read_count_cn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("chapter_count", new TableInfo.Column("chapter_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("grade_str", new TableInfo.Column("grade_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("book_level", new TableInfo.Column("book_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audio_flag", new TableInfo.Column("audio_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("audio_book_id", new TableInfo.Column("audio_book_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("last_update_timestamp", new TableInfo.Column("last_update_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("currentChapterNo", new TableInfo.Column("currentChapterNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetail.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetail = new TableInfo("detail", _columnsDetail, _foreignKeysDetail, _indicesDetail);
        // Reads the table as it actually exists in the file. Any difference in columns, foreign
        // keys or indices from the expected shape fails validation.
        final TableInfo _existingDetail = TableInfo.read(db, "detail");
        if (!_infoDetail.equals(_existingDetail)) {
          // A failed result carries both the expected and the found table descriptions, so the
          // resulting error shows which part differs.
          return new RoomOpenHelper.ValidationResult(false, "detail(com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity).\n"
                  + " Expected:\n" + _infoDetail + "\n"
                  + " Found:\n" + _existingDetail);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "16cd6cd538c29f3352e2e640f386c522", "16cd6cd538c29f3352e2e640f386c522");
    // The helper gets the database file name and the callback built above. The factory from the
    // configuration decides the actual SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only detail is tracked, with no shadow tables and no views, so observers are notified only
    // of changes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "detail");
  }

  @Override
  public void clearAllTables() {
    // Fails fast on the main thread because the delete, checkpoint and VACUUM below are blocking
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete is committed only if it completes; endTransaction in the finally block rolls it
      // back if it throws.
      _db.execSQL("DELETE FROM `detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log into the main file.
      // VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converters its implementation requires, so Room can check they
    // were supplied when the database is built.
    _typeConvertersMap.put(NovelBookShelfDao.class, NovelBookShelfDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so both this list and the spec set above are always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NovelBookShelfDao bookShelfDao() {
    // Double-checked locking: the unlocked read returns an existing DAO cheaply, and the second
    // null check inside the lock stops two threads that both saw null from each creating an
    // instance.
    if (_novelBookShelfDao != null) {
      return _novelBookShelfDao;
    } else {
      synchronized(this) {
        if(_novelBookShelfDao == null) {
          _novelBookShelfDao = new NovelBookShelfDao_Impl(this);
        }
        return _novelBookShelfDao;
      }
    }
  }
}
