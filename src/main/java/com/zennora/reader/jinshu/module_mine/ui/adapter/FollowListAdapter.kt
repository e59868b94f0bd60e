/*
 * Shows a list of followed users, each with an avatar, a nickname, a fan count and a follow state,
 * and lets a followed row open a popup to remove the follow. A public search keyword, set from
 * outside, switches the nickname from plain text to a case-insensitive highlight of its first
 * match. Tapping a row's follow area passes the item, its bound position and this adapter to
 * FollowDeletePopView, which is shown through XPopup.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.module_mine.data.bean.FollowWrapperBean
import com.zennora.reader.jinshu.module_mine.view.FollowDeletePopView
import com.lxj.xpopup.XPopup
import java.util.Locale

class FollowListAdapter : BaseQuickAdapter<FollowWrapperBean, QuickViewHolder>() {
    // 搜索关键字
    var searchKeyword = ""

    /**
     * 关键字加颜色
     */
    private fun highlightKeyword(textView: TextView, str: String) {
        // Matching is case-insensitive because the content and the keyword are both lowercased
        // with the default locale. The spans are applied to the original content, so the displayed
        // letters keep their case.
        val content = if (TextUtils.isEmpty(str)) "" else str
        val keywordList = mutableListOf<Int>()
        val keywordLenList = mutableListOf<Int>()
        val lowerCaseContent = content.lowercase(Locale.getDefault())
        // With no keyword, the method returns before touching the TextView. onBindViewHolder only
        // calls it with a non-empty keyword; the plain setText path covers the empty case.
        if (TextUtils.isEmpty(searchKeyword)) return
        val keyword = searchKeyword.lowercase(Locale.getDefault())
        if (lowerCaseContent.contains(keyword)) {
            // Only the first occurrence is recorded. For example, the nickname BobReaderBob with
            // the keyword bob gives start 0 and length 3, so only the leading Bob turns red.
            val start = lowerCaseContent.indexOf(keyword, 0)
            val keywordLen = keyword.length
            if (keywordList.contains(start)) return
            keywordList.add(start)
            keywordLenList.add(keywordLen)
        }
        // If the keyword is absent, the lists stay empty and the loop adds no span, so the
        // TextView still receives the plain nickname.
        val spannableString = SpannableStringBuilder(content)
        var i = 0
        val size = keywordList.size
        while (i < size) {
            val start = keywordList[i]
            // end is exclusive. SPAN_EXCLUSIVE_INCLUSIVE also colours any text later inserted at
            // the span's end.
            val end = start + keywordLenList[i]
            // 标红搜索关键字
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#EE5228")),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            i++
        }
        textView.text = spannableString
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(com.zennora.reader.jinshu.module_mine.R.layout.mine_follow_list_ltem, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: FollowWrapperBean?
    ) {
        // The item is asserted non-null. The avatar loads through the application context with a
        // default-avatar placeholder.
        val requestBuilder = Glide.with(Utils.getApp().applicationContext)
            .load(item!!.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
        requestBuilder.transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
            add(CenterCrop())
            add(RoundedCorners(ScreenUtils.dpToPx(20f)))
        }))
            .into(holder.getView<ImageView>(com.zennora.reader.jinshu.module_mine.R.id.follower_avatar))
        // An empty keyword sets plain text, which also replaces any coloured text left by an
        // earlier binding of this recycled view. A non-empty keyword goes through
        // highlightKeyword.
        if (searchKeyword.isEmpty()) {
            holder.setText(com.zennora.reader.jinshu.module_mine.R.id.user_name, item.nickName)
        } else highlightKeyword(
            holder.getView<TextView>(com.zennora.reader.jinshu.module_mine.R.id.user_name),
            item.nickName
        )
        // fansNum is converted with toInt() before formatting, so NumFormatUtils receives an Int
        // count.
        holder.setText(
            com.zennora.reader.jinshu.module_mine.R.id.user_follower_count, "粉丝：${
                NumFormatUtils.format(
                    item.followItemBean.fansNum.toInt(),
                    "personal_num"
                )
            }"
        )
        // isFollow 1 shows only the followed button, and any other value, such as 0, shows only
        // the follow button. Setting both views in each branch keeps a recycled row from showing
        // both.
        if (item.followItemBean.isFollow == 1) {
            holder.setGone(com.zennora.reader.jinshu.module_mine.R.id.mine_btn_follow, true)
            holder.setVisible(com.zennora.reader.jinshu.module_mine.R.id.mine_btn_followed, true)
        } else {
            holder.setVisible(com.zennora.reader.jinshu.module_mine.R.id.mine_btn_follow, true)
            holder.setGone(com.zennora.reader.jinshu.module_mine.R.id.mine_btn_followed, true)
        }
        // The position is captured at bind time and handed to the popup together with the adapter.
        holder.getView<RelativeLayout>(com.zennora.reader.jinshu.module_mine.R.id.follow_area)
            .setOnClickListener { v ->
                showDeleteFollowPop(item, position, this@FollowListAdapter, v)
            }
    }

    companion object {
        private fun showDeleteFollowPop(
            item: FollowWrapperBean,
            position: Int,
            adapter: FollowListAdapter,
            v: View
        ) {
            // Rows that are not currently followed ignore the tap, so the popup only appears for
            // followed users.
            if (item.followItemBean.isFollow != 1) {
                return
            }
            val feedbackPop = FollowDeletePopView(Utils.getApp(), item, position, adapter)
            // The popup is built from the application context with a shadow background, drag
            // disabled and a vertical offset of 1000. It is destroyed on dismiss, so each tap
            // creates a fresh popup instance.
            XPopup.Builder(Utils.getApp())
                .hasShadowBg(true)
                .enableDrag(false)
                .offsetY(1000)
                .isDestroyOnDismiss(true)
                .asCustom(feedbackPop)
                .show()
        }
    }
}
