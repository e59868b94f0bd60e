/*
 * Wraps the related novel layout binding as an item holder whose root view becomes the
 * RecyclerView row.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelRelatedBinding

class NovelRelatedBookVH(val binding: SearchRecommendNovelRelatedBinding) :
    RecyclerView.ViewHolder(binding.root)
