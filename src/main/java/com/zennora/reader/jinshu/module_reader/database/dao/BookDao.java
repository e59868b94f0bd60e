/*
 * Declares the Room queries over the chapter, volume, download, bookmark and detail tables that
 * hold a book's reading data. Every insert uses REPLACE on conflict, so a row that clashes on a
 * unique key overwrites the stored one instead of failing. The chapter and volume tables also have
 * whole-table deletes. Audio chapters share the chapter table and are told apart by
 * is_audio_chapter = 1, with seq_id giving their order for the range and neighbour lookups.
 */
package com.zennora.reader.jinshu.module_reader.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDownloadEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.VolumeEntity;

import java.util.List;

@Dao
public interface BookDao {

    @Query("DELETE FROM chapter")
    void deleteChapters();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChapters(ChapterEntity... chapters);

    @Query("SELECT * FROM chapter")
    List<ChapterEntity> getAllChapters();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDownloads(BookDownloadEntity... download);

    @Query("SELECT * FROM download WHERE id= :book_id ")
    BookDownloadEntity getDownload(int book_id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBookMarks(BookMarkEntity... bookmarks);

    @Delete
    void deleteBookMark(BookMarkEntity bookmark);

    @Query("SELECT * FROM bookmark")
    List<BookMarkEntity> getAllBookMarks();

    @Query("SELECT * FROM chapter WHERE chapter_id = :chapter_id")
    ChapterEntity getChapter(int chapter_id);

    @Query("SELECT * FROM chapter WHERE chapter_id = :chapterId AND is_audio_chapter = 1")
    ChapterEntity getAudioChapter(int chapterId);

    /**
     * Together with getMaxAudioSeqId this gives the span of seq_id values held by audio chapters.
     */
    @Query("SELECT min( seq_id ) FROM chapter where is_audio_chapter = 1")
    int getMinAudioSeqId();

    @Query("SELECT max( seq_id ) FROM chapter where is_audio_chapter = 1")
    int getMaxAudioSeqId();

    /**
     * Returns audio chapters whose seq_id is within one of seqid, in ascending order. For seqid 5
     * and limit 3 it yields the rows with seq_id 4, 5 and 6 that exist. At the first chapter only
     * the current and next rows can match.
     */
    @Query("SELECT * FROM chapter WHERE seq_id >= :seqid-1 AND seq_id <= :seqid+1 AND is_audio_chapter = 1 ORDER BY seq_id ASC LIMIT :limit ")
    List<ChapterEntity> getAudioChaptersAround(int seqid, int limit);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVolumes(VolumeEntity... volumes);

    @Query("SELECT * FROM volume")
    List<VolumeEntity> getAllVolumes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDetails(BookDetailEntity... details);

    @Query("SELECT * FROM detail WHERE id= :book_id ")
    BookDetailEntity getDetail(int book_id);

    @Query("DELETE FROM volume")
    void deleteVolumes();

    /**
     * Reads up to queryCount chapters from startSeqId upward; for 10 and 20 it gives at most 20
     * rows starting at seq_id 10. Unlike the audio queries it does not filter on is_audio_chapter.
     */
    @Query("SELECT * FROM chapter WHERE seq_id >= :startSeqId ORDER BY seq_id ASC LIMIT :queryCount")
    List<ChapterEntity> getChaptersFromSeq(int startSeqId, int queryCount);
}
