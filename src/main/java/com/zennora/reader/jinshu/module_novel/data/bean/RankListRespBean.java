/*
 * Describes a ranking list response: BaseResponse carries a DataBean, which holds a count and a
 * list of ItemsBean. Each ItemsBean is one book with its author, cover, description, chapter
 * count, finish flag and tags. All types are plain holders, and nothing here checks that count
 * matches the size of items.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderQuitReadBean;

import java.util.List;

/**
 * Binds the generic payload of BaseResponse to DataBean, so the response data is a count paired
 * with an item list.
 */
public class RankListRespBean extends BaseResponse<RankListRespBean.DataBean> {

    public static class DataBean {
        /**
         * count is kept apart from items; nothing here ties it to items.size(), so the two can
         * disagree.
         */
        private int count;
        /**
         * items stays null until set, and getItems returns this same list reference, so a caller's
         * changes to the list show up in the bean.
         */
        private List<ItemsBean> items;

        public int getCount() {
            return count;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    /**
     * One book in the ranking; int fields default to 0 when never set, while String and list
     * fields default to null.
     */
    public static class ItemsBean {
        private int audio_book_id;
        private int audio_flag;
        private String author_name;
        private int chapter_count;
        private String cover;
        private String description;
        private int finish;
        private int id;
        private String name;
        private int provide_id;
        /**
         * Tags reuse the tag type nested in ReaderQuitReadBean.ListDTO rather than a type of their
         * own.
         */
        private List<ReaderQuitReadBean.ListDTO.TagsDTO> tags;

        public int getAudio_book_id() {
            return audio_book_id;
        }

        public int getAudio_flag() {
            return audio_flag;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public int getChapter_count() {
            return chapter_count;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public int getFinish() {
            return finish;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getProvide_id() {
            return provide_id;
        }

        public List<ReaderQuitReadBean.ListDTO.TagsDTO> getTags() {
            return tags;
        }

        public void setAudio_book_id(int audio_book_id) {
            this.audio_book_id = audio_book_id;
        }

        public void setAudio_flag(int audio_flag) {
            this.audio_flag = audio_flag;
        }

        public void setAuthor_name(String author_name) {
            this.author_name = author_name;
        }

        public void setChapter_count(int chapter_count) {
            this.chapter_count = chapter_count;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvide_id(int provide_id) {
            this.provide_id = provide_id;
        }

        /**
         * Stores the given list reference as it is, without copying it.
         */
        public void setTags(List<ReaderQuitReadBean.ListDTO.TagsDTO> tags) {
            this.tags = tags;
        }
    }
}
