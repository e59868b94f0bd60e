/*
 * Stores the inflated binding for later binding and uses its root as this holder's item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVBinding

class PicVVH(val binding: DiscoverpageFollowTypePicVBinding) : RecyclerView.ViewHolder(binding.root)
