package com.zennora.reader.jinshu.lib_ui.ui.view

import android.view.View

import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.data.bean.GuessPeopleBean

import com.alibaba.android.arouter.launcher.ARouter

class GuessPeopleNameProfileClickListener(val bean: GuessPeopleBean) : NoDoubleClickListener() {

    /**
     * Passes the bean's userId, converted to a string, under the key "userId" with the
     * "/mine/container/personal" path. It uses the application context from Utils.
     */
    override fun onNoDoubleClick(view: View?) {
        // The bean is fixed when the listener is built, so each tap opens that bean's user. A
        // numeric userId such as 42 is sent as the string "42", and the view argument is not read.
        ARouter.getInstance().build("/mine/container/personal").withString("userId", bean.userId.toString()).navigation(Utils.getApp())
    }
}
