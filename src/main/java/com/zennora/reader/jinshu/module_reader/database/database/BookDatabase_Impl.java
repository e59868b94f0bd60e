/*
 * Room's concrete BookDatabase: it builds the SQLite open helper that creates the chapter, volume,
 * bookmark, download and detail tables plus room_master_table, points the invalidation tracker at
 * those five tables, and hands out one shared BookDao. Room calls createOpenHelper and
 * createInvalidationTracker while the database object is being built. When the file is later
 * opened, the delegate's onOpen stores the connection and starts change tracking. Only after that
 * do bookDao queries and clearAllTables run against the file. The shared state is the lazily
 * created DAO and the connection kept in mDatabase.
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

import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.dao.BookDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookDatabase_Impl extends BookDatabase {
  // Created on the first bookDao call. It is volatile so that a thread which sees it non-null
  // outside the lock also sees a fully built DAO.
  private volatile BookDao _bookDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper is the SQLite callback: on a new file it runs createAllTables, and on every
    // open it compares the hash stored in room_master_table with the hash passed after this
    // delegate. The 1 is the schema version the file is created at and checked against.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes this harmless on a file that already has the table. Each Java int,
        // long or boolean becomes INTEGER NOT NULL and each String a nullable TEXT; id is the
        // primary key, so a second chapter with the same id conflicts on that key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`volume_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `downloaded` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, `publish_time` TEXT, `md5` TEXT, `is_audio_chapter` INTEGER NOT NULL, `sign_key` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `volume` (`volume_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `updated` TEXT, `chapter_count` INTEGER NOT NULL, `seq_id` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER NOT NULL, `book_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `chapter_name` TEXT, `content` TEXT, `chapter_offset` INTEGER NOT NULL, `add_dt` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` INTEGER NOT NULL, `version_time` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // grade is the only REAL column (a Java double); in_bookshelf is a boolean held as INTEGER
        // 0 or 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `detail` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `cover` TEXT, `chapter_count` INTEGER NOT NULL, `version` INTEGER NOT NULL, `audio_flag` INTEGER NOT NULL, `audio_book_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `provider` TEXT, `copyright` TEXT, `disable_dl` INTEGER NOT NULL, `in_bookshelf` INTEGER NOT NULL, `author_name` TEXT, `author_avatar` TEXT, `last_update_chapter_gson` TEXT, `player_bg_url` TEXT, `player_disc_url` TEXT, `player_cover_url` TEXT, `player_center_url` TEXT, `player_pointer_url` TEXT, `finish` TEXT, `author_user_id` INTEGER NOT NULL, `is_collect_book` INTEGER NOT NULL, `is_follow_author` INTEGER NOT NULL, `read_count` INTEGER NOT NULL, `word_count` INTEGER NOT NULL, `grade` REAL NOT NULL, `mark_count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row whose identity_hash Room checks on each open; if it
        // differs from the hash given to RoomOpenHelper, opening fails instead of reading tables
        // of another layout.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE rewrites the single row at its fixed id rather than adding a second
        // one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a799cfe9047fb241f1e47ce3974c8925')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the five data tables; room_master_table stays. When Room rebuilds the schema
        // destructively it calls this before createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `chapter`");
        db.execSQL("DROP TABLE IF EXISTS `volume`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `download`");
        db.execSQL("DROP TABLE IF EXISTS `detail`");
      }

      // No extra setup after the tables are created.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored on the RoomDatabase first, then the tracker installs itself on
        // that same connection so later writes to the listed tables reach observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step touches the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Reports the schema as valid without reading the tables, so a column mismatch does not
        // stop the file from opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a799cfe9047fb241f1e47ce3974c8925", "a799cfe9047fb241f1e47ce3974c8925");
    // The factory from the configuration builds a helper for the named file with the callback
    // above; the file is opened on the first getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty. The names listed are the
    // tables observers can watch, and a table left off this list never reports changes.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "chapter", "volume", "bookmark", "download", "detail");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in finally rolls every delete back.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables and room_master_table, so the file still matches
      // the stored hash afterwards.
      _db.execSQL("DELETE FROM `chapter`");
      _db.execSQL("DELETE FROM `volume`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `detail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that every converter class BookDao_Impl lists was supplied when the database was
    // built.
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are needed, so Room receives an empty set.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so any version change depends on Migration objects given to the
    // builder.
    return new ArrayList<Migration>();
  }

  @Override
  public BookDao bookDao() {
    // Fast path with no lock once the DAO exists.
    if (_bookDao != null) {
      return _bookDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one BookDao_Impl.
        if(_bookDao == null) {
          _bookDao = new BookDao_Impl(this);
        }
        return _bookDao;
      }
    }
  }
}
