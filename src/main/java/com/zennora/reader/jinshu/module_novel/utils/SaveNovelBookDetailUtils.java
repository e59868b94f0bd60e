/*
 * Converts a book bean from either the tag feed or the ranking list into a NovelBookDetailEntity
 * and stamps it with the current time in seconds. It then serializes the entity with Gson and
 * passes the JSON string to the repository's insertLocalBook, the same entry point NovelApiImpl
 * forwards to.
 */
package com.zennora.reader.jinshu.module_novel.utils;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

/**
 * Description: 将书籍信息保存为本地书籍详情
 */
public class SaveNovelBookDetailUtils {


    /**
     * Tag items carry their id as a string, so parseInt throws NumberFormatException if it is null
     * or not a decimal integer.
     */
    public static void saveTagItem(NovelTagContentBean.ItemsDTO item) {
        NovelBookDetailEntity detailEntity = new NovelBookDetailEntity();
        detailEntity.id = Integer.parseInt(item.getId());
        detailEntity.name = item.getName();
        detailEntity.description = item.getDescription();
        detailEntity.cover = item.getCover();
        detailEntity.finish = item.getFinish();
        detailEntity.finish_cn = item.getFinishCn();
        detailEntity.word_count = item.getWordCount();
        detailEntity.author_name = item.getAuthorName();
        detailEntity.read_count = item.getReadCount();
        detailEntity.read_count_cn = item.getReadCountCn();
        detailEntity.chapter_count = item.getChapterCount();
        // The entity keeps the grade as a string, so the bean's value is converted with
        // String.valueOf.
        detailEntity.grade = String.valueOf(item.getGrade());
        detailEntity.grade_str = item.getGradeStr();
        detailEntity.book_level = item.getBookLevel();
        detailEntity.audio_flag = item.getAudioFlag();
        detailEntity.audio_book_id = item.getAudioBookId();
        detailEntity.provider_id = item.getProviderId();
        // Integer division drops the milliseconds, so 12,999 ms becomes 12 seconds.
        detailEntity.last_update_timestamp = System.currentTimeMillis() / 1000;
        // A fresh Gson instance serializes the entity's fields; the repository receives JSON text
        // rather than the entity object.
        NovelBookShelfRepository.getInstance().insertLocalBook(new Gson().toJson(detailEntity));
    }

    /**
     * Same mapping as saveTagItem, but the rank bean exposes public fields, its id is already an
     * int, and the grade comes from its score field.
     */
    public static void saveRankItem(CommonRankItemBean.BookObject item){
        NovelBookDetailEntity detailEntity = new NovelBookDetailEntity();
        detailEntity.id = item.id;
        detailEntity.name = item.name;
        detailEntity.description = item.description;
        detailEntity.cover = item.cover;
        detailEntity.finish = item.finish;
        detailEntity.finish_cn = item.finish_cn;
        detailEntity.word_count = item.wordCount;
        detailEntity.author_name = item.author_name;
        detailEntity.read_count = item.readCount;
        detailEntity.read_count_cn = item.read_count_cn;
        detailEntity.chapter_count = item.chapterCount;
        detailEntity.grade = String.valueOf(item.score);
        detailEntity.grade_str = item.grade_str;
        detailEntity.book_level = item.book_level;
        detailEntity.audio_flag = item.audio_flag;
        detailEntity.audio_book_id = item.audio_book_id;
        detailEntity.provider_id = item.provider_id;
        detailEntity.last_update_timestamp = System.currentTimeMillis() / 1000;
        NovelBookShelfRepository.getInstance().insertLocalBook(new Gson().toJson(detailEntity));
    }
}
