/*
 * Holds the six-cover card binding as a RecyclerView view holder so callers can reach its views.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeSixCoverBinding

class SixCoverVH(val viewBinding: NovelRankTypeSixCoverBinding) : RecyclerView.ViewHolder(viewBinding.root)
