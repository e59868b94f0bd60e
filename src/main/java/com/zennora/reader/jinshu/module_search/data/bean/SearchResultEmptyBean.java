package com.zennora.reader.jinshu.module_search.data.bean;

/** The row shown when a search finds nothing. */
public class SearchResultEmptyBean {
}
