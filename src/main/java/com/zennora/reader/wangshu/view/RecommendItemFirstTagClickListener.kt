/*
 * Switches the main screen to the tab with id 2, passing the entry's first tag id under
 * "TAG_PAGE_TAG_ID_KEY". recommendItemDelegate binds this listener when a row has two or more
 * tags.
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
class RecommendItemFirstTagClickListener(val bean: Any): NoDoubleClickListener() {
    /**
     * Requires the top activity to be a FragmentActivity whose fragment tagged "f0" is a
     * MainContainerFragment holding a MainFragment under MainFragment.TAG; if not, the casts
     * throw.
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
