/*
 * Wraps each rank card's generated view binding in a RecyclerView.ViewHolder, passing binding.root
 * as the item view so the adapter reaches the card's views through binding.
 */
package com.zennora.reader.wangshu.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBinding

/** Holders of the theater rank cards, one per card type of RankTypeAdapter. */
class SixCoverVH(val binding: WsRankTypeSixCoverBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Each holder exposes its binding as a public val, so bind code reads views from holder.binding
 * rather than from itemView.
 */
class FourCoverVH(val binding: WsRankTypeFourCoverBinding) : RecyclerView.ViewHolder(binding.root)

class HotVH(val binding: WsRankTypeHotBinding) : RecyclerView.ViewHolder(binding.root)

class RecommendHeaderVH(val binding: WsRankTypeRecommendHeaderBinding) : RecyclerView.ViewHolder(binding.root)

class RecommendItemVH(val binding: WsRankTypeRecommendItemBinding) : RecyclerView.ViewHolder(binding.root)
