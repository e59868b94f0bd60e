/*
 * Holds the inflated marquee layout binding so an adapter can reach its child views through this
 * holder.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeMarqueeBinding

class MarqueeVH(val binding: DiscoverpageSquareTypeMarqueeBinding) :
        RecyclerView.ViewHolder(binding.root)
