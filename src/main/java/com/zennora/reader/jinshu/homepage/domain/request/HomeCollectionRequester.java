/*
 * ViewModel that exposes one mutable result for lists of collection content; no method in the
 * class sets it.
 */
package com.zennora.reader.jinshu.homepage.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.google.gson.reflect.TypeToken;
import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionContentBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

public class HomeCollectionRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<CollectionContentBean>>> collectionResult = new MutableResult<>();

    /**
     * Subclassing TypeToken keeps the full List<CollectionContentBean> type available at runtime
     * for Gson parsing.
     */
    static class CollectionListType extends TypeToken<List<CollectionContentBean>> {
    }
}
