/*
 * Handles the tag label of the second row's right book. After NoDoubleClickListener filters
 * repeated taps, the first tag of the entry at index is read from the RankSixWrapperBean at tap
 * time and opened through openTagContent.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean

class RankSixCoverSecondRowRightTagClick(private val item: Any, private val index: Int) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // Only the first tag is used. An empty tags list or a first element that is not a
        // CommonRankItemTagBean throws before openTagContent runs.
        var tagId = (item as RankSixWrapperBean).data!!.list.get(index).bookObject.tags.get(0).id
        var tagName = item.data!!.list.get(index).bookObject.tags.get(0).tagName
        openTagContent(tagId, tagName)
    }
}
