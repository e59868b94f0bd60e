/*
 * Holds a generated layout binding for an adapter and passes its root view to
 * RecyclerView.ViewHolder.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicHBinding

class PicHVH(val binding: DiscoverpageFollowTypePicHBinding) : RecyclerView.ViewHolder(binding.root)
