package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageCommentItemBinding

/** Holder of the square's comment card; keeps the binding for MainCommentBinder. */
class CommentVH(val mViewBinding: DiscoverpageCommentItemBinding) : RecyclerView.ViewHolder(mViewBinding.root)
