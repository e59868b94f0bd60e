/*
 * Keeps a generated layout binding as a public field and gives its root view to RecyclerView as
 * the item view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeGuessPeopleBinding

class GuessPeopleVH(val binding: DiscoverpageFollowTypeGuessPeopleBinding):
        RecyclerView.ViewHolder(binding.root)
