/*
 * RecyclerView view holder that keeps the DiscoverpageFollowTypePicVideoBinding and uses its root
 * as the item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoBinding

class VideoVH(val binding: DiscoverpageFollowTypePicVideoBinding) : RecyclerView.ViewHolder(binding.root) {
}
