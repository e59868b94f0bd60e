/*
 * Wraps the generated binding of a video history row as a RecyclerView view holder, rooted at the
 * binding's root view.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryVideoBinding

/**
 * 观看历史 视频视图
 */

class HistoryVideoVH(private val viewBinding: MineHistoryVideoBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    /**
     * Read-only access to the binding passed in.
     */
    val binding: MineHistoryVideoBinding
        get() = viewBinding
}
