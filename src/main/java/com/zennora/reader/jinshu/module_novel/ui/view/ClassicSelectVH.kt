/*
 * RecyclerView holder for a classic-select row; the binding root is the item view, and the binding
 * stays public.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeClassicSelectBinding

class ClassicSelectVH(viewBinding: NovelRankTypeClassicSelectBinding) :
    RecyclerView.ViewHolder(viewBinding.root){
    val viewBinding = viewBinding
}
