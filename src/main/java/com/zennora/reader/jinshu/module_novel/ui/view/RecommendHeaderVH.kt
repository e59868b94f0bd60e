/*
 * Wraps the recommend header binding as a RecyclerView view holder whose item view is the
 * binding's root.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRecommendHeaderBinding

class RecommendHeaderVH(val viewBinding: NovelRankTypeRecommendHeaderBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
