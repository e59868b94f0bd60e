/*
 * Opens tag content for the first tag of the book at a given position in a six-cover rank card.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemTagBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean

class SixCoverTagClickListener(private val item: RankSixWrapperBean, private val position: Int) :
    NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // The position must index item.data.list, and that book needs at least one tag. The cast
        // fails if the first tag is not a CommonRankItemTagBean.
        val commonRankItemTagBean = item.data.list[position].bookObject.tags[0] as CommonRankItemTagBean
        openTagContent(commonRankItemTagBean.id, commonRankItemTagBean.tagName)
    }
}
