/*
 * Wraps the generated binding of a text history row as a RecyclerView view holder, rooted at the
 * binding's root view.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryTextBinding

/**
 * 观看历史 文本视图
 */
class HistoryTextVH(private val viewBinding: MineHistoryTextBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Read-only access to the binding passed in.
     */
    val binding: MineHistoryTextBinding
        get() = viewBinding
}
