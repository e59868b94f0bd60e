/*
 * Extension setters that compose comment card texts on a TextView from nullable parts.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.widget.TextView

/** Comment card header: who acted and how (actionType 2 is a reply, any other a comment). */
fun TextView.setTypeWithUserName(actionType: Int, nickname: String?) {
    text = "${nickname.orEmpty()} ${if (actionType == 2) "回复了" else "评论了"}"
}

/** Title of what the comment is on: the post title, then 《book》 and chapter when present. */
fun TextView.setTitleWithBookTitle(actionTitle: String?, bookTitle: String?, chapterTitle: String?) {
    // For example, ("Post", "Book", null) gives "Post 《Book》". An empty book title becomes null
    // before wrapping, so it never shows as bare 《》.
    text = listOf(actionTitle, bookTitle?.takeIf { it.isNotEmpty() }?.let { "《$it》" }, chapterTitle)
        .filter { !it.isNullOrEmpty() }.joinToString(" ")
}

fun TextView.setTitleTextOnly(title: String?) {
    text = title
}
