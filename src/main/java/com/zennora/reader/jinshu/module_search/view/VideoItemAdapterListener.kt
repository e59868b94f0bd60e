/*
 * Extends the multi-item adapter listener for CardVideoVH rows with a setter that takes an
 * optional, nullable play listener.
 */
package com.zennora.reader.jinshu.module_search.view

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter

interface VideoItemAdapterListener : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CardVideoVH> {
        fun setAdapterPlayListener(adapterPlayListener:SearchResultTypeAdapter.AdapterPlayListener?)
}
