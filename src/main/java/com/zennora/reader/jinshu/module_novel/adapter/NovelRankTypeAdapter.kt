/*
 * Shows a mixed ranking page in a RecyclerView, choosing a row delegate for each item by the
 * item's class. onItemViewType maps each data class to an integer type, and that integer selects
 * the delegate registered under the same key in init, so the two tables must stay in step. When a
 * row is attached, every type except the feed-book rows is stretched across all columns of a
 * staggered grid.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.NewRankFeedHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankClassicSelectBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankHotWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankNewWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankRankWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankRecommendHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean
import com.zennora.reader.jinshu.module_novel.ui.view.ClassicSelectVH
import com.zennora.reader.jinshu.module_novel.ui.view.FeedBookVH
import com.zennora.reader.jinshu.module_novel.ui.view.FeedHeaderVH
import com.zennora.reader.jinshu.module_novel.ui.view.HotVH
import com.zennora.reader.jinshu.module_novel.ui.view.NewVH
import com.zennora.reader.jinshu.module_novel.ui.view.RankVH
import com.zennora.reader.jinshu.module_novel.ui.view.RecommendHeaderVH
import com.zennora.reader.jinshu.module_novel.ui.view.SixCoverVH
import com.zennora.reader.jinshu.module_novel.ui.view.classicSelectDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.feedBookDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.feedHeaderDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.hotDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.newFeedHeaderDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.newShelfDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.rankDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.recommendHeaderDelegate
import com.zennora.reader.jinshu.module_novel.ui.view.sixCoverDelegate

/**
 * Items are typed as Any, so the class checks in onItemViewType are the only thing tying an item
 * to its layout.
 */
class NovelRankTypeAdapter(data:List<Any> = emptyList()) : BaseMultiItemAdapter<Any>(data) {

    init {
        // Type keys are arbitrary but must match the numbers returned by onItemViewType below. For
        // example, a RankHotWrapperBean maps to 2 and so is drawn by hotDelegate, and a
        // RankFeedWrapperBean maps to 5 and is drawn by feedBookDelegate.
        addItemType(1, sixCoverDelegate)
            .addItemType(4, recommendHeaderDelegate)
            .addItemType(2, hotDelegate)
            .addItemType(7, newShelfDelegate)
            .addItemType(5, feedBookDelegate)
            .addItemType(6, feedHeaderDelegate)
            .addItemType(9, classicSelectDelegate)
            .addItemType(10, rankDelegate)
            .addItemType(11, newFeedHeaderDelegate)
            .onItemViewType { position, list ->
                val item = list[position]
                // The first matching is-check wins, so the order of branches matters whenever one
                // of these classes extends another.
                return@onItemViewType when(item){
                    is RankHotWrapperBean -> {
                        2
                    }
                    is RankNewWrapperBean -> {
                        7
                    }
                    is RankSixWrapperBean -> {
                        1
                    }
                    is RankRecommendHeaderBean -> {
                        4
                    }
                    is RankFeedHeaderBean -> {
                        6
                    }
                    is RankFeedWrapperBean -> {
                        5
                    }
                    is RankClassicSelectBean -> 9
                    is RankRankWrapperBean -> 10
                    is NewRankFeedHeaderBean -> 11
                    else -> 3
                }
            }
    }

    /**
     * Calls the base attach handling first, then adjusts the span of the attached row by its view
     * type.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Type 5 rows, which are RankFeedWrapperBean items drawn by feedBookDelegate, keep the
        // span the layout manager assigns. Every other type is forced to the full width.
        when(getItemViewType(holder.layoutPosition)){
            5 -> {
                //不处理，走预设逻辑
            }
            else -> {
                // The layout params are StaggeredGridLayoutManager.LayoutParams only under a
                // staggered grid, so under any other layout manager this does nothing.
                val p = holder.itemView.layoutParams
                if(p!=null && p is StaggeredGridLayoutManager.LayoutParams){
                    p.isFullSpan = true
                }
            }
        }
    }

    companion object
}
