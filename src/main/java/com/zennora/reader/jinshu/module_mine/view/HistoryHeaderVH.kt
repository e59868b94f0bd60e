/*
 * Wraps a MineHistoryHeaderBinding as a RecyclerView row; the root becomes the item view, and the
 * binding stays public for filling data.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryHeaderBinding

/**
 * 历史记录头部
 */
class HistoryHeaderVH(viewBinding: MineHistoryHeaderBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: MineHistoryHeaderBinding = viewBinding
}
