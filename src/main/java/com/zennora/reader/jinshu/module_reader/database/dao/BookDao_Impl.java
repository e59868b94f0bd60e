/*
 * Persists and reads five SQLite tables (volume, chapter, bookmark, download and detail) through
 * Room, implementing BookDao for the injected RoomDatabase. The constructor builds, for each
 * table, an INSERT OR REPLACE adapter, a delete-by-id adapter and a parameterless whole-table
 * DELETE statement, all tied to the one database kept in __db. Write methods wrap their adapter or
 * shared-statement call in beginTransaction, setTransactionSuccessful and endTransaction, so a
 * batch commits or rolls back as a unit. Read methods borrow a pooled RoomSQLiteQuery, bind
 * parameters, resolve cursor columns by name and copy each row into a new entity, then close the
 * cursor and release the query in a finally block. Every DAO method runs synchronously on the
 * calling thread.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BookDao_Impl implements BookDao {
    /**
     * The database that every adapter, shared statement and query below runs against; it also
     * supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that the
     * write methods use.
     */
    public final RoomDatabase __db;
    /**
     * Parameterless whole-table DELETE statements. Callers obtain the compiled statement with
     * acquire() and must hand it back with release(acquired) once done, as deleteVolumes and
     * deleteChapters do in their finally blocks, so the compiled statement can be reused.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBookMark;
    public final SharedSQLiteStatement __preparedStmtOfDeleteChapters;
    public final SharedSQLiteStatement __preparedStmtOfDeleteDetail;
    public final SharedSQLiteStatement __preparedStmtOfDeleteDownload;
    public final SharedSQLiteStatement __preparedStmtOfDeleteVolumes;
    /**
     * Delete adapters build DELETE ... WHERE id = ? and bind only the entity's id, so all other
     * fields of the entity passed in have no effect on which row is removed.
     */
    public final EntityDeletionOrUpdateAdapter<BookMarkEntity> __deletionAdapterOfBookMarkEntity;
    public final EntityDeletionOrUpdateAdapter<BookDetailEntity> __deletionAdapterOfBookDetailEntity;
    public final EntityDeletionOrUpdateAdapter<BookDownloadEntity> __deletionAdapterOfBookDownloadEntity;
    public final EntityDeletionOrUpdateAdapter<ChapterEntity> __deletionAdapterOfChapterEntity;
    public final EntityDeletionOrUpdateAdapter<VolumeEntity> __deletionAdapterOfVolumeEntity;
    /**
     * Insertion adapters use INSERT OR REPLACE, so a row that conflicts with an existing one on a
     * unique or primary-key column replaces that row instead of making the insert fail.
     */
    public final EntityInsertionAdapter<BookMarkEntity> __insertionAdapterOfBookMarkEntity;
    public final EntityInsertionAdapter<BookDetailEntity> __insertionAdapterOfBookDetailEntity;
    public final EntityInsertionAdapter<BookDownloadEntity> __insertionAdapterOfBookDownloadEntity;
    public final EntityInsertionAdapter<ChapterEntity> __insertionAdapterOfChapterEntity;
    public final EntityInsertionAdapter<VolumeEntity> __insertionAdapterOfVolumeEntity;

    /**
     * Returns an empty list: every column in this class is written with bindLong, bindDouble,
     * bindString or bindNull and read with getInt, getLong, getFloat or getString, with no
     * converter class involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds every adapter and shared statement up front against the given database and keeps the
     * database in __db. The anonymous classes only supply SQL text and parameter binding, and they
     * run nothing until a DAO method uses them.
     */
    public BookDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Insert-or-replace statement for volume rows; insertVolumes calls it and supplies the
        // transaction around the whole batch.
        this.__insertionAdapterOfVolumeEntity = new EntityInsertionAdapter<VolumeEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // The seven placeholders map in order to bind indexes 1 to 7 below. Adding or
                // reordering a column means changing this list and bind() together, while
                // getAllVolumes looks columns up by name and so does not depend on this order.
                return "INSERT OR REPLACE INTO `volume` (`volume_id`,`id`,`name`,`updated`,`chapter_count`,`seq_id`,`version`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, VolumeEntity volumeEntity) {
                // volume_id goes to index 1 and the id from getId() goes to index 2, matching the
                // column order in the INSERT text rather than any field order.
                supportSQLiteStatement.bindLong(1, volumeEntity.volume_id);
                supportSQLiteStatement.bindLong(2, volumeEntity.getId());
                String name = volumeEntity.name;
                // A null String is bound as SQL NULL because bindString does not accept null.
                // getAllVolumes reverses this by checking isNull before calling getString.
                if (name == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, name);
                }
                String updated = volumeEntity.updated;
                if (updated == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, updated);
                }
                // Integer fields are widened to long for bindLong, so a chapter_count of 12 is
                // stored as the SQLite integer 12. These fields get no null branch.
                supportSQLiteStatement.bindLong(5, volumeEntity.chapter_count);
                supportSQLiteStatement.bindLong(6, volumeEntity.seq_id);
                supportSQLiteStatement.bindLong(7, volumeEntity.version);
            }
        };
        // Insert-or-replace statement for chapter rows, used by insertChapters; all twelve columns
        // are rewritten whenever a conflicting row is replaced.
        this.__insertionAdapterOfChapterEntity = new EntityInsertionAdapter<ChapterEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // Twelve columns in this order, bound at indexes 1 to 12 below. Each chapter
                // reader uses SELECT * and looks columns up by name, so it does not depend on this
                // order.
                return "INSERT OR REPLACE INTO `chapter` (`volume_id`,`chapter_id`,`id`,`name`,`downloaded`,`word_count`,`seq_id`,`version`,`publish_time`,`md5`,`is_audio_chapter`,`sign_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChapterEntity chapterEntity) {
                // volume_id, chapter_id and id are three separate integer columns. getChapter and
                // getAudioChapter search by chapter_id, while the delete adapter matches on id.
                supportSQLiteStatement.bindLong(1, chapterEntity.volume_id);
                supportSQLiteStatement.bindLong(2, chapterEntity.chapter_id);
                supportSQLiteStatement.bindLong(3, chapterEntity.getId());
                String name = chapterEntity.name;
                if (name == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, name);
                }
                supportSQLiteStatement.bindLong(5, chapterEntity.downloaded);
                supportSQLiteStatement.bindLong(6, chapterEntity.word_count);
                supportSQLiteStatement.bindLong(7, chapterEntity.seq_id);
                supportSQLiteStatement.bindLong(8, chapterEntity.version);
                String publishTime = chapterEntity.publish_time;
                if (publishTime == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, publishTime);
                }
                String md5 = chapterEntity.md5;
                if (md5 == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, md5);
                }
                // is_audio_chapter is stored as an integer. The audio queries accept only the
                // value 1, so a chapter stored with 0, or with any value other than 1, is left out
                // of getAudioChapter, getAudioChaptersAround and the min/max seq_id queries.
                supportSQLiteStatement.bindLong(11, chapterEntity.is_audio_chapter);
                // sign_key follows the same null-to-NULL rule as the other text columns; each
                // chapter reader restores it with an isNull check.
                String signKey = chapterEntity.sign_key;
                if (signKey == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, signKey);
                }
            }
        };
        // Insert-or-replace statement for bookmark rows, used by insertBookMarks with seven
        // columns bound at indexes 1 to 7.
        this.__insertionAdapterOfBookMarkEntity = new EntityInsertionAdapter<BookMarkEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bookmark` (`id`,`book_id`,`chapter_id`,`chapter_name`,`content`,`chapter_offset`,`add_dt`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookMarkEntity bookMarkEntity) {
                // The bookmark id is read through getId() while the other fields are read
                // directly. getAllBookMarks mirrors this by restoring id through setId.
                supportSQLiteStatement.bindLong(1, bookMarkEntity.getId());
                supportSQLiteStatement.bindLong(2, bookMarkEntity.book_id);
                supportSQLiteStatement.bindLong(3, bookMarkEntity.chapter_id);
                String chapterName = bookMarkEntity.chapter_name;
                if (chapterName == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, chapterName);
                }
                String content = bookMarkEntity.content;
                if (content == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, content);
                }
                // chapter_offset is a plain integer bound with bindLong, and getAllBookMarks reads
                // it back with getInt.
                supportSQLiteStatement.bindLong(6, bookMarkEntity.chapter_offset);
                String addDt = bookMarkEntity.add_dt;
                if (addDt == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, addDt);
                }
            }
        };
        // Insert-or-replace statement for download rows, used by insertDownloads; it has only an
        // id and a version_time column.
        this.__insertionAdapterOfBookDownloadEntity = new EntityInsertionAdapter<BookDownloadEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `download` (`id`,`version_time`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDownloadEntity bookDownloadEntity) {
                supportSQLiteStatement.bindLong(1, bookDownloadEntity.getId());
                // version_time is bound with bindLong and read back in getDownload with getLong,
                // so the whole 64-bit value survives the round trip.
                supportSQLiteStatement.bindLong(2, bookDownloadEntity.getVersion_time());
            }
        };
        // Insert-or-replace statement for detail rows, used by insertDetails; it is the widest
        // table here.
        this.__insertionAdapterOfBookDetailEntity = new EntityInsertionAdapter<BookDetailEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                // Twenty-nine columns, which bind() numbers 1 to 29 in exactly this order.
                // getDetail resolves each column by name, so only this text and bind() must stay
                // in step.
                return "INSERT OR REPLACE INTO `detail` (`id`,`name`,`description`,`cover`,`chapter_count`,`version`,`audio_flag`,`audio_book_id`,`provider_id`,`provider`,`copyright`,`disable_dl`,`in_bookshelf`,`author_name`,`author_avatar`,`last_update_chapter_gson`,`player_bg_url`,`player_disc_url`,`player_cover_url`,`player_center_url`,`player_pointer_url`,`finish`,`author_user_id`,`is_collect_book`,`is_follow_author`,`read_count`,`word_count`,`grade`,`mark_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDetailEntity bookDetailEntity) {
                supportSQLiteStatement.bindLong(1, bookDetailEntity.getId());
                // Each String getter is called twice, once for the null test and once to bind, so
                // the value stored is the one the second call returns.
                if (bookDetailEntity.getName() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, bookDetailEntity.getName());
                }
                if (bookDetailEntity.getDescription() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, bookDetailEntity.getDescription());
                }
                if (bookDetailEntity.getCover() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, bookDetailEntity.getCover());
                }
                // Counters and flags at indexes 5 to 9 are bound with bindLong and have no null
                // branch.
                supportSQLiteStatement.bindLong(5, bookDetailEntity.getChapter_count());
                supportSQLiteStatement.bindLong(6, bookDetailEntity.getVersion());
                supportSQLiteStatement.bindLong(7, bookDetailEntity.getAudio_flag());
                supportSQLiteStatement.bindLong(8, bookDetailEntity.getAudio_book_id());
                supportSQLiteStatement.bindLong(9, bookDetailEntity.getProvider_id());
                if (bookDetailEntity.getProvider() == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, bookDetailEntity.getProvider());
                }
                if (bookDetailEntity.getCopyright() == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, bookDetailEntity.getCopyright());
                }
                supportSQLiteStatement.bindLong(12, bookDetailEntity.getDisable_dl());
                // The boolean in_bookshelf is stored as 1 or 0. getDetail turns any nonzero value
                // back into true.
                supportSQLiteStatement.bindLong(13, bookDetailEntity.isIn_bookshelf() ? 1 : 0);
                if (bookDetailEntity.getAuthor_name() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, bookDetailEntity.getAuthor_name());
                }
                if (bookDetailEntity.getAuthor_avatar() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, bookDetailEntity.getAuthor_avatar());
                }
                if (bookDetailEntity.getLast_update_chapter_gson() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, bookDetailEntity.getLast_update_chapter_gson());
                }
                if (bookDetailEntity.getPlayer_bg_url() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, bookDetailEntity.getPlayer_bg_url());
                }
                if (bookDetailEntity.getPlayer_disc_url() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, bookDetailEntity.getPlayer_disc_url());
                }
                if (bookDetailEntity.getPlayer_cover_url() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, bookDetailEntity.getPlayer_cover_url());
                }
                if (bookDetailEntity.getPlayer_center_url() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, bookDetailEntity.getPlayer_center_url());
                }
                if (bookDetailEntity.getPlayer_pointer_url() == null) {
                    supportSQLiteStatement.bindNull(21);
                } else {
                    supportSQLiteStatement.bindString(21, bookDetailEntity.getPlayer_pointer_url());
                }
                // finish is a text column, not a number, so it follows the same null-to-NULL
                // pattern as the URLs above it.
                if (bookDetailEntity.getFinish() == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, bookDetailEntity.getFinish());
                }
                // author_user_id is bound with bindLong here and read back in getDetail with
                // getLong, unlike the int-read counters that follow.
                supportSQLiteStatement.bindLong(23, bookDetailEntity.getAuthor_user_id());
                supportSQLiteStatement.bindLong(24, bookDetailEntity.getIs_collect_book());
                supportSQLiteStatement.bindLong(25, bookDetailEntity.getIs_follow_author());
                supportSQLiteStatement.bindLong(26, bookDetailEntity.getRead_count());
                supportSQLiteStatement.bindLong(27, bookDetailEntity.getWord_count());
                // grade is the only floating-point column. It is bound with bindDouble here, and
                // getDetail reads it back with getFloat.
                supportSQLiteStatement.bindDouble(28, bookDetailEntity.getGrade());
                supportSQLiteStatement.bindLong(29, bookDetailEntity.getMark_count());
            }
        };
        // Delete-by-id statement for volumes, binding only getId(); two VolumeEntity objects with
        // the same id delete the same row.
        this.__deletionAdapterOfVolumeEntity = new EntityDeletionOrUpdateAdapter<VolumeEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `volume` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, VolumeEntity volumeEntity) {
                supportSQLiteStatement.bindLong(1, volumeEntity.getId());
            }
        };
        this.__deletionAdapterOfChapterEntity = new EntityDeletionOrUpdateAdapter<ChapterEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `chapter` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, ChapterEntity chapterEntity) {
                supportSQLiteStatement.bindLong(1, chapterEntity.getId());
            }
        };
        // deleteBookMark uses this statement. It removes the bookmark row whose id equals the
        // entity's getId(). If no row matches, nothing is deleted and no error is raised.
        this.__deletionAdapterOfBookMarkEntity = new EntityDeletionOrUpdateAdapter<BookMarkEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `bookmark` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookMarkEntity bookMarkEntity) {
                supportSQLiteStatement.bindLong(1, bookMarkEntity.getId());
            }
        };
        // Same delete-by-id shape for download rows and, below, detail rows. Only the id column
        // decides which row is removed.
        this.__deletionAdapterOfBookDownloadEntity = new EntityDeletionOrUpdateAdapter<BookDownloadEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `download` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDownloadEntity bookDownloadEntity) {
                supportSQLiteStatement.bindLong(1, bookDownloadEntity.getId());
            }
        };
        this.__deletionAdapterOfBookDetailEntity = new EntityDeletionOrUpdateAdapter<BookDetailEntity>(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM `detail` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BookDetailEntity bookDetailEntity) {
                supportSQLiteStatement.bindLong(1, bookDetailEntity.getId());
            }
        };
        // Empties the volume table with no WHERE clause; deleteVolumes runs it and leaves the
        // chapter table untouched.
        this.__preparedStmtOfDeleteVolumes = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM volume";
            }
        };
        // Empties the chapter table with no WHERE clause; deleteChapters runs it.
        this.__preparedStmtOfDeleteChapters = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM chapter";
            }
        };
        // Whole-table DELETE for bookmark, which removes every row regardless of book_id. Compare
        // the single-row delete adapter that deleteBookMark uses.
        this.__preparedStmtOfDeleteBookMark = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM bookmark";
            }
        };
        this.__preparedStmtOfDeleteDownload = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM download";
            }
        };
        this.__preparedStmtOfDeleteDetail = new SharedSQLiteStatement(roomDatabase) {

            @Override
            public String createQuery() {
                return "DELETE FROM detail";
            }
        };
    }

    @Override
    public void insertVolumes(final VolumeEntity... volumeEntityArr) {
        // Room's guard against calling this blocking method while a suspending transaction is in
        // progress. It runs before beginTransaction, so if it throws there is no open transaction
        // to end.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVolumeEntity.insert(volumeEntityArr);
            // Marking success as the last step in the try means an exception from insert skips
            // this call, so the finally block rolls back instead of committing.
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction runs on every path; it commits if the transaction was marked
            // successful and rolls back otherwise.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteVolumes() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in finally after
        // endTransaction, so it is handed back even when the delete throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteVolumes.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteVolumes.release(acquire);
        }
    }

    @Override
    public List<VolumeEntity> getAllVolumes() {
        // Pooled query with zero bound arguments; the count passed here must equal the number of ?
        // marks in the SQL.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM volume", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is used as is rather than copied first, and null means no
        // cancellation signal is supplied.
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column indexes are found by name once, before the row loop. A missing column throws
            // IllegalArgumentException here, so a schema mismatch fails before any entity is
            // built.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "updated");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "chapter_count");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "version");
            // getCount() presizes the list to the row count, so adding rows never makes the list
            // grow.
            ArrayList<VolumeEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                VolumeEntity volumeEntity = new VolumeEntity();
                volumeEntity.volume_id = query.getInt(columnIndexOrThrow);
                volumeEntity.setId(query.getInt(columnIndexOrThrow2));
                // isNull is tested first so that a NULL text column becomes a null field, the
                // reverse of the bindNull branch in the insertion adapter.
                if (query.isNull(columnIndexOrThrow3)) {
                    volumeEntity.name = null;
                } else {
                    volumeEntity.name = query.getString(columnIndexOrThrow3);
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    volumeEntity.updated = null;
                } else {
                    volumeEntity.updated = query.getString(columnIndexOrThrow4);
                }
                volumeEntity.chapter_count = query.getInt(columnIndexOrThrow5);
                volumeEntity.seq_id = query.getInt(columnIndexOrThrow6);
                volumeEntity.version = query.getInt(columnIndexOrThrow7);
                arrayList.add(volumeEntity);
            }
            return arrayList;
        } finally {
            // Both calls sit in finally, so the cursor is closed and the pooled query released
            // even when a column lookup or mapping throws. The cursor is closed before the query
            // is released.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertChapters(final ChapterEntity... chapterEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfChapterEntity.insert(chapterEntityArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteChapters() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteChapters.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteChapters.release(acquire);
        }
    }

    @Override
    public ChapterEntity getChapter(int chapterId) {
        ChapterEntity chapterEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE chapter_id = ?", 1);
        // The int argument is widened to long for the single placeholder declared by the 1 passed
        // to acquire.
        acquire.bindLong(1, chapterId);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // All twelve column lookups run before moveToFirst, so a schema mismatch throws even
            // when no chapter matches.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_audio_chapter");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sign_key");
            // moveToFirst returns false only when no row matched, and that is the only path that
            // leads to a null result.
            if (query.moveToFirst()) {
                chapterEntity = new ChapterEntity();
                chapterEntity.volume_id = query.getInt(columnIndexOrThrow);
                chapterEntity.chapter_id = query.getInt(columnIndexOrThrow2);
                chapterEntity.setId(query.getInt(columnIndexOrThrow3));
                if (query.isNull(columnIndexOrThrow4)) {
                    chapterEntity.name = null;
                } else {
                    chapterEntity.name = query.getString(columnIndexOrThrow4);
                }
                chapterEntity.downloaded = query.getInt(columnIndexOrThrow5);
                chapterEntity.word_count = query.getInt(columnIndexOrThrow6);
                chapterEntity.seq_id = query.getInt(columnIndexOrThrow7);
                chapterEntity.version = query.getInt(columnIndexOrThrow8);
                if (query.isNull(columnIndexOrThrow9)) {
                    chapterEntity.publish_time = null;
                } else {
                    chapterEntity.publish_time = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    chapterEntity.md5 = null;
                } else {
                    chapterEntity.md5 = query.getString(columnIndexOrThrow10);
                }
                chapterEntity.is_audio_chapter = query.getInt(columnIndexOrThrow11);
                if (query.isNull(columnIndexOrThrow12)) {
                    chapterEntity.sign_key = null;
                } else {
                    chapterEntity.sign_key = query.getString(columnIndexOrThrow12);
                }
            } else {
                chapterEntity = null;
            }
            return chapterEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public ChapterEntity getAudioChapter(int chapterId) {
        ChapterEntity chapterEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE chapter_id = ? AND is_audio_chapter = 1", 1);
        acquire.bindLong(1, chapterId);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_audio_chapter");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sign_key");
            // Only the first matching row is mapped; any further rows with the same chapter_id are
            // ignored.
            if (query.moveToFirst()) {
                chapterEntity = new ChapterEntity();
                chapterEntity.volume_id = query.getInt(columnIndexOrThrow);
                chapterEntity.chapter_id = query.getInt(columnIndexOrThrow2);
                chapterEntity.setId(query.getInt(columnIndexOrThrow3));
                if (query.isNull(columnIndexOrThrow4)) {
                    chapterEntity.name = null;
                } else {
                    chapterEntity.name = query.getString(columnIndexOrThrow4);
                }
                chapterEntity.downloaded = query.getInt(columnIndexOrThrow5);
                chapterEntity.word_count = query.getInt(columnIndexOrThrow6);
                chapterEntity.seq_id = query.getInt(columnIndexOrThrow7);
                chapterEntity.version = query.getInt(columnIndexOrThrow8);
                if (query.isNull(columnIndexOrThrow9)) {
                    chapterEntity.publish_time = null;
                } else {
                    chapterEntity.publish_time = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    chapterEntity.md5 = null;
                } else {
                    chapterEntity.md5 = query.getString(columnIndexOrThrow10);
                }
                chapterEntity.is_audio_chapter = query.getInt(columnIndexOrThrow11);
                if (query.isNull(columnIndexOrThrow12)) {
                    chapterEntity.sign_key = null;
                } else {
                    chapterEntity.sign_key = query.getString(columnIndexOrThrow12);
                }
            } else {
                chapterEntity = null;
            }
            return chapterEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<ChapterEntity> getAudioChaptersAround(int seqId, int limit) {
        // The ?-1 and ?+1 arithmetic runs in SQLite on the bound 64-bit values. For seqId =
        // Integer.MAX_VALUE the upper bound becomes 2147483648 rather than wrapping as Java int
        // arithmetic would.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE seq_id >= ?-1 AND seq_id <= ?+1 AND is_audio_chapter = 1 ORDER BY seq_id ASC LIMIT ? ", 3);
        // The same seq value is bound to both the lower and the upper placeholder, and limit is
        // bound third, matching the three ? marks in order.
        long seq = seqId;
        acquire.bindLong(1, seq);
        acquire.bindLong(2, seq);
        // Following SQLite rules, a negative LIMIT means no upper bound on the row count and LIMIT
        // 0 returns no rows.
        acquire.bindLong(3, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_audio_chapter");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sign_key");
            // The list is sized from the cursor count, which is at most limit and at most the
            // number of audio rows in the three-value window.
            ArrayList<ChapterEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ChapterEntity chapterEntity = new ChapterEntity();
                chapterEntity.volume_id = query.getInt(columnIndexOrThrow);
                chapterEntity.chapter_id = query.getInt(columnIndexOrThrow2);
                chapterEntity.setId(query.getInt(columnIndexOrThrow3));
                if (query.isNull(columnIndexOrThrow4)) {
                    chapterEntity.name = null;
                } else {
                    chapterEntity.name = query.getString(columnIndexOrThrow4);
                }
                chapterEntity.downloaded = query.getInt(columnIndexOrThrow5);
                chapterEntity.word_count = query.getInt(columnIndexOrThrow6);
                chapterEntity.seq_id = query.getInt(columnIndexOrThrow7);
                chapterEntity.version = query.getInt(columnIndexOrThrow8);
                if (query.isNull(columnIndexOrThrow9)) {
                    chapterEntity.publish_time = null;
                } else {
                    chapterEntity.publish_time = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    chapterEntity.md5 = null;
                } else {
                    chapterEntity.md5 = query.getString(columnIndexOrThrow10);
                }
                chapterEntity.is_audio_chapter = query.getInt(columnIndexOrThrow11);
                if (query.isNull(columnIndexOrThrow12)) {
                    chapterEntity.sign_key = null;
                } else {
                    chapterEntity.sign_key = query.getString(columnIndexOrThrow12);
                }
                arrayList.add(chapterEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<ChapterEntity> getChaptersFromSeq(int seqId, int limit) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter WHERE seq_id >= ? ORDER BY seq_id ASC LIMIT ?", 2);
        // seqId fills the lower bound and limit fills the LIMIT; the 2 passed to acquire matches
        // these two placeholders.
        acquire.bindLong(1, seqId);
        acquire.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_audio_chapter");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sign_key");
            ArrayList<ChapterEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ChapterEntity chapterEntity = new ChapterEntity();
                chapterEntity.volume_id = query.getInt(columnIndexOrThrow);
                chapterEntity.chapter_id = query.getInt(columnIndexOrThrow2);
                chapterEntity.setId(query.getInt(columnIndexOrThrow3));
                if (query.isNull(columnIndexOrThrow4)) {
                    chapterEntity.name = null;
                } else {
                    chapterEntity.name = query.getString(columnIndexOrThrow4);
                }
                chapterEntity.downloaded = query.getInt(columnIndexOrThrow5);
                chapterEntity.word_count = query.getInt(columnIndexOrThrow6);
                chapterEntity.seq_id = query.getInt(columnIndexOrThrow7);
                chapterEntity.version = query.getInt(columnIndexOrThrow8);
                if (query.isNull(columnIndexOrThrow9)) {
                    chapterEntity.publish_time = null;
                } else {
                    chapterEntity.publish_time = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    chapterEntity.md5 = null;
                } else {
                    chapterEntity.md5 = query.getString(columnIndexOrThrow10);
                }
                chapterEntity.is_audio_chapter = query.getInt(columnIndexOrThrow11);
                if (query.isNull(columnIndexOrThrow12)) {
                    chapterEntity.sign_key = null;
                } else {
                    chapterEntity.sign_key = query.getString(columnIndexOrThrow12);
                }
                arrayList.add(chapterEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int getMinAudioSeqId() {
        int result;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT min( seq_id ) FROM chapter where is_audio_chapter = 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                // The aggregate has no alias, so it is read by position as the only column, index
                // 0.
                result = query.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int getMaxAudioSeqId() {
        int result;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT max( seq_id ) FROM chapter where is_audio_chapter = 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (query.moveToFirst()) {
                result = query.getInt(0);
            } else {
                result = 0;
            }
            return result;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<ChapterEntity> getAllChapters() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM chapter", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "volume_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "downloaded");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "seq_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "publish_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "md5");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "is_audio_chapter");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sign_key");
            // For a large chapter table, every row is materialised at once; the list is presized
            // from getCount.
            ArrayList<ChapterEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ChapterEntity chapterEntity = new ChapterEntity();
                chapterEntity.volume_id = query.getInt(columnIndexOrThrow);
                chapterEntity.chapter_id = query.getInt(columnIndexOrThrow2);
                chapterEntity.setId(query.getInt(columnIndexOrThrow3));
                if (query.isNull(columnIndexOrThrow4)) {
                    chapterEntity.name = null;
                } else {
                    chapterEntity.name = query.getString(columnIndexOrThrow4);
                }
                chapterEntity.downloaded = query.getInt(columnIndexOrThrow5);
                chapterEntity.word_count = query.getInt(columnIndexOrThrow6);
                chapterEntity.seq_id = query.getInt(columnIndexOrThrow7);
                chapterEntity.version = query.getInt(columnIndexOrThrow8);
                if (query.isNull(columnIndexOrThrow9)) {
                    chapterEntity.publish_time = null;
                } else {
                    chapterEntity.publish_time = query.getString(columnIndexOrThrow9);
                }
                if (query.isNull(columnIndexOrThrow10)) {
                    chapterEntity.md5 = null;
                } else {
                    chapterEntity.md5 = query.getString(columnIndexOrThrow10);
                }
                chapterEntity.is_audio_chapter = query.getInt(columnIndexOrThrow11);
                if (query.isNull(columnIndexOrThrow12)) {
                    chapterEntity.sign_key = null;
                } else {
                    chapterEntity.sign_key = query.getString(columnIndexOrThrow12);
                }
                arrayList.add(chapterEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteBookMark(BookMarkEntity bookMarkEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfBookMarkEntity.handle(bookMarkEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertBookMarks(final BookMarkEntity... bookMarkEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookMarkEntity.insert(bookMarkEntityArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public BookDownloadEntity getDownload(int id) {
        BookDownloadEntity bookDownloadEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM download WHERE id= ? ", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "version_time");
            if (query.moveToFirst()) {
                bookDownloadEntity = new BookDownloadEntity();
                bookDownloadEntity.setId(query.getInt(columnIndexOrThrow));
                // version_time is read with getLong, matching the bindLong used when it was
                // inserted.
                bookDownloadEntity.setVersion_time(query.getLong(columnIndexOrThrow2));
            } else {
                bookDownloadEntity = null;
            }
            return bookDownloadEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insertDownloads(final BookDownloadEntity... bookDownloadEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookDownloadEntity.insert(bookDownloadEntityArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertDetails(final BookDetailEntity... bookDetailEntityArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookDetailEntity.insert(bookDetailEntityArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public BookDetailEntity getDetail(int id) {
        BookDetailEntity bookDetailEntity;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM detail WHERE id= ? ", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column names here must match the detail INSERT column list; a renamed column fails
            // at this lookup rather than yielding a default value.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "cover");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "chapter_count");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "version");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "audio_flag");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "audio_book_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "provider_id");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "provider");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "copyright");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "disable_dl");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "in_bookshelf");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "author_name");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "author_avatar");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "last_update_chapter_gson");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "player_bg_url");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "player_disc_url");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "player_cover_url");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "player_center_url");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "player_pointer_url");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "finish");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "author_user_id");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "is_collect_book");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "is_follow_author");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "read_count");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "word_count");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "grade");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "mark_count");
            if (query.moveToFirst()) {
                bookDetailEntity = new BookDetailEntity();
                bookDetailEntity.setId(query.getInt(columnIndexOrThrow));
                // Each nullable text column goes through its setter with null or the string,
                // mirroring the null checks in the insertion adapter.
                if (query.isNull(columnIndexOrThrow2)) {
                    bookDetailEntity.setName(null);
                } else {
                    bookDetailEntity.setName(query.getString(columnIndexOrThrow2));
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    bookDetailEntity.setDescription(null);
                } else {
                    bookDetailEntity.setDescription(query.getString(columnIndexOrThrow3));
                }
                if (query.isNull(columnIndexOrThrow4)) {
                    bookDetailEntity.setCover(null);
                } else {
                    bookDetailEntity.setCover(query.getString(columnIndexOrThrow4));
                }
                bookDetailEntity.setChapter_count(query.getInt(columnIndexOrThrow5));
                bookDetailEntity.setVersion(query.getInt(columnIndexOrThrow6));
                bookDetailEntity.setAudio_flag(query.getInt(columnIndexOrThrow7));
                bookDetailEntity.setAudio_book_id(query.getInt(columnIndexOrThrow8));
                bookDetailEntity.setProvider_id(query.getInt(columnIndexOrThrow9));
                if (query.isNull(columnIndexOrThrow10)) {
                    bookDetailEntity.setProvider(null);
                } else {
                    bookDetailEntity.setProvider(query.getString(columnIndexOrThrow10));
                }
                if (query.isNull(columnIndexOrThrow11)) {
                    bookDetailEntity.setCopyright(null);
                } else {
                    bookDetailEntity.setCopyright(query.getString(columnIndexOrThrow11));
                }
                bookDetailEntity.setDisable_dl(query.getInt(columnIndexOrThrow12));
                // Any nonzero in_bookshelf reads as true, while insertDetails writes only 1 or 0.
                bookDetailEntity.setIn_bookshelf(query.getInt(columnIndexOrThrow13) != 0);
                if (query.isNull(columnIndexOrThrow14)) {
                    bookDetailEntity.setAuthor_name(null);
                } else {
                    bookDetailEntity.setAuthor_name(query.getString(columnIndexOrThrow14));
                }
                if (query.isNull(columnIndexOrThrow15)) {
                    bookDetailEntity.setAuthor_avatar(null);
                } else {
                    bookDetailEntity.setAuthor_avatar(query.getString(columnIndexOrThrow15));
                }
                if (query.isNull(columnIndexOrThrow16)) {
                    bookDetailEntity.setLast_update_chapter_gson(null);
                } else {
                    bookDetailEntity.setLast_update_chapter_gson(query.getString(columnIndexOrThrow16));
                }
                if (query.isNull(columnIndexOrThrow17)) {
                    bookDetailEntity.setPlayer_bg_url(null);
                } else {
                    bookDetailEntity.setPlayer_bg_url(query.getString(columnIndexOrThrow17));
                }
                if (query.isNull(columnIndexOrThrow18)) {
                    bookDetailEntity.setPlayer_disc_url(null);
                } else {
                    bookDetailEntity.setPlayer_disc_url(query.getString(columnIndexOrThrow18));
                }
                if (query.isNull(columnIndexOrThrow19)) {
                    bookDetailEntity.setPlayer_cover_url(null);
                } else {
                    bookDetailEntity.setPlayer_cover_url(query.getString(columnIndexOrThrow19));
                }
                if (query.isNull(columnIndexOrThrow20)) {
                    bookDetailEntity.setPlayer_center_url(null);
                } else {
                    bookDetailEntity.setPlayer_center_url(query.getString(columnIndexOrThrow20));
                }
                if (query.isNull(columnIndexOrThrow21)) {
                    bookDetailEntity.setPlayer_pointer_url(null);
                } else {
                    bookDetailEntity.setPlayer_pointer_url(query.getString(columnIndexOrThrow21));
                }
                if (query.isNull(columnIndexOrThrow22)) {
                    bookDetailEntity.setFinish(null);
                } else {
                    bookDetailEntity.setFinish(query.getString(columnIndexOrThrow22));
                }
                // author_user_id is read with getLong, while the other counters that follow are
                // read with getInt.
                bookDetailEntity.setAuthor_user_id(query.getLong(columnIndexOrThrow23));
                bookDetailEntity.setIs_collect_book(query.getInt(columnIndexOrThrow24));
                bookDetailEntity.setIs_follow_author(query.getInt(columnIndexOrThrow25));
                bookDetailEntity.setRead_count(query.getInt(columnIndexOrThrow26));
                bookDetailEntity.setWord_count(query.getInt(columnIndexOrThrow27));
                // grade is read back with getFloat, so the value passed to setGrade has float
                // precision even though insertDetails stored it with bindDouble.
                bookDetailEntity.setGrade(query.getFloat(columnIndexOrThrow28));
                bookDetailEntity.setMark_count(query.getInt(columnIndexOrThrow29));
            } else {
                bookDetailEntity = null;
            }
            return bookDetailEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BookMarkEntity> getAllBookMarks() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bookmark", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "book_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "chapter_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "chapter_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "content");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "chapter_offset");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "add_dt");
            // Presized from the cursor count, which here is the full number of bookmark rows.
            ArrayList<BookMarkEntity> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                BookMarkEntity bookMarkEntity = new BookMarkEntity();
                // id is restored through setId while the other bookmark fields are assigned
                // directly, matching how the insertion adapter reads getId() alongside direct
                // field access.
                bookMarkEntity.setId(query.getInt(columnIndexOrThrow));
                bookMarkEntity.book_id = query.getInt(columnIndexOrThrow2);
                bookMarkEntity.chapter_id = query.getInt(columnIndexOrThrow3);
                if (query.isNull(columnIndexOrThrow4)) {
                    bookMarkEntity.chapter_name = null;
                } else {
                    bookMarkEntity.chapter_name = query.getString(columnIndexOrThrow4);
                }
                if (query.isNull(columnIndexOrThrow5)) {
                    bookMarkEntity.content = null;
                } else {
                    bookMarkEntity.content = query.getString(columnIndexOrThrow5);
                }
                // chapter_offset has no null branch and is read with getInt, the counterpart of
                // the bindLong at insert.
                bookMarkEntity.chapter_offset = query.getInt(columnIndexOrThrow6);
                if (query.isNull(columnIndexOrThrow7)) {
                    bookMarkEntity.add_dt = null;
                } else {
                    bookMarkEntity.add_dt = query.getString(columnIndexOrThrow7);
                }
                arrayList.add(bookMarkEntity);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the pooled query released in finally, as in every other
            // reader in this class.
            query.close();
            acquire.release();
        }
    }
}
