/*
 * Carries out TheaterFavoriteDao against a RoomDatabase. Inserts share one EntityInsertionAdapter,
 * and the fixed update and delete-others SQL live in SharedSQLiteStatement objects reused through
 * acquire and release. The IN-list delete and the two reads build their statements on every call.
 * Each write asserts it is not inside a suspending transaction and runs between beginTransaction
 * and endTransaction, marking success only after the statement returns, so an exception leaves the
 * change uncommitted. Reads bind into a pooled RoomSQLiteQuery and always close the cursor and
 * release the query in finally.
 */
package com.zennora.reader.wangshu.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheaterFavoriteDao_Impl implements TheaterFavoriteDao {
  // The database every statement runs against; TheaterFavoriteDataBase_Impl passes itself here.
  private final RoomDatabase __db;

  // Binds one entity into the eight-column INSERT OR REPLACE, for both the single and the list
  // insert.
  private final EntityInsertionAdapter<CollectionDetailEntity> __insertionAdapterOfCollectionDetailEntity;

  // Reused statement for the timestamp update; it must be released after each use so the next call
  // can acquire it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUsers;

  public TheaterFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectionDetailEntity = new EntityInsertionAdapter<CollectionDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 8 in bind below.
        return "INSERT OR REPLACE INTO `collection_detail` (`collection_id`,`title`,`cover`,`feed_id`,`episode_number`,`last_update_timestamp`,`position_order`,`user_id`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectionDetailEntity value) {
        // Primitive fields bind directly as longs; the String fields title, cover and user id bind
        // NULL when they are null.
        stmt.bindLong(1, value.collectionId);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.cover == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.cover);
        }
        stmt.bindLong(4, value.feedId);
        stmt.bindLong(5, value.episodeNumber);
        stmt.bindLong(6, value.lastUpdateTimestamp);
        // positionOrder and userId are private in the entity, so their getters supply them.
        stmt.bindLong(7, value.getPositionOrder());
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfUpdateLastUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE collection_detail SET last_update_timestamp = ? WHERE collection_id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM collection_detail WHERE user_id != ?";
        return _query;
      }
    };
  }

  // The list is empty because every column is a primitive or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertFavorite(final CollectionDetailEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs in its own transaction, and endTransaction in finally ends it whether or
      // not the insert threw.
      __insertionAdapterOfCollectionDetailEntity.insert(favorite);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorites(final List<CollectionDetailEntity> favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: if the second of three entities fails, none of the
      // three is committed.
      __insertionAdapterOfCollectionDetailEntity.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastUpdateTime(final int id, final long timestamp, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdateTime.acquire();
    // Binding follows the SQL rather than the parameter order: timestamp at 1, collection_id at 2,
    // user id at 3.
    _stmt.bindLong(1, timestamp);
    _stmt.bindLong(2, id);
    if (userId == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement returns to its shared slot only after the transaction has ended.
      __preparedStmtOfUpdateLastUpdateTime.release(_stmt);
    }
  }

  @Override
  public void deleteFavorites(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM collection_detail WHERE user_id = ? AND collection_id IN (");
    // Adds one placeholder per id: ids [4, 9] give "IN (?,?)", with the user id at index 1 and 4
    // and 9 at indexes 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, ids.size());
    _stringBuilder.append(")");
    // Compiled per call because the placeholder count depends on ids.size(), so no shared
    // statement can hold it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    // Starts at 2 because index 1 already holds the user id.
    int _argIndex = 2;
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOtherUsers(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUsers.acquire();
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherUsers.release(_stmt);
    }
  }

  @Override
  public List<CollectionDetailEntity> getFavoritesPage(final int page, final int pageSize,
      final String userId) {
    // The LIMIT expression takes page and pageSize as bound values, so pageSize is bound twice:
    // index 3 for the offset product and index 4 for the row count.
    final String _sql = "SELECT * FROM collection_detail WHERE user_id = ? ORDER BY last_update_timestamp DESC LIMIT (?-1)*?,?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    _statement.bindLong(2, page);
    _statement.bindLong(3, pageSize);
    _statement.bindLong(4, pageSize);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the SELECT * column order does not matter; a missing
      // column throws.
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFeedId = CursorUtil.getColumnIndexOrThrow(_cursor, "feed_id");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfPositionOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "position_order");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      // Presized to the cursor's row count; every row becomes one entity, and only the TEXT
      // columns can come back null.
      final List<CollectionDetailEntity> _result = new ArrayList<CollectionDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollectionDetailEntity _item;
        _item = new CollectionDetailEntity();
        _item.collectionId = _cursor.getInt(_cursorIndexOfCollectionId);
        _item.title = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        _item.cover = _cursor.isNull(_cursorIndexOfCover) ? null : _cursor.getString(_cursorIndexOfCover);
        _item.feedId = _cursor.getLong(_cursorIndexOfFeedId);
        _item.episodeNumber = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        _item.lastUpdateTimestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.setPositionOrder(_cursor.getInt(_cursorIndexOfPositionOrder));
        _item.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countFavorites(final String userId) {
    final String _sql = "SELECT COUNT(*) FROM collection_detail WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) yields one row; the 0 fallback covers only a cursor with no first row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
