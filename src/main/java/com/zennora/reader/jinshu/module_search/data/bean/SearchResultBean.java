/*
 * Models one page of search results: a list of Match rows, whether more exist, and the cursor to
 * send for the following page. Each Match carries collection and feed fields, counts, score, tags
 * and an Ext with a word count and an audio book id. Only is_collect and searchType can be changed
 * after the object is filled.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

import java.util.List;

/** One page of search matches and the cursor of the next page. */
public class SearchResultBean {
    /**
     * Has no initialiser, so it stays null unless filled; check it before iterating.
     */
    private List<Match> matches;
    private boolean has_more;
    /**
     * Always used with next_from_value: the pair goes back as idx_type and from_value of the next
     * search call.
     */
    private int next_idx_type;
    private int next_from_value;

    public List<Match> getMatches() {
        return matches;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public int getNext_idx_type() {
        return next_idx_type;
    }

    public int getNext_from_value() {
        return next_from_value;
    }

    /** A matched novel, audio book or video (type "novel", "audio", "video"). */
    public static class Match {
        private String type;
        /** 1: the match is the title itself (big card). */
        private int hit_type;
        private String collection_id;
        private String collection_name;
        private String collection_cover;
        private String collection_intro_name;
        private String feed_id;
        private String feed_name;
        private String feed_content;
        private int feed_number;
        private int finish;
        private int read_count;
        /**
         * Kept as a String, so it is shown exactly as sent, with no number parsing.
         */
        private String score;
        /**
         * An int flag rather than a boolean, and the one Match field with a setter. A collect can
         * therefore change the row in place without running a new search.
         */
        private int is_collect;
        private String recommend_slogan;
        private List<Tag> tags;
        private Ext ext;
        /** The tab the row was found on (set by the page, not sent). */
        public transient SearchType searchType;

        public String getType() {
            return type;
        }

        public int getHit_type() {
            return hit_type;
        }

        public String getCollection_id() {
            return collection_id;
        }

        public String getCollection_name() {
            return collection_name;
        }

        public String getCollection_cover() {
            return collection_cover;
        }

        public String getCollection_intro_name() {
            return collection_intro_name;
        }

        public String getFeed_id() {
            return feed_id;
        }

        public String getFeed_name() {
            return feed_name;
        }

        public String getFeed_content() {
            return feed_content;
        }

        public int getFeed_number() {
            return feed_number;
        }

        public int getFinish() {
            return finish;
        }

        public int getRead_count() {
            return read_count;
        }

        public String getScore() {
            return score;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public String getRecommend_slogan() {
            return recommend_slogan;
        }

        public List<Tag> getTags() {
            return tags;
        }

        public Ext getExt() {
            return ext;
        }
    }

    /**
     * Extra numbers of a match; both fields read 0 when not filled.
     */
    public static class Ext {
        private int word_count;
        private int audio_book_id;

        public int getWord_count() {
            return word_count;
        }

        public int getAudio_book_id() {
            return audio_book_id;
        }
    }

    public static class Tag {
        /**
         * A boxed Integer, so a tag without an id stays null rather than 0, and unboxing it
         * unchecked throws NullPointerException.
         */
        private Integer id;
        private String tag_name;

        public Integer getId() {
            return id;
        }

        public String getTag_name() {
            return tag_name;
        }
    }
}
