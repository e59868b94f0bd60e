/*
 * Implements the read_status operations of UserDao against the RoomDatabase passed to the
 * constructor. Writes go through an insertion adapter that binds each BookReadStatusEntity field
 * to a numbered placeholder inside a transaction. Reads acquire a pooled RoomSQLiteQuery, bind
 * their arguments, run it through DBUtil.query and copy each cursor row column by column into a
 * new entity. Each read closes its cursor and releases its statement in a finally block, so the
 * pooled query goes back even when mapping throws.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // The database that every statement runs against; it also supplies the begin, success and end
  // calls that insertStatuses wraps around its writes.
  public final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE and binds one entity per execution; insertStatuses hands
  // it the whole varargs array.
  public final EntityInsertionAdapter<BookReadStatusEntity> __insertionAdapterOfBookReadStatusEntity;

  public final EntityDeletionOrUpdateAdapter<BookReadStatusEntity> __deletionAdapterOfBookReadStatusEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookReadStatusEntity = new EntityInsertionAdapter<BookReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that clashes on a unique constraint and writes the new one,
        // so a repeat write overwrites instead of failing.
        return "INSERT OR REPLACE INTO `read_status` (`book_id`,`chapter_id`,`seq_id`,`chapter_offset`,`chapter_name`,`last_read_time`,`percent`,`chapter_count`,`progress`,`ting_chapter_id`,`ting_chapter_offset`,`ting_chapter_seq_id`,`ting_book_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookReadStatusEntity value) {
        stmt.bindLong(1, value.book_id);
        stmt.bindLong(2, value.chapter_id);
        stmt.bindLong(3, value.seq_id);
        stmt.bindLong(4, value.chapter_offset);
        // The two String fields are the only ones checked for null here; a null is written as SQL
        // NULL through bindNull rather than passed to bindString.
        if (value.chapter_name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.chapter_name);
        }
        if (value.last_read_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.last_read_time);
        }
        stmt.bindLong(7, value.percent);
        stmt.bindLong(8, value.chapter_count);
        // progress is widened to double for binding and read back with getFloat, so it round-trips
        // at float precision.
        stmt.bindDouble(9, value.progress);
        stmt.bindLong(10, value.ting_chapter_id);
        stmt.bindLong(11, value.ting_chapter_offset);
        stmt.bindLong(12, value.ting_chapter_seq_id);
        stmt.bindLong(13, value.ting_book_id);
      }
    };
    this.__deletionAdapterOfBookReadStatusEntity = new EntityDeletionOrUpdateAdapter<BookReadStatusEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `read_status` WHERE `book_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookReadStatusEntity value) {
        stmt.bindLong(1, value.book_id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM read_status";
        return _query;
      }
    };
  }

  @Override
  public void insertStatuses(final BookReadStatusEntity... statuses) {
    // Fails fast when the caller is inside a coroutine-based Room transaction, where a blocking
    // call like this is not allowed.
    __db.assertNotSuspendingTransaction();
    // All entities of one call are written in a single transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the call. An
    // empty array commits with nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookReadStatusEntity.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction must run even on failure; otherwise the transaction stays open on this
      // connection.
      __db.endTransaction();
    }
  }

  @Override
  public BookReadStatusEntity getStatus(final int book_id) {
    final String _sql = "SELECT * FROM read_status WHERE book_id= ? ";
    // Takes a pooled query object sized for one argument; the finally block must release it so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, book_id);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean the cursor is not copied into memory first and no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before any row is read; getColumnIndexOrThrow
      // throws if the result lacks a column, for example after a schema change that drops one.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final BookReadStatusEntity _result;
      // Only the first row is read. If no row has this book_id the method returns null, so callers
      // must handle a missing status.
      if(_cursor.moveToFirst()) {
        _result = new BookReadStatusEntity();
        _result.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _result.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _result.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        // Text columns are tested with isNull first, so a stored NULL comes back as a Java null.
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _result.chapter_name = null;
        } else {
          _result.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _result.last_read_time = null;
        } else {
          _result.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _result.percent = _cursor.getInt(_cursorIndexOfPercent);
        _result.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _result.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _result.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        // The offset, seq id and book id of the ting_ group are read with getLong, while the other
        // whole-number columns use getInt.
        _result.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _result.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _result.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released; both steps run even when reading
      // throws, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getStatusesForBooks(final List<Integer> book_ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM read_status WHERE book_id IN (");
    final int _inputSize = book_ids.size();
    // The IN list gets one placeholder per id, so three ids give IN (?,?,?) and an argument count
    // of 3; the SQL text therefore changes with the list size.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order from index 1. A null element is bound as SQL NULL, which matches
    // no row because an IN test never treats NULL as equal. Duplicate ids do not duplicate rows,
    // since IN only tests membership.
    for (Integer _item : book_ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      // Capacity is set from getCount, so the list does not grow while rows are appended.
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      // moveToNext starts before the first row and visits each row once; an empty result returns
      // an empty list, never null.
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item_1;
        _item_1 = new BookReadStatusEntity();
        _item_1.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item_1.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item_1.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item_1.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item_1.chapter_name = null;
        } else {
          _item_1.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item_1.last_read_time = null;
        } else {
          _item_1.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item_1.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item_1.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item_1.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item_1.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item_1.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item_1.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item_1.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookReadStatusEntity> getAllStatuses() {
    final String _sql = "SELECT * FROM read_status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "book_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "seq_id");
      final int _cursorIndexOfChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_offset");
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_name");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_time");
      final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfTingChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_id");
      final int _cursorIndexOfTingChapterOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_offset");
      final int _cursorIndexOfTingChapterSeqId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_chapter_seq_id");
      final int _cursorIndexOfTingBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "ting_book_id");
      final List<BookReadStatusEntity> _result = new ArrayList<BookReadStatusEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookReadStatusEntity _item;
        _item = new BookReadStatusEntity();
        _item.book_id = _cursor.getInt(_cursorIndexOfBookId);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _item.seq_id = _cursor.getInt(_cursorIndexOfSeqId);
        _item.chapter_offset = _cursor.getInt(_cursorIndexOfChapterOffset);
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _item.chapter_name = null;
        } else {
          _item.chapter_name = _cursor.getString(_cursorIndexOfChapterName);
        }
        if (_cursor.isNull(_cursorIndexOfLastReadTime)) {
          _item.last_read_time = null;
        } else {
          _item.last_read_time = _cursor.getString(_cursorIndexOfLastReadTime);
        }
        _item.percent = _cursor.getInt(_cursorIndexOfPercent);
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        _item.progress = _cursor.getFloat(_cursorIndexOfProgress);
        _item.ting_chapter_id = _cursor.getInt(_cursorIndexOfTingChapterId);
        _item.ting_chapter_offset = _cursor.getLong(_cursorIndexOfTingChapterOffset);
        _item.ting_chapter_seq_id = _cursor.getLong(_cursorIndexOfTingChapterSeqId);
        _item.ting_book_id = _cursor.getLong(_cursorIndexOfTingBookId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO declares no type converters for its columns.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
