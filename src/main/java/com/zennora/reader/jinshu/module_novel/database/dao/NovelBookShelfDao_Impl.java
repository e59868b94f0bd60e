/*
 * Stores and reads books on a per-user bookshelf in the `detail` table through Room's SQLite
 * layer, mapping each row to and from NovelBookDetailEntity. Writes go through an
 * insert-or-replace adapter or one of three shared precompiled statements, and each write runs in
 * its own transaction so a thrown exception rolls it back. deleteBooks builds its SQL on every
 * call because its IN list changes length. Reads bind the user id, open a cursor with
 * DBUtil.query, look up column indices by name and copy each row field by field, then close the
 * cursor and release the pooled query in finally. Each DAO method first runs Room's guard against
 * blocking use inside a suspending transaction, and all of them share the one RoomDatabase given
 * to the constructor.
 */
package com.zennora.reader.jinshu.module_novel.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style implementation of NovelBookShelfDao; the constructor builds the insert adapter and
 * shared statements once, and the methods reuse them for every call.
 */
public final class NovelBookShelfDao_Impl implements NovelBookShelfDao {
  /**
   * Database shared by every statement and query here; it supplies transactions, compiled
   * statements and cursors.
   */
  public final RoomDatabase __db;

  /**
   * Turns one entity into one INSERT OR REPLACE execution; both insertBook and insertBooks rely on
   * it.
   */
  public final EntityInsertionAdapter<NovelBookDetailEntity> __insertionAdapterOfNovelBookDetailEntity;

  /**
   * Reused UPDATE that stamps last_update_timestamp for one (id, user_id) pair; acquire and
   * release must bracket each use.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastUpdateTime;

  /**
   * Reused UPDATE behind reassignUserId; its single placeholder receives the new user_id value.
   */
  public final SharedSQLiteStatement __preparedStmtOfReassignUserId;

  /**
   * Reused DELETE that removes every row whose user_id equals the bound value.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the adapter and statements to the database; no SQL runs until a DAO method is
   * called.
   */
  public NovelBookShelfDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNovelBookDetailEntity = new EntityInsertionAdapter<NovelBookDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new row
        // takes its place, so inserting a book already on the shelf overwrites it instead of
        // failing. The column list order fixes the placeholder indices 1 to 22 used in bind below.
        return "INSERT OR REPLACE INTO `detail` (`id`,`name`,`description`,`cover`,`finish`,`finish_cn`,`word_count`,`author_name`,`read_count`,`read_count_cn`,`chapter_count`,`grade`,`grade_str`,`book_level`,`audio_flag`,`audio_book_id`,`provider_id`,`last_update_timestamp`,`user_id`,`currentChapterNo`,`isSelected`,`chapter_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelBookDetailEntity value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.cover == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.cover);
        }
        stmt.bindLong(5, value.finish);
        if (value.finish_cn == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.finish_cn);
        }
        stmt.bindLong(7, value.word_count);
        if (value.author_name == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.author_name);
        }
        stmt.bindLong(9, value.read_count);
        if (value.read_count_cn == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.read_count_cn);
        }
        stmt.bindLong(11, value.chapter_count);
        if (value.grade == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.grade);
        }
        if (value.grade_str == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.grade_str);
        }
        stmt.bindLong(14, value.book_level);
        stmt.bindLong(15, value.audio_flag);
        stmt.bindLong(16, value.audio_book_id);
        stmt.bindLong(17, value.provider_id);
        stmt.bindLong(18, value.last_update_timestamp);
        // user_id is read through its getter rather than a field, and a null user id is stored as
        // SQL NULL.
        if (value.getUser_id() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getUser_id());
        }
        stmt.bindLong(20, value.getCurrentChapterNo());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(21, _tmp);
        stmt.bindLong(22, value.chapter_id);
      }
    };
    // SQL text for the shared statement; the statement object itself is reused across calls
    // instead of being rebuilt each time.
    this.__preparedStmtOfUpdateLastUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE detail SET last_update_timestamp = ? WHERE id = ? AND user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfReassignUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " UPDATE detail SET user_id = (?) WHERE user_id = null";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM detail WHERE user_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no type converters are needed: every column maps to a Java int,
   * long, String or boolean directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertBook(final NovelBookDetailEntity book) {
    // Room's guard against calling this blocking method from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNovelBookDetailEntity.insert(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBooks(final List<NovelBookDetailEntity> books) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNovelBookDetailEntity.insert(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLastUpdateTime(final int id, final long timestamp, final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastUpdateTime.acquire();
    // Bind order follows the placeholders in the SQL (timestamp, id, user) rather than the
    // parameter order (id, timestamp, user); swapping them would write the id as the timestamp.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 3;
    // A null userId binds SQL NULL, and since `user_id = NULL` is never true in SQL, no row is
    // updated in that case.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell whether a row
      // matched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the shared statement back even if the update throws; skipping
      // it would leave the statement held when the next caller acquires it.
      __preparedStmtOfUpdateLastUpdateTime.release(_stmt);
    }
  }

  @Override
  public void deleteBooks(final List<Integer> ids, final String userId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM detail WHERE user_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND id IN (");
    final int _inputSize = ids.size();
    // With an empty list no placeholders are appended, giving `id IN ()`, which SQLite accepts and
    // which matches no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Index 1 holds the user id, so list elements start at index 2; for three ids they take
    // indices 2, 3 and 4.
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    for (Integer _item : ids) {
      // A null element binds SQL NULL, which never satisfies IN, so it deletes nothing and only
      // takes up a slot.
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
  public void deleteAll(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void reassignUserId(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReassignUserId.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL as the value written into user_id.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfReassignUserId.release(_stmt);
    }
  }

  @Override
  public List<NovelBookDetailEntity> getBooksByUser(final String userId) {
    final String _sql = "SELECT * FROM detail WHERE user_id = ?";
    // Borrows a pooled query object with one argument slot; it is handed back in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds SQL NULL, and `user_id = NULL` matches nothing, so the result is then an
    // empty list.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Opens the cursor without copying it and without a cancellation signal; it is read once and
    // closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are resolved by column name once before the loop, so the mapping does not depend
      // on the column order of `SELECT *`. A missing column throws here, which exposes a mismatch
      // between the table and this mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_cn");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfReadCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count_cn");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGradeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_str");
      final int _cursorIndexOfBookLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_level");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      // Sized from the cursor's row count to avoid regrowing the list while rows are appended.
      final List<NovelBookDetailEntity> _result = new ArrayList<NovelBookDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelBookDetailEntity _item;
        _item = new NovelBookDetailEntity();
        // id is read as a plain int; the primitive numeric columns have no null check, so a NULL
        // stored there would be read by the cursor rather than kept as null.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // Nullable text columns are checked with isNull first so that SQL NULL comes back as a
        // Java null rather than going through getString.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        if (_cursor.isNull(_cursorIndexOfFinishCn)) {
          _item.finish_cn = null;
        } else {
          _item.finish_cn = _cursor.getString(_cursorIndexOfFinishCn);
        }
        _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _item.author_name = null;
        } else {
          _item.author_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.read_count = _cursor.getInt(_cursorIndexOfReadCount);
        if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
          _item.read_count_cn = null;
        } else {
          _item.read_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
        }
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.grade = null;
        } else {
          _item.grade = _cursor.getString(_cursorIndexOfGrade);
        }
        if (_cursor.isNull(_cursorIndexOfGradeStr)) {
          _item.grade_str = null;
        } else {
          _item.grade_str = _cursor.getString(_cursorIndexOfGradeStr);
        }
        _item.book_level = _cursor.getInt(_cursorIndexOfBookLevel);
        _item.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        _item.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        _item.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        // Read with getLong because the timestamp was bound with bindLong and may exceed the int
        // range.
        _item.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.setUser_id(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _item.setCurrentChapterNo(_cursor.getInt(_cursorIndexOfCurrentChapterNo));
        final boolean _tmpIsSelected;
        final int _tmp;
        // Any nonzero stored value counts as selected, matching the 1 or 0 written by the insert
        // adapter.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query in finally frees both even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NovelBookDetailEntity> getBooksPage(final int page, final int pageSize,
      final String userId) {
    final String _sql = "SELECT * FROM detail WHERE user_id = ? ORDER BY last_update_timestamp DESC LIMIT  (?-1)*?,?;";
    // Four slots: the user id, the page number, and pageSize twice, once to multiply the offset
    // and once as the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, page);
    _argIndex = 3;
    // pageSize is bound twice because the SQL uses it both in the offset expression (?-1)*? and as
    // the final LIMIT count.
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    // Row mapping below matches getBooksByUser exactly; a new column has to be added to all three
    // readers and to the insert adapter.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_cn");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfReadCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count_cn");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGradeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_str");
      final int _cursorIndexOfBookLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_level");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      // Holds at most pageSize books, since LIMIT caps the rows the cursor returns.
      final List<NovelBookDetailEntity> _result = new ArrayList<NovelBookDetailEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NovelBookDetailEntity _item;
        _item = new NovelBookDetailEntity();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _item.description = null;
        } else {
          _item.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _item.cover = null;
        } else {
          _item.cover = _cursor.getString(_cursorIndexOfCover);
        }
        _item.finish = _cursor.getInt(_cursorIndexOfFinish);
        if (_cursor.isNull(_cursorIndexOfFinishCn)) {
          _item.finish_cn = null;
        } else {
          _item.finish_cn = _cursor.getString(_cursorIndexOfFinishCn);
        }
        _item.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _item.author_name = null;
        } else {
          _item.author_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _item.read_count = _cursor.getInt(_cursorIndexOfReadCount);
        if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
          _item.read_count_cn = null;
        } else {
          _item.read_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
        }
        _item.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _item.grade = null;
        } else {
          _item.grade = _cursor.getString(_cursorIndexOfGrade);
        }
        if (_cursor.isNull(_cursorIndexOfGradeStr)) {
          _item.grade_str = null;
        } else {
          _item.grade_str = _cursor.getString(_cursorIndexOfGradeStr);
        }
        _item.book_level = _cursor.getInt(_cursorIndexOfBookLevel);
        _item.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        _item.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        _item.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        // The DESC ordering is on this column, so updateLastUpdateTime is what moves a book toward
        // page 1.
        _item.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        _item.setUser_id(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _item.setCurrentChapterNo(_cursor.getInt(_cursorIndexOfCurrentChapterNo));
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _item.setSelected(_tmpIsSelected);
        _item.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public NovelBookDetailEntity getBook(final int id, final String userId) {
    final String _sql = " SELECT * FROM detail WHERE id= ? AND user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Bind order follows the SQL, id first and then user id, which here is also the parameter
    // order.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "finish");
      final int _cursorIndexOfFinishCn = CursorUtil.getColumnIndexOrThrow(_cursor, "finish_cn");
      final int _cursorIndexOfWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "word_count");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfReadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count");
      final int _cursorIndexOfReadCountCn = CursorUtil.getColumnIndexOrThrow(_cursor, "read_count_cn");
      final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_count");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfGradeStr = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_str");
      final int _cursorIndexOfBookLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "book_level");
      final int _cursorIndexOfAudioFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_flag");
      final int _cursorIndexOfAudioBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_book_id");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final int _cursorIndexOfLastUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_update_timestamp");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfCurrentChapterNo = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChapterNo");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final NovelBookDetailEntity _result;
      // moveToFirst is false on an empty result, which takes the else branch and produces null
      // instead of an entity.
      if (_cursor.moveToFirst()) {
        _result = new NovelBookDetailEntity();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _result.description = null;
        } else {
          _result.description = _cursor.getString(_cursorIndexOfDescription);
        }
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _result.cover = null;
        } else {
          _result.cover = _cursor.getString(_cursorIndexOfCover);
        }
        _result.finish = _cursor.getInt(_cursorIndexOfFinish);
        if (_cursor.isNull(_cursorIndexOfFinishCn)) {
          _result.finish_cn = null;
        } else {
          _result.finish_cn = _cursor.getString(_cursorIndexOfFinishCn);
        }
        _result.word_count = _cursor.getInt(_cursorIndexOfWordCount);
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _result.author_name = null;
        } else {
          _result.author_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        _result.read_count = _cursor.getInt(_cursorIndexOfReadCount);
        if (_cursor.isNull(_cursorIndexOfReadCountCn)) {
          _result.read_count_cn = null;
        } else {
          _result.read_count_cn = _cursor.getString(_cursorIndexOfReadCountCn);
        }
        _result.chapter_count = _cursor.getInt(_cursorIndexOfChapterCount);
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _result.grade = null;
        } else {
          _result.grade = _cursor.getString(_cursorIndexOfGrade);
        }
        if (_cursor.isNull(_cursorIndexOfGradeStr)) {
          _result.grade_str = null;
        } else {
          _result.grade_str = _cursor.getString(_cursorIndexOfGradeStr);
        }
        _result.book_level = _cursor.getInt(_cursorIndexOfBookLevel);
        _result.audio_flag = _cursor.getInt(_cursorIndexOfAudioFlag);
        _result.audio_book_id = _cursor.getInt(_cursorIndexOfAudioBookId);
        _result.provider_id = _cursor.getInt(_cursorIndexOfProviderId);
        _result.last_update_timestamp = _cursor.getLong(_cursorIndexOfLastUpdateTimestamp);
        // user_id and currentChapterNo go through setters, unlike the public fields above, so any
        // logic in those setters also runs while loading.
        _result.setUser_id(_cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId));
        _result.setCurrentChapterNo(_cursor.getInt(_cursorIndexOfCurrentChapterNo));
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        _result.setSelected(_tmpIsSelected);
        _result.chapter_id = _cursor.getInt(_cursorIndexOfChapterId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countBooks(final String userId) {
    final String _sql = "SELECT COUNT(*) FROM detail WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column the COUNT query returns, so it is read by position instead
        // of by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Close and release happen in finally, so a failed read still returns the pooled query.
      _cursor.close();
      _statement.release();
    }
  }
}
