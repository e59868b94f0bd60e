/*
 * Holds a Gson-mapped result of a novel category query: a query string, a total count and a list
 * of book items, each of which carries nested tag and category lists. Gson fills each field from
 * the JSON key named in its @SerializedName, so renaming a Java field is harmless but changing the
 * key string breaks the mapping. Boxed fields stay null when their key is absent, while the few
 * primitive ones fall back to 0. The getters and setters only pass values through, except
 * isCollect, which turns an integer flag into a Boolean.
 */
package com.zennora.reader.jinshu.module_novel.data.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 小说分类内容实体类
 */
public class NovelTagContentBean {

    /**
     * Book entries of the result; null when the items key is missing, so callers must check before
     * iterating.
     */
    @SerializedName("items")
    private List<ItemsDTO> items;
    @SerializedName("query")
    private String query;
    /**
     * Boxed so that an absent total stays null instead of reading as 0; it is mapped separately
     * from items, and nothing here checks it against items.size().
     */
    @SerializedName("total")
    private Integer total;

    /**
     * Returns the stored list itself, so changes made by a caller show up in this bean.
     */
    public List<ItemsDTO> getItems() {
        return items;
    }

    public String getQuery() {
        return query;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Stores the given reference without copying it; passing null clears the items.
     */
    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One book in the result, unrelated to NovelTagListBean.OptionsDTO.ItemsDTO despite the shared
     * simple name. Most numbers are boxed and may be null; finish, bookLevel and providerId are
     * primitive ints that read 0 when their keys are missing.
     */
    public static class ItemsDTO {

        /**
         * Book id is a String here, while TagsDTO.id is an Integer, so comparing ids across the
         * two types needs a conversion.
         */
        @SerializedName("id")
        private String id;
        @SerializedName("book_hide")
        private String bookHide;
        @SerializedName("book_shield")
        private String bookShield;
        @SerializedName("name")
        private String name;
        @SerializedName("author_name")
        private String authorName;
        @SerializedName("cover")
        private String cover;
        /**
         * Top-level category id as a single Integer; inside CatesDTO the same JSON key cate1_id
         * holds a list of strings instead.
         */
        @SerializedName("cate1_id")
        private Integer cate1Id;
        @SerializedName("cate1_name")
        private String cate1Name;
        @SerializedName("cate2_id")
        private Integer cate2Id;
        @SerializedName("cate2_name")
        private String cate2Name;
        /**
         * Numeric grade, mapped independently of gradeStr; nothing here keeps the two in step.
         * getGrade can return null, and unboxing that to a double throws NullPointerException.
         */
        @SerializedName("grade")
        private Double grade;
        @SerializedName("grade_str")
        private String gradeStr;
        @SerializedName("description")
        private String description;
        /**
         * Numeric word count, delivered separately from the text in wordCountCn; either may be
         * absent while the other is set.
         */
        @SerializedName("word_count")
        private Integer wordCount;
        @SerializedName("word_count_cn")
        private String wordCountCn;
        /**
         * Numeric read count, paired with the separately mapped readCountCn text.
         */
        @SerializedName("read_count")
        private Integer readCount;
        @SerializedName("read_count_cn")
        private String readCountCn;
        @SerializedName("chapter_count")
        private Integer chapterCount;
        @SerializedName("comment_count")
        private Integer commentCount;
        /**
         * Primitive int, so a missing finish key gives 0, which cannot be told apart from a real
         * 0; finishCn is a separate text value, not derived from this field.
         */
        @SerializedName("finish")
        private int finish;
        @SerializedName("finish_cn")
        private String finishCn;
        @SerializedName("state")
        private String state;
        @SerializedName("type")
        private String type;
        /**
         * Kept as the raw string from the JSON; no date parsing happens in this class.
         */
        @SerializedName("last_update_time")
        private String lastUpdateTime;
        /**
         * The booktagrank tag ids and ranks arrive as strings, so any numeric comparison needs
         * parsing and must handle null or non-numeric text.
         */
        @SerializedName("booktagrank_female_tag_id")
        private String booktagrankFemaleTagId;
        @SerializedName("booktagrank_female_tag_name")
        private String booktagrankFemaleTagName;
        @SerializedName("booktagrank_female_tag_rank")
        private String booktagrankFemaleTagRank;
        @SerializedName("booktagrank_female_tag_rank_sdk")
        private String booktagrankFemaleTagRankSdk;
        @SerializedName("booktagrank_male_tag_id")
        private String booktagrankMaleTagId;
        @SerializedName("booktagrank_male_tag_name")
        private String booktagrankMaleTagName;
        @SerializedName("booktagrank_male_tag_rank")
        private String booktagrankMaleTagRank;
        @SerializedName("booktagrank_male_tag_rank_sdk")
        private String booktagrankMaleTagRankSdk;
        /**
         * The JSON key readword_100 maps to Java names that keep the digits, such as
         * readword100TagId; the three readword100 fields are independent strings.
         */
        @SerializedName("readword_100_tag_id")
        private String readword100TagId;
        @SerializedName("readword_100_tag_name")
        private String readword100TagName;
        @SerializedName("readword_100_tag_rank")
        private String readword100TagRank;
        @SerializedName("in_app")
        private Integer inApp;
        /**
         * Primitive int like finish: a missing key leaves 0.
         */
        @SerializedName("book_level")
        private int bookLevel;
        /**
         * Raw integer flag, exposed only through isCollect(), because there is no plain Integer
         * getter. Gson serializes fields rather than getters, so writing this bean back out emits
         * the integer and not a Boolean.
         */
        @SerializedName("is_collect")
        private Integer isCollect;
        @SerializedName("audio_flag")
        private Integer audioFlag;
        @SerializedName("audio_book_id")
        private Integer audioBookId;
        /**
         * Primitive int, unlike the boxed ids around it, so an absent provider_id reads as 0.
         */
        @SerializedName("provider_id")
        private int providerId;
        @SerializedName("intro")
        private String intro;
        /**
         * Bare integer ids from the tagsv2 key, mapped separately from tags, which holds full
         * TagsDTO objects; the two lists are not cross-checked.
         */
        @SerializedName("tagsv2")
        private List<Integer> tagsv2;
        @SerializedName("tags")
        private List<TagsDTO> tags;
        @SerializedName("cates")
        private List<CatesDTO> cates;
        /**
         * Mapped from its own title key, independent of name.
         */
        @SerializedName("title")
        private String title;

        public Integer getAudioBookId() {
            return audioBookId;
        }

        public Integer getAudioFlag() {
            return audioFlag;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getBookHide() {
            return bookHide;
        }

        public int getBookLevel() {
            return bookLevel;
        }

        public String getBookShield() {
            return bookShield;
        }

        public String getBooktagrankFemaleTagId() {
            return booktagrankFemaleTagId;
        }

        public String getBooktagrankFemaleTagName() {
            return booktagrankFemaleTagName;
        }

        public String getBooktagrankFemaleTagRank() {
            return booktagrankFemaleTagRank;
        }

        public String getBooktagrankFemaleTagRankSdk() {
            return booktagrankFemaleTagRankSdk;
        }

        public String getBooktagrankMaleTagId() {
            return booktagrankMaleTagId;
        }

        public String getBooktagrankMaleTagName() {
            return booktagrankMaleTagName;
        }

        public String getBooktagrankMaleTagRank() {
            return booktagrankMaleTagRank;
        }

        public String getBooktagrankMaleTagRankSdk() {
            return booktagrankMaleTagRankSdk;
        }

        public Integer getCate1Id() {
            return cate1Id;
        }

        public String getCate1Name() {
            return cate1Name;
        }

        public Integer getCate2Id() {
            return cate2Id;
        }

        public String getCate2Name() {
            return cate2Name;
        }

        public List<CatesDTO> getCates() {
            return cates;
        }

        public Integer getChapterCount() {
            return chapterCount;
        }

        public Integer getCommentCount() {
            return commentCount;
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

        public String getFinishCn() {
            return finishCn;
        }

        /**
         * May return null when grade is absent; check before unboxing.
         */
        public Double getGrade() {
            return grade;
        }

        public String getGradeStr() {
            return gradeStr;
        }

        public String getId() {
            return id;
        }

        public Integer getInApp() {
            return inApp;
        }

        public String getIntro() {
            return intro;
        }

        public String getLastUpdateTime() {
            return lastUpdateTime;
        }

        public String getName() {
            return name;
        }

        public int getProviderId() {
            return providerId;
        }

        public Integer getReadCount() {
            return readCount;
        }

        public String getReadCountCn() {
            return readCountCn;
        }

        public String getReadword100TagId() {
            return readword100TagId;
        }

        public String getReadword100TagName() {
            return readword100TagName;
        }

        public String getReadword100TagRank() {
            return readword100TagRank;
        }

        public String getState() {
            return state;
        }

        public List<TagsDTO> getTags() {
            return tags;
        }

        public List<Integer> getTagsv2() {
            return tagsv2;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public Integer getWordCount() {
            return wordCount;
        }

        public String getWordCountCn() {
            return wordCountCn;
        }

        /**
         * Maps the nullable flag to a Boolean. Null gives false, 1 gives true, and any other
         * value, such as 0 or 2, gives false. The null check must come first, because comparing a
         * null Integer with == 1 unboxes it and throws NullPointerException. It never returns null
         * despite the boxed return type.
         */
        public Boolean isCollect() {
            return isCollect != null && isCollect == 1;
        }

        public void setAudioBookId(Integer audioBookId) {
            this.audioBookId = audioBookId;
        }

        public void setAudioFlag(Integer audioFlag) {
            this.audioFlag = audioFlag;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setBookHide(String bookHide) {
            this.bookHide = bookHide;
        }

        public void setBookLevel(int bookLevel) {
            this.bookLevel = bookLevel;
        }

        public void setBookShield(String bookShield) {
            this.bookShield = bookShield;
        }

        public void setBooktagrankFemaleTagId(String booktagrankFemaleTagId) {
            this.booktagrankFemaleTagId = booktagrankFemaleTagId;
        }

        public void setBooktagrankFemaleTagName(String booktagrankFemaleTagName) {
            this.booktagrankFemaleTagName = booktagrankFemaleTagName;
        }

        public void setBooktagrankFemaleTagRank(String booktagrankFemaleTagRank) {
            this.booktagrankFemaleTagRank = booktagrankFemaleTagRank;
        }

        public void setBooktagrankFemaleTagRankSdk(String booktagrankFemaleTagRankSdk) {
            this.booktagrankFemaleTagRankSdk = booktagrankFemaleTagRankSdk;
        }

        public void setBooktagrankMaleTagId(String booktagrankMaleTagId) {
            this.booktagrankMaleTagId = booktagrankMaleTagId;
        }

        public void setBooktagrankMaleTagName(String booktagrankMaleTagName) {
            this.booktagrankMaleTagName = booktagrankMaleTagName;
        }

        public void setBooktagrankMaleTagRank(String booktagrankMaleTagRank) {
            this.booktagrankMaleTagRank = booktagrankMaleTagRank;
        }

        public void setBooktagrankMaleTagRankSdk(String booktagrankMaleTagRankSdk) {
            this.booktagrankMaleTagRankSdk = booktagrankMaleTagRankSdk;
        }

        public void setCate1Id(Integer cate1Id) {
            this.cate1Id = cate1Id;
        }

        public void setCate1Name(String cate1Name) {
            this.cate1Name = cate1Name;
        }

        public void setCate2Id(Integer cate2Id) {
            this.cate2Id = cate2Id;
        }

        public void setCate2Name(String cate2Name) {
            this.cate2Name = cate2Name;
        }

        public void setCates(List<CatesDTO> cates) {
            this.cates = cates;
        }

        public void setChapterCount(Integer chapterCount) {
            this.chapterCount = chapterCount;
        }

        public void setCommentCount(Integer commentCount) {
            this.commentCount = commentCount;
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

        public void setFinishCn(String finishCn) {
            this.finishCn = finishCn;
        }

        public void setGrade(Double grade) {
            this.grade = grade;
        }

        public void setGradeStr(String gradeStr) {
            this.gradeStr = gradeStr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInApp(Integer inApp) {
            this.inApp = inApp;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Sets the raw flag read by isCollect(). Pass 1 to mark the book as collected; any other
         * value, including null, makes isCollect() return false.
         */
        public void setIsCollect(Integer isCollect) {
            this.isCollect = isCollect;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProviderId(int providerId) {
            this.providerId = providerId;
        }

        public void setReadCount(Integer readCount) {
            this.readCount = readCount;
        }

        public void setReadCountCn(String readCountCn) {
            this.readCountCn = readCountCn;
        }

        public void setReadword100TagId(String readword100TagId) {
            this.readword100TagId = readword100TagId;
        }

        public void setReadword100TagName(String readword100TagName) {
            this.readword100TagName = readword100TagName;
        }

        public void setReadword100TagRank(String readword100TagRank) {
            this.readword100TagRank = readword100TagRank;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Stores the list reference as given; later edits to that list are visible through
         * getTags().
         */
        public void setTags(List<TagsDTO> tags) {
            this.tags = tags;
        }

        public void setTagsv2(List<Integer> tagsv2) {
            this.tagsv2 = tagsv2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setWordCount(Integer wordCount) {
            this.wordCount = wordCount;
        }

        public void setWordCountCn(String wordCountCn) {
            this.wordCountCn = wordCountCn;
        }

        /**
         * One tag attached to a book. id and tagType are boxed, so either may be null when its key
         * is absent.
         */
        public static class TagsDTO {

            @SerializedName("tag_name")
            private String tagName;
            @SerializedName("tag_type")
            private Integer tagType;
            @SerializedName("id")
            private Integer id;

            public Integer getId() {
                return id;
            }

            public String getTagName() {
                return tagName;
            }

            public Integer getTagType() {
                return tagType;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setTagType(Integer tagType) {
                this.tagType = tagType;
            }
        }

        /**
         * Category grouping for one channel. Here cate1_id and cate2_id are lists of strings, so
         * matching them against the Integer ItemsDTO.cate1Id needs a string-to-number conversion.
         */
        public static class CatesDTO {

            @SerializedName("channel_id")
            private Integer channelId;
            @SerializedName("cate1_id")
            private List<String> cate1Id;
            @SerializedName("cate2_id")
            private List<String> cate2Id;

            public List<String> getCate1Id() {
                return cate1Id;
            }

            public List<String> getCate2Id() {
                return cate2Id;
            }

            public Integer getChannelId() {
                return channelId;
            }

            public void setCate1Id(List<String> cate1Id) {
                this.cate1Id = cate1Id;
            }

            public void setCate2Id(List<String> cate2Id) {
                this.cate2Id = cate2Id;
            }

            public void setChannelId(Integer channelId) {
                this.channelId = channelId;
            }
        }
    }
}
