/*
 * Holds the view binding of the large book card so a RecyclerView adapter can reach its child
 * views.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookBigCardBinding

class CardBigBookVH(viewBinding: SearchResultBookBigCardBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    val viewBinding: SearchResultBookBigCardBinding =
        viewBinding
}
