/*
 * Handles a tap on one cover of the six-cover rank card. It reads the entry at position from the
 * RankSixWrapperBean, records the book path and a click event keyed by data.key, then opens the
 * entry's collection page.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean
import org.json.JSONObject

/**
 * Description:六宫格封面 点击事件监听
 */
class SixCoverThirdItemClickListener(val bean: Any, val position: Int): NoDoubleClickListener() {
    /**
     * Records the path and click for the entry at position, then opens its collection.
     */
    override fun onNoDoubleClick(v: View?) {
        //跳转目录页
        NewStat.getInstance().recordBookPath("wkr32603_" + (bean as RankSixWrapperBean).data.key)
        val pageD = JSONObject()
        // Exceptions while building the payload are dropped so the event still goes out. The list
        // lookups in the call below are not guarded and still throw for a bad position.
        try {
            // A feedId of 0 omits feed_id and sends a null feed argument.
            if (bean.data.list[position].videoObject.feedId != 0) {
                pageD.put("feed_id", bean.data.list[position].videoObject.feedId)
            }
            // All three values are converted with toString() before they are put.
            pageD.put("collection_id", bean.data.list[position].videoObject.id.toString())
            pageD.put("upack", bean.data.list[position].videoObject.upack.toString())
            pageD.put("cpack", bean.data.list[position].videoObject.cpack.toString())
        } catch (e: Exception) {
        }
        // Every slot of the card sends the same key arguments; only pageD and the feed argument
        // change per slot.
        NewStat.getInstance().recordClickEvent(
            null,
            "wkr326",
            "wkr32603_" + bean.data.key,
            "wkr32603_" + bean.data.key + "_01",
            if (bean.data.list[position].videoObject.feedId != 0) bean.data.list[position].videoObject.feedId.toString() else null,
            System.currentTimeMillis(),
            pageD
        )

        // Uses the slot index given at bind time.
        startCollectionActivity(bean.data.list[position].videoObject)
    }
}
