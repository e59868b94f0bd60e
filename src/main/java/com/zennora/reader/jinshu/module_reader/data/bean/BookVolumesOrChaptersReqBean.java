/*
 * One shape serves both volume and chapter lists; each row holds string values in the order of
 * titles.
 */
package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/** The volume or chapter list answer: column names in titles, one row of values per item. */
public class BookVolumesOrChaptersReqBean {

    public static class DataBean {
        private List<String> titles;
        private List<List<String>> items;
        private int page_size;

        public List<String> getTitles() { return titles; }
        public List<List<String>> getItems() { return items; }
        public int getPage_size() { return page_size; }
        /**
         * Both checks treat null and empty alike, so callers can test before iterating.
         */
        public boolean hasTitles() { return titles != null && !titles.isEmpty(); }
        public boolean hasItems() { return items != null && !items.isEmpty(); }
    }
}
