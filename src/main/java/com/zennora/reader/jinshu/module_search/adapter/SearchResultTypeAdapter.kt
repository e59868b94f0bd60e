/*
 * Chooses a search result card type for each row and binds rows through a multi-item adapter. It
 * also keeps an optional play listener for video cards. itemType maps empty beans to 0, and maps
 * Match entries to 1, 2 or 3 by type and hit_type. The init block registers a card for each type
 * and routes item type lookup through itemType. Before a video row binds, the current play
 * listener is handed to CARD_VIDEO, so setPlayListener must run before video rows bind for them to
 * get it.
 */
package com.zennora.reader.jinshu.module_search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultEmptyBean
import com.zennora.reader.jinshu.module_search.view.CARD_BOOK_BIG
import com.zennora.reader.jinshu.module_search.view.CARD_BOOK_SMALL
import com.zennora.reader.jinshu.module_search.view.CARD_EMPTY
import com.zennora.reader.jinshu.module_search.view.CARD_VIDEO

class SearchResultTypeAdapter(data: List<Any> = emptyList()) :
    BaseMultiItemAdapter<Any>(data) {
    /**
     * Playback callbacks for video rows. This adapter calls none of them itself; it only hands the
     * instance to CARD_VIDEO.
     */
    interface AdapterPlayListener {
        fun onHolderPlay(holder: RecyclerView.ViewHolder)
        fun onHolderStop(holder: RecyclerView.ViewHolder)
        fun onPositionChanged(position: Int)
        fun onPlayFinished()
        fun isAutoPlay(): Boolean
    }

    /**
     * Stays null until setPlayListener is called, and is passed on as is even when null.
     */
    private var playListener: AdapterPlayListener? = null

    init {
        /**
         * 定义ItemType为1的Type，使用CardBigBookVH来处理布局
         */
        addItemType(1, CARD_BOOK_BIG)
        /**
         * 定义ItemType为2的Type，使用CardSmallBookVH来处理布局
         */
        addItemType(2, CARD_BOOK_SMALL)

        /**
         * 定义ItemType为3的Type，使用CardVideoVH来处理布局
         */
        addItemType(3, CARD_VIDEO)

        /**
         * 定义ItemType为0的Type，使用CardEmptyVH来处理布局
         */
        addItemType(0, CARD_EMPTY)

        /**
         * 根据数据类型返回ItemType
         */
        onItemViewType { position, list ->
            itemType(position, list)
        }
    }

    companion object {
        fun itemType(position: Int, list: List<Any>): Int {
            // Any element that is neither a SearchResultEmptyBean nor a SearchResultBean.Match
            // fails the cast on the next line.
            if (list[position] is SearchResultEmptyBean) return 0
            val match = list[position] as SearchResultBean.Match
            // For example, a novel or audio match with hit_type 1 gets the big card (1), and with
            // hit_type 2 it gets the small card (2). A video match gets 3 whatever its hit_type,
            // and any other type gets 2.
            when (match.type) {
                "novel" -> {
                    return if (match.hit_type == 1) {
                        1
                    } else {
                        2
                    }
                }

                "audio" -> {
                    if (match.hit_type == 1) {
                        return 1
                    }
                    return 2
                }

                "video" -> {
                    return 3
                }

                else -> {
                    return 2
                }
            }
        }
    }

    fun setPlayListener(playListener: AdapterPlayListener?) {
        this.playListener = playListener
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?
    ) {
        // The check runs on every bind, so a listener changed through setPlayListener reaches
        // CARD_VIDEO at the next video bind. CARD_VIDEO is a single shared value, so every video
        // row sees the same listener.
        if (holder.itemViewType == 3) {
            CARD_VIDEO.setAdapterPlayListener(playListener)
        }
        super.onBindViewHolder(holder, position, item)
    }
}
