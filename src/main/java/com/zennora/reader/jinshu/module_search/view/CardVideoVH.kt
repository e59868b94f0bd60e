/*
 * Holds the view binding of the video search result layout so the adapter that binds video rows
 * can reach its views.
 */
package com.zennora.reader.jinshu.module_search.view

import androidx.recyclerview.widget.RecyclerView

import com.zennora.reader.jinshu.module_search.databinding.SearchResultVideoBinding

class CardVideoVH(
    viewBinding: SearchResultVideoBinding) : RecyclerView.ViewHolder(viewBinding.root) {
    val viewBinding: SearchResultVideoBinding =
        viewBinding

}
