/*
 * Builds a multi-type ranking list adapter from a mixed list of beans. The init block registers
 * one delegate per item type constant. It then registers an onItemViewType lambda that maps each
 * row's bean class to one of those constants, so every value the lambda returns must have a
 * delegate registered for it.
 */
package com.zennora.reader.wangshu.adapter

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean
import com.zennora.reader.wangshu.view.FourCoverVH
import com.zennora.reader.wangshu.view.HotVH
import com.zennora.reader.wangshu.view.RecommendHeaderVH
import com.zennora.reader.wangshu.view.RecommendItemVH
import com.zennora.reader.wangshu.view.SixCoverVH
import com.zennora.reader.wangshu.view.fourCoverDelegate
import com.zennora.reader.wangshu.view.hotDelegate
import com.zennora.reader.wangshu.view.recommendHeaderDelegate
import com.zennora.reader.wangshu.view.recommendItemDelegate
import com.zennora.reader.wangshu.view.sixCoverDelegate

class RankTypeAdapter(data: List<Any> = emptyList()) :
    BaseMultiItemAdapter<Any>(data) {
    init {
        addItemType(ITEM_TYPE_SIX_COVER, sixCoverDelegate)
            .addItemType(ITEM_TYPE_FOUR_COVER, fourCoverDelegate)
            .addItemType(ITEM_TYPE_RECOMMEND_HEADER, recommendHeaderDelegate)
            .addItemType(ITEM_TYPE_RECOMMEND_ITEM, recommendItemDelegate)
            .addItemType(ITEM_TYPE_HOT, hotDelegate)
            .onItemViewType { position, list ->
                when (list[position]) {
                    is RankHotWrapperBean -> {
                        ITEM_TYPE_HOT
                    }
                    is RankSixWrapperBean -> {
                        ITEM_TYPE_SIX_COVER
                    }
                    is RankFourWrapperBean -> {
                        ITEM_TYPE_FOUR_COVER
                    }
                    is RankRecommendHeaderBean -> {
                        ITEM_TYPE_RECOMMEND_HEADER
                    }
                    else -> {
                        // Any row that matches none of the hot, six-cover, four-cover or header
                        // classes is bound as a recommend item.
                        ITEM_TYPE_RECOMMEND_ITEM
                    }
                }
            }
    }

    /**
     * These are five distinct view type ids, 0 to 4. They must stay unique because the adapter
     * picks a delegate by this value.
     */
    companion object {
        const val ITEM_TYPE_FOUR_COVER = 0
        const val ITEM_TYPE_SIX_COVER = 1
        const val ITEM_TYPE_HOT = 2
        const val ITEM_TYPE_RECOMMEND_ITEM = 3
        const val ITEM_TYPE_RECOMMEND_HEADER = 4
    }
}
