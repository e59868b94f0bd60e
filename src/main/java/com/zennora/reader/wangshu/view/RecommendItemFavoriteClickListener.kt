/*
 * Handles a tap on a ranking row's add-to-favorites control. It first records the book path and a
 * click event for the current rank key, then saves the entry locally, then asks the repository to
 * add the favorite. On a successful response it opens the collection screen, swaps the row's
 * favorite views and broadcasts the collection id; otherwise it shows a failure toast.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean
import com.zennora.reader.wangshu.data.repository.RecommentDataRepository
import com.zennora.reader.wangshu.ui.fragment.RankFragment
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils
import com.zennora.reader.jinshu.lib_common.utils.ToastUtils
import org.json.JSONObject

/**
 * Description:追加 点击监听
 */
class RecommendItemFavoriteClickListener(val bean: Any, val holder: RecommendItemVH): NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        // The rank key from RankFragment is appended to each identifier, so events are grouped per
        // rank list. The root-row click uses the same identifiers, but its last one ends in _01
        // instead of _02.
        NewStat.getInstance().recordBookPath("wkr32603_" + RankFragment.rankKey)
        val pageD = JSONObject()
        // feed_id is included only when it is non-zero. An exception while filling the payload
        // drops the remaining fields, but the event is still sent.
        try {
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
            "wkr32603_" + RankFragment.rankKey + "_02",
            if ((bean as CommonRankItemBean).videoObject.feedId != 0) (bean as CommonRankItemBean).videoObject.feedId.toString() else null,
            System.currentTimeMillis(),
            pageD
        )

        // Runs before the network call, so the local save happens whether or not the add succeeds.
        SaveFavoriteDetailUtils.saveRankFavorite(bean as CommonRankItemBean)

        // Passes the id and feedId as Long along with the value 1; the callback runs with the
        // response.
        RecommentDataRepository.getInstance().addFavorite((bean as CommonRankItemBean).videoObject.id.toLong(),(bean as CommonRankItemBean).videoObject.feedId.toLong(),1) {
            // Success requires both non-null data and isOk on that data; anything else falls
            // through to the failure toast.
            if (it.data != null && (it.data as EmptyResponse).isOk){
                startCollectionActivity((bean as CommonRankItemBean).videoObject)
                holder.binding.layoutAddFavorite.visibility = View.INVISIBLE
                holder.binding.layoutFavorited.visibility = View.VISIBLE
                // Posts the id twice: once on a shared key, and once on a key with the id
                // appended, so observers of either key receive it.
                LiveDataBus.getInstance().getLiveData("collection_feed_collected_success").postValue((bean as CommonRankItemBean).videoObject.id.toLong())
                LiveDataBus.getInstance().getLiveData("collection_feed_collected_success"+(bean as CommonRankItemBean).videoObject.id).postValue((bean as CommonRankItemBean).videoObject.id.toLong())
            }else{
                ToastUtils.show("追加失败")
            }
        }
    }
}
