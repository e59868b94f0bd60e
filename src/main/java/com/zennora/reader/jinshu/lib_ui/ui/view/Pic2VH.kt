/*
 * Keeps a generated binding public so adapters can bind data; its root serves as the item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic2Binding

class Pic2VH(val binding: DiscoverpageFollowTypePic2Binding) :
    RecyclerView.ViewHolder(binding.root)
