/*
 * Gives RecyclerView the binding's root as the item view and keeps the binding for the adapter.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic3Binding

class Pic3VH(val binding: DiscoverpageFollowTypePic3Binding) : RecyclerView.ViewHolder(binding.root)
