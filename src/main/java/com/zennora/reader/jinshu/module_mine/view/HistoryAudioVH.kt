/*
 * Wraps a MineHistoryAudioBinding as a RecyclerView row and keeps the binding public so adapter
 * code can set its views directly.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryAudioBinding

/**
 * 历史记录：听书
 */
class HistoryAudioVH(viewBinding: MineHistoryAudioBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {
    val binding: MineHistoryAudioBinding = viewBinding
}
