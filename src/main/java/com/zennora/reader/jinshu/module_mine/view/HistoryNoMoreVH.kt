/*
 * Wraps a MineHistoryNoMoreBinding as a RecyclerView row; the binding is private, so outside code
 * only sees the inflated root view.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNoMoreBinding

/**
 * 历史记录：没有更多了
 */


class HistoryNoMoreVH(viewBinding: MineHistoryNoMoreBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    private val binding: MineHistoryNoMoreBinding = viewBinding
}
