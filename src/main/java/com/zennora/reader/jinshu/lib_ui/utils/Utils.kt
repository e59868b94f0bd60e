/*
 * Helpers shared by the feed cards. Two of them open ARouter routes with string extras. The others
 * show a feedback sheet through XPopup, for a feed item or, by conversion, for a comment.
 */
package com.zennora.reader.jinshu.lib_ui.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_ui.data.bean.CommentBean
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.ui.view.FeedbackPopView
import com.lxj.xpopup.XPopup

/**
 * Opens the search container with the given text preset as "search_key"; navigation uses ARouter's
 * default context.
 */
fun openSearch(target: String?) {
    ARouter.getInstance().build("/search/main/container")
        .withString("search_key", target)
        .navigation()
}

/** Opens the feed's detail page (route /discoverDetail/container) from the given context. */
fun jumpToDetail(c: Context, item: DiscoverItemBean) {
    // feedId is sent as a string, so the detail page reads both ids as strings.
    ARouter.getInstance().build("/discoverDetail/container")
        .withString("param_feed_id", item.feedId.toString())
        .withString("param_user_id", item.userId)
        .navigation(c)
}

/**
 * Builds a new sheet for this item on every call. isDestroyOnDismiss releases it when closed.
 */
fun showFeedbackPop(c: Context, item: DiscoverItemBean) {
    LogUtils.d("onFeedbackClick")
    val feedbackPop = FeedbackPopView(c, item)
    // The popup builder is chained on the caller's context, so the context must still be alive
    // when it shows.
    XPopup.Builder(c)
        .isDestroyOnDismiss(true)
        .asCustom(feedbackPop)
        .show()
}

/** The same sheet for a comment card: the comment's id stands as the item id that is reported or dropped. */
fun showFeedbackPop(c: Context, item: CommentBean) =
    showFeedbackPop(c, DiscoverItemBean().apply { feedId = item.commentId; userId = item.userId })
