package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.JsonAdapter;
import com.zennora.reader.jinshu.module_mine.util.HistoryListDeserializer;

/**
 * Response of /v2/history/all.
 */
public class HistoryAllBean {

    /** The page's data object ("list" of mixed items). */
    @JsonAdapter(HistoryListDeserializer.class)
    public static class Data extends HistoryBean {
    }
}
