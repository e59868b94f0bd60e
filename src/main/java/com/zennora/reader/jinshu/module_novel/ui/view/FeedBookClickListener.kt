/*
 * Handles a tap on a book in a rank feed. It records a book path and a click event, both keyed by
 * the current rank, and then opens the book. All of this runs from onNoDoubleClick, which the base
 * class calls.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment
import org.json.JSONObject

class FeedBookClickListener(private val item: RankFeedWrapperBean) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val extendObj = JSONObject()
        // The path is recorded before the click event. Both read NovelRankFragment.rankKey at
        // click time, so they follow whichever rank is current at that moment.
        NewStat.getInstance()
            .recordBookPath("wkr33702_" + NovelRankFragment.rankKey)
        // A failure while filling extendObj is swallowed. The click event still goes out with
        // whatever fields were added before the failure, and the book still opens.
        try {
            extendObj.put("book_id", item.data.bookObject.id.toString())
            extendObj.put("upack", item.data.bookObject.upack.toString())
            extendObj.put("cpack", item.data.bookObject.cpack.toString())
        } catch (e: Exception) {
            //ignore
        }
        // The event id is the path with "_01" appended.
        NewStat.getInstance().recordClickEvent(
            null,
            "wkr337",
            "wkr33702_" + NovelRankFragment.rankKey,
            "wkr33702_" + NovelRankFragment.rankKey + "_01",
            null,
            System.currentTimeMillis(),
            extendObj
        )
        openBook(item.data.bookObject)
    }
}
