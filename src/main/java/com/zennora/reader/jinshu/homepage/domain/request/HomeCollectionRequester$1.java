package com.zennora.reader.jinshu.homepage.domain.request;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionContentBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type List of CollectionContentBean at runtime, which a plain class literal
 * cannot express.
 */
class HomeCollectionRequester$1 extends TypeToken<List<CollectionContentBean>> {
}
