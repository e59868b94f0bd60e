/*
 * Opens tag content for the first tag of a rank feed book when the view is tapped.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean

class FeedTagClickListener(private val item: RankFeedWrapperBean) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // Assumes the book has at least one tag. Only the first tag is ever opened.
        val commonRankItemTagBean = item.data.bookObject.tags[0]
        openTagContent(commonRankItemTagBean.id, commonRankItemTagBean.tagName)
    }
}
