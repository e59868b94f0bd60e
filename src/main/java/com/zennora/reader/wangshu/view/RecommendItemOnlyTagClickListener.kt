/*
 * Switches the main screen to tab id 2 with the only tag's id under "TAG_PAGE_TAG_ID_KEY". This
 * listener is bound for rows that have exactly one tag.
 */
package com.zennora.reader.wangshu.view

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment
import com.zennora.reader.wangshu.ui.fragment.MainFragment
import java.util.HashMap

/**
 * Description:标签一点击监听
 */
class RecommendItemOnlyTagClickListener(val bean: Any): NoDoubleClickListener() {
    /**
     * Uses the same fragment lookup as the first-tag listener, with the same casts that throw when
     * the top activity does not host these fragments.
     */
    override fun onNoDoubleClick(v: View?) {
        (((Utils.getTopActivity() as FragmentActivity).supportFragmentManager.findFragmentByTag("f0") as MainContainerFragment)
            .childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment).selectTabById(2,
            HashMap<String, Any>().apply {
                this["TAG_PAGE_TAG_ID_KEY"] = (bean as CommonRankItemBean).videoObject.tags[0].id
            }
        )
    }
}
