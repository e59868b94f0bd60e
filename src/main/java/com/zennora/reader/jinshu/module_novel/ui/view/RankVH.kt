/*
 * Holds the rank card binding so that RankClickListener can read which title tab is selected.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRankBinding

class RankVH(val viewBinding: NovelRankTypeRankBinding) : RecyclerView.ViewHolder(viewBinding.root)
