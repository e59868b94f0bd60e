/*
 * An immutable pair of a result tab's label and its SearchType. getSearchType().type gives the int
 * that a search request sends for that tab.
 */
package com.zennora.reader.jinshu.module_search.data;

import com.zennora.reader.jinshu.module_search.data.bean.SearchType;

/** A result tab: its label and the type searched on it. */
public class SearchResultTabBean {
    private final String name;
    private final SearchType searchType;

    public SearchResultTabBean(String name, SearchType searchType) {
        this.name = name;
        this.searchType = searchType;
    }

    public String getName() {
        return name;
    }

    public SearchType getSearchType() {
        return searchType;
    }
}
