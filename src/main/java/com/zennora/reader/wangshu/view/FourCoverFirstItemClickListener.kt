/*
 * Handles a tap on one cover of the four-cover rank card. It casts bean to RankFourWrapperBean,
 * records the book path, records a click event for the entry at position, then opens that entry's
 * collection. The path and both event keys are built from data.key: for a key of "k" they are
 * "wkr32603_k" and "wkr32603_k_01".
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import org.json.JSONObject

/**
 * Description:四宫格封面 点击事件监听
 */
class FourCoverFirstItemClickListener(val bean: Any, val position: Int): NoDoubleClickListener() {
    /**
     * Records the book path first, then the click event, then opens the collection page.
     */
    override fun onNoDoubleClick(v: View?) {
        //跳转目录页
        NewStat.getInstance().recordBookPath("wkr32603_" + (bean as RankFourWrapperBean).data.key)
        val pageD = JSONObject()
        // Only the payload puts are guarded here. The list lookups in the recordClickEvent
        // arguments are not, so a position outside data.list still throws at that call.
        try {
            // A feedId of 0 means no feed, so feed_id is omitted and the event's feed argument is
            // null.
            if (bean.data.list[position].videoObject.feedId != 0) {
                pageD.put("feed_id", bean.data.list[position].videoObject.feedId)
            }
            // collection_id, upack and cpack are stored as strings here; the hot-show event stores
            // the raw values.
            pageD.put("collection_id", bean.data.list[position].videoObject.id.toString())
            pageD.put("upack", bean.data.list[position].videoObject.upack.toString())
            pageD.put("cpack", bean.data.list[position].videoObject.cpack.toString())
        } catch (e: Exception) {
        }
        // Every slot of the card reports the same two keys; slots differ only in pageD and in the
        // feed argument.
        NewStat.getInstance().recordClickEvent(
            null,
            "wkr326",
            "wkr32603_" + bean.data.key,
            "wkr32603_" + bean.data.key + "_01",
            if (bean.data.list[position].videoObject.feedId != 0) bean.data.list[position].videoObject.feedId.toString() else null,
            System.currentTimeMillis(),
            pageD
        )

        // Opens the collection for the clicked slot's entry.
        startCollectionActivity(bean.data.list[position].videoObject)
    }
}
