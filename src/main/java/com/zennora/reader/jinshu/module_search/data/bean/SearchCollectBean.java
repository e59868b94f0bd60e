/*
 * An immutable record of one collect or favourite outcome. It ties success to the row's feed id
 * and collection id and to the SearchType of the tab the row is on.
 */
package com.zennora.reader.jinshu.module_search.data.bean;

/** Outcome of a collect/favourite request for one result row. */
public class SearchCollectBean {
    private final String feed_id;
    private final String collect_id;
    private final boolean success;
    private final SearchType search_type;

    /**
     * The argument order (success, feedId, collectId, searchType) differs from the field order.
     * Swapping the two string ids still compiles, so pass them in this order.
     */
    public SearchCollectBean(boolean success, String feedId, String collectId, SearchType searchType) {
        this.feed_id = feedId;
        this.collect_id = collectId;
        this.success = success;
        this.search_type = searchType;
    }

    public boolean isSuccess() {
        return success;
    }

    public SearchType getSearchType() {
        return search_type;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getFeed_id() {
        return feed_id;
    }
}
