/*
 * Wraps a MineHistoryNovelAudioBinding as a RecyclerView row, passing its root view to the holder
 * and exposing the binding to adapter code.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelAudioBinding

/**
 * 历史记录：小说，听书
 */
class HistoryNovelAudioVH(viewBinding: MineHistoryNovelAudioBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: MineHistoryNovelAudioBinding = viewBinding
}
