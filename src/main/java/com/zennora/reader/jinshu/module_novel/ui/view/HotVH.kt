/*
 * Holds a hot-rank row: RecyclerView sees the binding root, and callers reach child views through
 * the public binding.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeHotBinding

class HotVH(viewBinding: NovelRankTypeHotBinding) :
    RecyclerView.ViewHolder(viewBinding.root){
        val viewBinding = viewBinding
}
