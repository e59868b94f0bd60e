package com.zennora.reader.jinshu.homepage.ui.fragment.collection;

/**
 * 占位类
 */
public final class CollectionPlaceholder {
}
