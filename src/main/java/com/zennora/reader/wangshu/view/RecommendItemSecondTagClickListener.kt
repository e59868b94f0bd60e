/*
 * Switches the main screen to tab id 2 with the entry's second tag id under "TAG_PAGE_TAG_ID_KEY".
 * It is bound only in the two-or-more-tags branch, so tags[1] exists.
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
 * Description:标签二点击监听
 */
class RecommendItemSecondTagClickListener(val bean: Any): NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        (((Utils.getTopActivity() as FragmentActivity).supportFragmentManager.findFragmentByTag("f0") as MainContainerFragment)
            .childFragmentManager.findFragmentByTag(MainFragment.TAG) as MainFragment).selectTabById(2,
            HashMap<String, Any>().apply {
                // Reads tags[1], unlike the first-tag and only-tag listeners, which read tags[0].
                this["TAG_PAGE_TAG_ID_KEY"] = (bean as CommonRankItemBean).videoObject.tags[1].id
            }
        )
    }
}
