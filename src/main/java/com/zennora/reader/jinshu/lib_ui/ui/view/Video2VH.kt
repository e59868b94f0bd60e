/*
 * RecyclerView view holder that keeps the DiscoverpageFollowTypePicVideoVBinding and uses its root
 * as the item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoVBinding

class Video2VH(val binding : DiscoverpageFollowTypePicVideoVBinding) : RecyclerView.ViewHolder(binding.root) {

}
