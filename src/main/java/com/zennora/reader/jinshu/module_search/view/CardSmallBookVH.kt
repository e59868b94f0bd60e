/*
 * Holds the view binding of the small book card layout so a RecyclerView adapter can reach its
 * child views when binding.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookSmallCardBinding

class CardSmallBookVH(viewBinding: SearchResultBookSmallCardBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val viewBinding: SearchResultBookSmallCardBinding =
        viewBinding
}
