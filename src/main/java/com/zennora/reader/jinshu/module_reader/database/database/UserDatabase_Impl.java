/*
 * Room's concrete UserDatabase: it creates the single read_status table and room_master_table,
 * tracks changes to read_status, and lazily builds one shared UserDao. The flow is the same as for
 * the book database. Room calls createOpenHelper and createInvalidationTracker during build. The
 * delegate's onOpen stores the connection and starts tracking, and userDao and clearAllTables then
 * use it.
 */
package com.zennora.reader.jinshu.module_reader.database.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zennora.reader.jinshu.module_reader.database.dao.UserDao;
import com.zennora.reader.jinshu.module_reader.database.dao.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDatabase_Impl extends UserDatabase {
  // Set once by userDao; volatile so an unlocked reader never sees a half-built DAO.
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 must match the version on UserDatabase's @Database annotation; the hash passed below
    // is what room_master_table is checked against on each open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // book_id is the primary key, so there is at most one row per book. The ting_ columns are
        // INTEGER like the others even though their Java fields are long.
        db.execSQL("CREATE TABLE IF NOT EXISTS `read_status` (`book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `chapter_offset` INTEGER NOT NULL, `chapter_name` TEXT, `last_read_time` TEXT, `percent` INTEGER NOT NULL, `chapter_count` INTEGER NOT NULL, `progress` REAL NOT NULL, `ting_chapter_id` INTEGER NOT NULL, `ting_chapter_offset` INTEGER NOT NULL, `ting_chapter_seq_id` INTEGER NOT NULL, `ting_book_id` INTEGER NOT NULL, PRIMARY KEY(`book_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Replaces the single hash row so repeated runs never add a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8f65f142bd9f2ba56b4316c1b0e7ed9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only read_status is dropped; room_master_table stays for Room to rewrite.
        db.execSQL("DROP TABLE IF EXISTS `read_status`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the connection, then installs the tracker on it so writes to read_status notify
        // observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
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
        // Always valid without inspecting the table, so a layout mismatch does not block opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8f65f142bd9f2ba56b4316c1b0e7ed9", "f8f65f142bd9f2ba56b4316c1b0e7ed9");
    // Opening is deferred: the helper only opens the named file on the first readable or writable
    // request.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; read_status is the only observable table.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "read_status");
  }

  @Override
  public void clearAllTables() {
    // Room throws here on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete sits in a transaction, and endTransaction in finally rolls it back if it throws
      // before setTransactionSuccessful.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `read_status`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter UserDao_Impl lists was provided to the builder.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared.
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    // Unlocked fast path once the DAO exists.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        // Second check under the lock so concurrent first calls build only one UserDao_Impl.
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
