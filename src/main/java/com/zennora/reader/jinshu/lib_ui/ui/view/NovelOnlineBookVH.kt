/*
 * Wraps the online read layout binding so an adapter can fill its views through this holder.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelOnlineReadBinding

class NovelOnlineBookVH(val binding: SearchRecommendNovelOnlineReadBinding) :
    RecyclerView.ViewHolder(binding.root)
