/*
 * Holds a feed-book row, with the binding root as item view and the binding exposed for child
 * views.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeFeedBookBinding

class FeedBookVH(viewBinding: NovelRankTypeFeedBookBinding) :
    RecyclerView.ViewHolder(viewBinding.root){
        val viewBinding = viewBinding
}
