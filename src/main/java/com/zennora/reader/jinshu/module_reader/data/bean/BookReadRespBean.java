/*
 * Only the nested DataBean carries data; the outer class is an empty holder.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

/** The chapter text answer; content is the chapter's (encoded) text. */
public class BookReadRespBean {

    public static class DataBean {
        /**
         * book_id has no getter, so the answer's book id cannot be read from here.
         */
        private int book_id;
        private int chapter_id;
        private int seq_id;
        private String name;
        private String content;
        private int chapter_count;

        public int getChapter_id() { return chapter_id; }
        public int getSeq_id() { return seq_id; }
        public String getName() { return name; }
        public String getContent() { return content; }
        public int getChapter_count() { return chapter_count; }
    }
}
