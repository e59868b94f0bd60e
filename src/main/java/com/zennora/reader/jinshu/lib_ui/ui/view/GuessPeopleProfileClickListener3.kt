package com.zennora.reader.jinshu.lib_ui.ui.view

import android.view.View

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.data.bean.GuessPeopleBean

import h0.a_2

class GuessPeopleProfileClickListener3(val bean: GuessPeopleBean) : NoDoubleClickListener() {

    /**
     * Passes the bean's userId, converted to a string, under the key "userId" with the
     * "/mine/container/personal" path. It uses the application context from Utils.
     */
    override fun onNoDoubleClick(view: View?) {
        a_2.c().a("/mine/container/personal").withString("userId", bean.userId.toString()).navigation(Utils.getApp())
    }
}
