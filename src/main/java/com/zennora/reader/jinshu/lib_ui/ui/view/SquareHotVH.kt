/*
 * Keeps the hot-list layout binding public and gives its root view to RecyclerView as the item
 * view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeHotAllBinding

class SquareHotVH(val binding: DiscoverpageSquareTypeHotAllBinding) :
        RecyclerView.ViewHolder(binding.root)
