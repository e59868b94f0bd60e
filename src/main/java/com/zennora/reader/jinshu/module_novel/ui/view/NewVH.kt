/*
 * New-shelf row holder whose item view is the binding root; the binding stays public for
 * child-view access.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeNewShelfBinding

class NewVH(viewBinding: NovelRankTypeNewShelfBinding) : RecyclerView.ViewHolder(viewBinding.root){
    val viewBinding = viewBinding
}
