/*
 * Holder that takes any given View as its row and adds no members.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FourCoverVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView){
}
