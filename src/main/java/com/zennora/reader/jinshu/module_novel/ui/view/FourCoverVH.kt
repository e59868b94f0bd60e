package com.zennora.reader.jinshu.module_novel.ui.view

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected and the class is final, so no outside code can create an instance.
 */
class FourCoverVH protected constructor() : RecyclerView.ViewHolder(null){
}
