/*
 * Wraps a MineHistoryNovelBinding as a RecyclerView row; the public binding lets an adapter fill
 * the layout's views without findViewById lookups.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelBinding

/**
 * 历史记录：小说
 */
class HistoryNovelVH(viewBinding: MineHistoryNovelBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: MineHistoryNovelBinding = viewBinding
}
