/*
 * Handles a tap anywhere on a ranking row. It records the book path and a click event for the
 * current rank key, then opens the collection screen for the row's video object. The analytics
 * always come first, and navigation follows whether or not the payload was filled completely.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean
import com.zennora.reader.wangshu.ui.fragment.RankFragment
import org.json.JSONObject

/**
 * Description:item 点击监听
 */
class RecommendItemRootClickListener(val bean: Any): NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // The identifiers match the favorite listener's, except that the last one ends in _01
        // instead of _02.
        NewStat.getInstance().recordBookPath("wkr32603_" + RankFragment.rankKey)
        val pageD = JSONObject()
        try {
            // feed_id is only added when it is non-zero; any exception from the puts leaves the
            // payload partly filled.
            if ((bean as CommonRankItemBean).videoObject.feedId != 0) {
                pageD.put("feed_id", (bean as CommonRankItemBean).videoObject.feedId)
            }
            pageD.put("collection_id", (bean as CommonRankItemBean).videoObject.id.toString())
            pageD.put("upack", (bean as CommonRankItemBean).videoObject.upack.toString())
            pageD.put("cpack", (bean as CommonRankItemBean).videoObject.cpack.toString())
        } catch (e: Exception) {
        }
        NewStat.getInstance().recordClickEvent(
           null,
            "wkr326",
            "wkr32603_" + RankFragment.rankKey,
            "wkr32603_" + RankFragment.rankKey + "_01",
            if ((bean as CommonRankItemBean).videoObject.feedId != 0) (bean as CommonRankItemBean).videoObject.feedId.toString() else null,
            System.currentTimeMillis(),
            pageD
        )

        // Opens the collection screen through startCollectionActivity, which reads the video
        // object's feedId and id.
        startCollectionActivity((bean as CommonRankItemBean).videoObject)
    }
}
