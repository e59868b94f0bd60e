/*
 * Shows search result tags as a list, inflating one data-bound tag layout per row. Each row's text
 * is set to the tag name, and the one shared click listener is attached to it. Rows come from the
 * tags list given at construction, and the item count is that list's size as reported by
 * CollectionUtils.
 */
package com.zennora.reader.jinshu.module_search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.module_search.R
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean
import com.zennora.reader.jinshu.module_search.databinding.SearchLayoutTagBinding

class SearchBookTagAdapter(
    private val context: Context,
    private val tags: List<SearchResultBean.Tag>,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<SearchBookTagAdapter.TagVH>() {
    /**
     * Typed as ViewDataBinding, so onBindViewHolder checks the concrete type before touching
     * tagTv.
     */
    inner class TagVH(var binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagVH {
        val inflater = LayoutInflater.from(context)
        /**
         * attachToRoot is false because RecyclerView adds the row itself.
         */
        val viewBinding = DataBindingUtil.inflate<SearchLayoutTagBinding>(
            inflater,
            R.layout.search_layout_tag,
            parent,
            false
        )
        return TagVH(viewBinding)
    }

    override fun onBindViewHolder(holder: TagVH, position: Int) {
        val tag = tags[position]
        val binding = holder.binding
        if (binding is SearchLayoutTagBinding) {
            // A tag with a null id returns early without setting text or a listener. The row then
            // keeps whatever text and listener it already had.
            if (tag.id == null) {
                return
            }
            binding.tagTv.text = tag.tag_name
            // The same listener instance is set on every row's root view.
            binding.root.setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int {
        return CollectionUtils.sizeOf(tags)
    }
}
