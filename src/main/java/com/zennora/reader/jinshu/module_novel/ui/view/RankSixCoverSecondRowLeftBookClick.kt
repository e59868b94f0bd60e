/*
 * A tap on the left book of the six-cover second row reaches onNoDoubleClick after
 * NoDoubleClickListener drops repeated taps. It records a book path and then a click event in
 * NewStat, both keyed by the section key, with the book's id, upack and cpack as string extras.
 * Last, it passes the book to openBook, which routes to the reader at chapter 0.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.view.View
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean
import org.json.JSONObject

class RankSixCoverSecondRowLeftBookClick(private val item: Any, private val index: Int) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // The item must be a RankSixWrapperBean with non-null data, or this cast or the !! throws
        // before anything is recorded. The book path is recorded before the click event and before
        // opening.
        NewStat.getInstance().recordBookPath("wkr33702_" + (item as RankSixWrapperBean).data!!.key)
        val extendObj: JSONObject = JSONObject()
        // If any put fails, the click is still reported with only the fields added before the
        // failure.
        try {
            extendObj.put("book_id",item.data!!.list.get(index).bookObject.id.toString())
            extendObj.put("upack",item.data!!.list.get(index).bookObject.upack.toString())
            extendObj.put("cpack",item.data!!.list.get(index).bookObject.cpack.toString())
        } catch (e: Exception) {
        }
        // Both ids are built from the section key. For key "a", the event id is "wkr33702_a" and
        // the item id is "wkr33702_a_01".
        NewStat.getInstance().recordClickEvent(null, "wkr337", "wkr33702_" + item.data!!.key, "wkr33702_" + item.data!!.key + "_01", null, System.currentTimeMillis(),  extendObj)
        // The book opens only after both stat calls, and index must be within the list's range.
        openBook(item.data!!.list.get(index).bookObject)
    }
}
