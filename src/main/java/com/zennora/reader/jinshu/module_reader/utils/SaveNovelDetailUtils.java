/*
 * Saves or removes a book's detail record through NovelApiUtil, serializing a new BookDetailEntity
 * to JSON with Gson before saving. Both save methods copy the same display fields from a source
 * entity. They differ in audio_flag, which is 1 for the audio form and 0 for text. The audio form
 * also takes its id and audio book id from the arguments rather than from the source.
 */
package com.zennora.reader.jinshu.module_reader.utils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

public class SaveNovelDetailUtils {
    public static void removeNovelById(int novelId) {
        NovelApiUtil.removeNovelDetail(novelId);
    }

    /**
     * Removes by the entity's id, so a null entity fails before NovelApiUtil is called.
     */
    public static void removeNovel(BookDetailEntity bookDetailEntity) {
        NovelApiUtil.removeNovelDetail(bookDetailEntity.getId());
    }

    /**
     * Builds a new entity so only the copied fields reach storage, and every other field keeps the
     * entity's default. A null incomingBook throws at the first getter.
     */
    public static void saveAudioNovelDetail(int novelId, int audioBookId, BookDetailEntity incomingBook) {
        BookDetailEntity bookDetailEntity = new BookDetailEntity();
        bookDetailEntity.setId(novelId);
        bookDetailEntity.setAudio_book_id(audioBookId);
        bookDetailEntity.setName(incomingBook.getName());
        bookDetailEntity.setDescription(incomingBook.getDescription());
        bookDetailEntity.setAudio_flag(1);
        bookDetailEntity.setCover(incomingBook.getCover());
        bookDetailEntity.setFinish(incomingBook.getFinish());
        bookDetailEntity.setAuthor_name(incomingBook.getAuthor_name());
        bookDetailEntity.setChapter_count(incomingBook.getChapter_count());
        NovelApiUtil.saveNovelDetail(new Gson().toJson(bookDetailEntity));
    }

    /**
     * The id comes from serverBook, and audio_book_id is never set, so it keeps the entity's
     * default.
     */
    public static void saveTextNovelDetail(BookDetailEntity serverBook) {
        BookDetailEntity bookDetailEntity = new BookDetailEntity();
        bookDetailEntity.setId(serverBook.getId());
        bookDetailEntity.setName(serverBook.getName());
        bookDetailEntity.setDescription(serverBook.getDescription());
        bookDetailEntity.setAudio_flag(0);
        bookDetailEntity.setCover(serverBook.getCover());
        bookDetailEntity.setFinish(serverBook.getFinish());
        bookDetailEntity.setAuthor_name(serverBook.getAuthor_name());
        bookDetailEntity.setChapter_count(serverBook.getChapter_count());
        NovelApiUtil.saveNovelDetail(new Gson().toJson(bookDetailEntity));
    }


}
