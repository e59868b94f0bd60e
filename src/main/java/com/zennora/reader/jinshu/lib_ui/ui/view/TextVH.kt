/*
 * RecyclerView view holder that keeps the DiscoverpageFollowTypeTextBinding and uses its root as
 * the item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeTextBinding

class TextVH(val binding: DiscoverpageFollowTypeTextBinding) : RecyclerView.ViewHolder(binding.root) {
}
