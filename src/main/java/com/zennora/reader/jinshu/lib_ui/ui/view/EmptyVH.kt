/*
 * Wraps an empty-state binding in a RecyclerView holder rooted at the binding's root view, with
 * the binding exposed for filling.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeEmptyBinding

class EmptyVH(viewBinding: DiscoverpageFollowTypeEmptyBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding = viewBinding

}
