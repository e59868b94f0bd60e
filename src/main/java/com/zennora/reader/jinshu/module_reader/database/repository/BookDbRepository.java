/*
 * Gives one book's screens access to its own Room file. The constructor picks or opens that book's
 * database from a process-wide cache. Every method is then a direct call on that database's
 * BookDao, with no caching or conversion. Room builds the database without allowMainThreadQueries,
 * so these calls must run off the main thread.
 */
package com.zennora.reader.jinshu.module_reader.database.repository;

import androidx.room.Room;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.database.dao.BookDao;
import com.zennora.reader.jinshu.module_reader.database.database.BookDatabase;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Storage of one book (its own database file "book_<id>.db"): detail, volumes, chapters, bookmarks, download. */
public class BookDbRepository {

    /**
     * One database per book id for the whole process; a ConcurrentHashMap so repositories created
     * on different threads share the same instance.
     */
    private static final Map<Integer, BookDatabase> DATABASES = new ConcurrentHashMap<>();

    private final BookDao dao;

    public BookDbRepository(int bookId) {
        // computeIfAbsent builds the database at most once per key: new BookDbRepository(12)
        // builds "book_12.db", and a later repository for 12 reuses it. Building does not open the
        // file yet.
        dao = DATABASES.computeIfAbsent(bookId, id -> Room.databaseBuilder(ReaderApplication.getInstance(),
                BookDatabase.class, "book_" + id + ".db").build()).bookDao();
    }

    /**
     * bookId selects the detail row inside this book's file and is separate from the id given to
     * the constructor.
     */
    public BookDetailEntity getBookDetail(int bookId) { return dao.getDetail(bookId); }
    public void updateBookDetail(BookDetailEntity detail) { dao.insertDetails(detail); }
    public ChapterEntity getChapter(int chapterId) { return dao.getChapter(chapterId); }
    public List<ChapterEntity> getChapters() { return dao.getAllChapters(); }
    /**
     * Same query as getChapters.
     */
    public List<ChapterEntity> getChapterList() { return dao.getAllChapters(); }
    /**
     * Passes the starting seq_id and the count straight to the DAO.
     */
    public List<ChapterEntity> queryChapters(int startSeqId, int count) { return dao.getChaptersFromSeq(startSeqId, count); }
    public void insertChapters(ChapterEntity... chapters) { dao.insertChapters(chapters); }
    public void clearChapters() { dao.deleteChapters(); }
    public List<VolumeEntity> getVolumes() { return dao.getAllVolumes(); }
    public void insertVolumes(VolumeEntity... volumes) { dao.insertVolumes(volumes); }
    public void clearVolumes() { dao.deleteVolumes(); }
    public List<BookMarkEntity> getBookMarks() { return dao.getAllBookMarks(); }
    public void insertBookMark(BookMarkEntity bookMark) { dao.insertBookMarks(bookMark); }
    public void deleteBookMark(BookMarkEntity bookMark) { dao.deleteBookMark(bookMark); }
    public BookDownloadEntity getDownloadEntity(int bookId) { return dao.getDownload(bookId); }
    public void saveDownloadEntity(BookDownloadEntity download) { dao.insertDownloads(download); }
}
