/*
 * Opens NovelRankCompleteActivity for whichever of a rank card's three title tabs is selected. It
 * passes that tab's rank id under "novel_tab_key".
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.content.Intent
import android.view.View
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_novel.activity.NovelRankCompleteActivity
import com.zennora.reader.jinshu.module_novel.data.bean.RankRankWrapperBean

class RankClickListener(private val vh: RankVH, private val item: RankRankWrapperBean) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        // The intent is built from, and started by, the top activity from Utils rather than the
        // clicked view's context.
        val intent = Intent(Utils.getTopActivity(), NovelRankCompleteActivity::class.java)
        //获取rankID
        val rankId = if (vh.viewBinding.rankTitleRank1.isSelected) {
            item.data.list[0].bookObject.rank_id.toInt()
        } else if (vh.viewBinding.rankTitleRank2.isSelected) {
            item.data.list[1].bookObject.rank_id.toInt()
        } else {
            item.data.list[2].bookObject.rank_id.toInt()
        }
        intent.putExtra("novel_tab_key", rankId)
        Utils.getTopActivity().startActivity(intent)
    }
}
