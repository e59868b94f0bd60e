/*
 * Maps a mixed list into grid rows: discover posts, collected novels or audio books, a no-more
 * marker, and a header for any other object. The init block registers one binding per view type,
 * plus a selector that sorts entries first by class and then by a type field. Header and no-more
 * rows span the full grid width through isFullSpanItem. Attaching to a RecyclerView swaps in a
 * HistoryGridSpacingItemDecoration for the grid gaps.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean
import com.zennora.reader.jinshu.module_mine.data.bean.NoMoreHistoryBean
import com.zennora.reader.jinshu.module_mine.view.HistoryAudioVH
import com.zennora.reader.jinshu.module_mine.view.HistoryGridSpacingItemDecoration
import com.zennora.reader.jinshu.module_mine.view.HistoryHeaderVH
import com.zennora.reader.jinshu.module_mine.view.HistoryNoMoreVH
import com.zennora.reader.jinshu.module_mine.view.HistoryNovelAudioVH
import com.zennora.reader.jinshu.module_mine.view.HistoryNovelVH
import com.zennora.reader.jinshu.module_mine.view.HistoryPicVH
import com.zennora.reader.jinshu.module_mine.view.HistoryTextVH
import com.zennora.reader.jinshu.module_mine.view.HistoryVideoVH
import com.zennora.reader.jinshu.module_mine.view.getAudioAdapter
import com.zennora.reader.jinshu.module_mine.view.getHeaderAdapter
import com.zennora.reader.jinshu.module_mine.view.getNoMoreAdapter
import com.zennora.reader.jinshu.module_mine.view.getNovelAdapter
import com.zennora.reader.jinshu.module_mine.view.getNovelAudioAdapter
import com.zennora.reader.jinshu.module_mine.view.getPicAdapter
import com.zennora.reader.jinshu.module_mine.view.getTextAdapter
import com.zennora.reader.jinshu.module_mine.view.getVideoAdapter

class HistoryTypeAdapter(data: List<Any> = emptyList()) :
    BaseMultiItemAdapter<Any>(data) {
    init {
        addItemType(TYPE_TEXT, getTextAdapter())
        addItemType(TYPE_PIC, getPicAdapter())
        addItemType(TYPE_HEADER, getHeaderAdapter())
        addItemType(TYPE_VIDEO, getVideoAdapter())
        addItemType(TYPE_AUDIO, getAudioAdapter())
        addItemType(TYPE_NOVEL, getNovelAdapter())
        addItemType(
            TYPE_NOVEL_AUDIO,
            getNovelAudioAdapter()
        )
        addItemType(
            TYPE_NO_MORE,
            getNoMoreAdapter()
        )
        // The class is checked first: a DiscoverItemBean goes by itemType, a CollectionItemBean by
        // audioFlag, and a NoMoreHistoryBean to the marker. Any other object becomes a header row.
        onItemViewType { position, list ->
            when (val item = list[position]) {
                is DiscoverItemBean -> {
                    // Each itemType maps straight to one layout per medium, and unknown codes fall
                    // back to the text layout rather than an empty one.
                    when (item.itemType) {
                        1 -> {
                            // 图文
                            TYPE_TEXT
                        }
                        2 -> {
                            // 图片
                            TYPE_PIC
                        }
                        3 -> {
                            // 音频
                            TYPE_AUDIO
                        }
                        4 -> {
                            // 视频
                            TYPE_VIDEO
                        }
                        else -> {
                            TYPE_TEXT
                        }
                    }
                }
                is CollectionItemBean -> {
                    // Any positive audioFlag means an audio book; 0 or a negative value means a
                    // novel.
                    if (item.audioFlag > 0) {
                        // 音频
                        TYPE_NOVEL_AUDIO
                    } else {
                        // 小说
                        TYPE_NOVEL
                    }
                }
                is NoMoreHistoryBean -> {
                    TYPE_NO_MORE
                }
                else -> {
                    // 头部
                    TYPE_HEADER
                }
            }
        }
    }

    override fun isFullSpanItem(itemType: Int): Boolean {
        // The raw numbers 1 and 7 are TYPE_HEADER and TYPE_NO_MORE, so those rows take the whole
        // grid width while every other row takes one cell.
        return itemType == 1 || itemType == 7
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Removing index 0 first stops a second attach from stacking another spacing decoration.
        // With no decorations, removeItemDecorationAt throws IndexOutOfBoundsException, which is
        // swallowed, and finally adds the new decoration either way.
        try {
            // 首先移除已有的装饰器
            recyclerView.removeItemDecorationAt(0)
        } catch (e: Exception) {
            // 如果没有装饰器，则捕获异常
        } finally {
            // 添加新的装饰器
            recyclerView.addItemDecoration(HistoryGridSpacingItemDecoration())
        }
    }

    companion object {
        // 横竖图片
        const val TYPE_PIC = 2

        // 文本
        const val TYPE_TEXT = 0

        // 视频
        const val TYPE_VIDEO = 3

        // 音频
        const val TYPE_AUDIO = 4

        const val TYPE_HEADER = 1

        // 小说
        const val TYPE_NOVEL = 5

        // 小说音频
        const val TYPE_NOVEL_AUDIO = 6

        // 无更多标签
        const val TYPE_NO_MORE = 7
    }
}
