/*
 * Wraps a MineHistoryPicBinding as a RecyclerView row whose item view is the binding's root, with
 * the binding kept public.
 */
package com.zennora.reader.jinshu.module_mine.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryPicBinding

/**
 * 历史记录：图片
 */
class HistoryPicVH(viewBinding: MineHistoryPicBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val binding: MineHistoryPicBinding = viewBinding
}
