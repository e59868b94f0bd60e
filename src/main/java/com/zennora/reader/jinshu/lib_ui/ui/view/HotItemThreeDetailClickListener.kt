/*
 * Opens the feed detail route for one DiscoverItemBean when its view is tapped, using the
 * onNoDoubleClick hook of NoDoubleClickListener.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.alibaba.android.arouter.launcher.ARouter

class HotItemThreeDetailClickListener(private val bean: DiscoverItemBean) : NoDoubleClickListener() {
    /**
     * Opens the /discoverDetail/container route, with feedId converted to a string and passed
     * alongside userId.
     */
    override fun onNoDoubleClick(v: View) {
        // The navigation context is whichever activity Utils reports on top at tap time. A feedId
        // of 123 is sent as "123", and userId is sent unchanged.
        ARouter.getInstance()
            .build("/discoverDetail/container")
            .withString("param_feed_id", bean.feedId.toString())
            .withString("param_user_id", bean.userId)
            .navigation(Utils.getTopActivity())
    }

}
