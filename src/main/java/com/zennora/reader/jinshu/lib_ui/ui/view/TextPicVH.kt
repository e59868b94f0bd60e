package com.zennora.reader.jinshu.lib_ui.ui.view

import androidx.recyclerview.widget.RecyclerView
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicTextBinding

/** Holder of the text-and-picture card; keeps the binding for textPicItemBinder. */
class TextPicVH(val mViewBinding: DiscoverpageFollowTypePicTextBinding) : RecyclerView.ViewHolder(mViewBinding.root)
