/*
 * Gson model of a book list: each ListDTO is one book with its tags, mapped from snake_case JSON
 * keys by SerializedName. Numeric fields are boxed Integers, so a key missing from the reply reads
 * as null, not 0, and callers must check before unboxing. There are only getters, so the object is
 * not changed after parsing.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Books recommended when the reader is left.
 */
public class ReaderQuitReadBean {

    @SerializedName("list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("cover")
        private String cover;
        @SerializedName("description")
        private String description;
        @SerializedName("author_name")
        private String authorName;
        @SerializedName("chapter_count")
        private Integer chapterCount;
        @SerializedName("is_collect")
        private Integer isCollect;
        @SerializedName("finish")
        private Integer finish;
        /**
         * Null when the book has no "tags" key.
         */
        @SerializedName("tags")
        private List<TagsDTO> tags;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getDescription() {
            return description;
        }

        public String getAuthorName() {
            return authorName;
        }

        public Integer getChapterCount() {
            return chapterCount;
        }

        public Integer getIsCollect() {
            return isCollect;
        }

        public Integer getFinish() {
            return finish;
        }

        public List<TagsDTO> getTags() {
            return tags;
        }

        /**
         * A tag of the book: its name and type.
         */
        public static class TagsDTO {
            @SerializedName("id")
            private Integer id;
            @SerializedName("tag_name")
            private String tagName;
            @SerializedName("tag_type")
            private Integer tagType;

            public Integer getId() {
                return id;
            }

            public String getTagName() {
                return tagName;
            }

            public Integer getTagType() {
                return tagType;
            }
        }
    }
}
