/*
 * Holds the view binding of the empty search result layout so an adapter can reach its views after
 * inflation.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_search.databinding.SearchResultEmptyBinding

class CardEmptyVH(viewBinding: SearchResultEmptyBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val viewBinding: SearchResultEmptyBinding =
        viewBinding
}
