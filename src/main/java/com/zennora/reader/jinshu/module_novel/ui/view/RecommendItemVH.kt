/*
 * View holder for a recommend item, with a protected constructor.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecommendItemVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
