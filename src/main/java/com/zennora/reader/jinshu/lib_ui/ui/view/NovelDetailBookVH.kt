/*
 * Wraps the novel details layout binding as a RecyclerView item holder, exposing the binding to
 * adapters.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelDetailsBinding

class NovelDetailBookVH(val binding: SearchRecommendNovelDetailsBinding): RecyclerView.ViewHolder(binding.root)
