/*
 * The list starts as an empty ArrayList, so a bean built here has a non-null list before any items
 * are added.
 */
package com.zennora.reader.jinshu.module_mine.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One history list: DiscoverItemBean and CollectionItemBean items, as HistoryListDeserializer sorts them.
 */
public class HistoryBean {
    public List<Object> list = new ArrayList<>();
}
