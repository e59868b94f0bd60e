/*
 * Binds a ranked list of inner book objects into hot-list rows. Each row shows a rank number
 * coloured by position, a title, up to two clickable tags, a status and word-count line with the
 * author, and a small cover. Which tag and separator views show depends on how many tags the book
 * has and whether wordCountCn is non-empty. Tapping a tag opens that tag's content. Tapping the
 * row reports a click keyed by viewTypeKey and tabKey, then opens the book through openBookInner.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.module_novel.ui.view.openBookInner
import com.zennora.reader.jinshu.module_novel.ui.view.openTagContent
import org.json.JSONObject

/**
 * Within this class, tabKey and viewTypeKey are used only to build the stat event names on row
 * clicks.
 */
class RankRankItemAdapter(
    private var tabKey: String,
    private var viewTypeKey: String,
) : BaseQuickAdapter<CommonRankItemBean.BookObjectInner, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: CommonRankItemBean.BookObjectInner?
    ) {
        // The rank comes from the adapter position, not from the book, so position 0 shows "1".
        // Positions 0 to 2 use the color_ffff8e00 resource and every later row uses color_999999.
        holder.setText(R.id.hot_rank_indicator, (position + 1).toString())
        when (position) {
            0, 1, 2 -> holder.setTextColor(
                R.id.hot_rank_indicator,
                Utils.getApp().resources.getColor(R.color.color_ffff8e00)
            )

            else -> holder.setTextColor(
                R.id.hot_rank_indicator,
                Utils.getApp().resources.getColor(R.color.color_999999)
            )
        }

        // item is asserted non-null. When tags is null the whole tag block below is skipped, so
        // the tag, pointer, word-count and author views are not set in this bind.
        holder.setText(R.id.hot_rank_title, item!!.name)
        if (item.tags != null) {
            if (item.tags.size == 1) {
                holder.setText(R.id.tag_header, item.tags[0].tagName)
                // With one tag, the pointer and second tag are hidden. The multi-tag branch makes
                // them visible again when it shows the word count.
                holder.setVisible(R.id.pointer_txt, false)
                holder.setVisible(R.id.tag_header2, false)
                (holder.getView<View>(R.id.tag_header) as TextView)
                    .setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            val id = item.tags[0].id
                            val tagName = item.tags[0].tagName
                            openTagContent(id, tagName)
                        }
                    })

                // Status, word count and author are filled in only when wordCountCn is non-empty.
                // For example, a finished book with a count of "12万" shows "完结·12万". Otherwise the
                // pointer, count and author texts are cleared.
                if (item.wordCountCn.isNotEmpty()) {
                    holder.setText(R.id.pointer_txt, "·")
                    if (item.finish == 1) {
                        holder.setText(R.id.text_number_txt, "完结·" + item.wordCountCn)
                    } else {
                        holder.setText(R.id.text_number_txt, "连载·" + item.wordCountCn)
                    }
                    holder.setText(R.id.hot_rank_author, item.author_name)
                } else {
                    holder.setText(R.id.pointer_txt, "")
                    holder.setText(R.id.text_number_txt, "")
                    holder.setText(R.id.hot_rank_author, "")
                }

            } else if (item.tags.size > 1) {
                // With two or more tags only the first two are used, and each label opens its own
                // tag.
                holder.setText(R.id.tag_header, item.tags[0].tagName)
                (holder.getView<View>(R.id.tag_header) as TextView)
                    .setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            val id = item.tags[0].id
                            val tagName = item.tags[0].tagName
                            openTagContent(id, tagName)
                        }
                    })
                (holder.getView<View>(R.id.tag_header2) as TextView)
                    .setOnClickListener(object : NoDoubleClickListener() {
                        override fun onNoDoubleClick(v: View?) {
                            val id = item.tags[1].id
                            val tagName = item.tags[1].tagName
                            openTagContent(id, tagName)
                        }
                    })
                // The second tag's text and visibility are set only in these branches. When
                // wordCountCn is empty, the second tag is hidden and its text is left as it was.
                if (item.wordCountCn.isNotEmpty()) {
                    holder.setText(R.id.pointer_txt, "·")
                    holder.setVisible(R.id.pointer_txt, true)
                    holder.setVisible(R.id.tag_header2, true)

                    holder.setText(R.id.tag_header2, item.tags[1].tagName)
                    if (item.finish == 1) {
                        holder.setText(R.id.text_number_txt, "完结·" + item.wordCountCn)
                    } else {
                        holder.setText(R.id.text_number_txt, "连载·" + item.wordCountCn)
                    }
                    holder.setText(R.id.hot_rank_author, item.author_name)
                } else {
                    holder.setVisible(R.id.tag_header2, false)
                    holder.setText(R.id.pointer_txt, "")
                    holder.setText(R.id.text_number_txt, "")
                    holder.setText(R.id.hot_rank_author, "")
                }
            } else {
                // With an empty tag list the labels and author are blanked, and any word count is
                // shown without a status prefix. Only text is changed here; visibility is left as
                // before.
                holder.setText(R.id.pointer_txt, "")
                holder.setText(R.id.tag_header, "")
                holder.setText(R.id.tag_header2, "")
                holder.setText(R.id.hot_rank_author, "")
                if (item.wordCountCn.isNotEmpty()) {
                    holder.setText(R.id.text_number_txt, item.wordCountCn)
                } else {
                    holder.setText(R.id.text_number_txt, "")
                }
            }


        }
        // The cover is requested 44dp wide, converted to pixels, with height given as 0 and
        // quality 75, then center-cropped by Glide.
        var imgUrl = ImageUrlUtils(
            item.cover
        ).resize(
            ScreenUtils.dpToPx(44f),
            0
        ).quality(75)
            .build()
        Glide.with(Utils.getApp().applicationContext)
            .load(imgUrl)
            .placeholder(R.mipmap.mine_icon_publish_default_long)
            .transform(MultiTransformation(arrayListOf(CenterCrop())))
            .into(holder.getView<View>(R.id.recommend_pic) as ImageView)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Unlike the event names, the book path carries no key suffix.
                NewStat.getInstance().recordBookPath("wkr33702")
                var extJson = JSONObject()
                try {
                    extJson.put("book_id", item.id.toString())
                    // upack and cpack are added only when non-null, and as their own values rather
                    // than strings. If a put throws, the exception is swallowed and the event goes
                    // out with the fields already added.
                    item.upack?.let {
                        extJson.put("upack", it)
                    }
                    item.cpack?.let {
                        extJson.put("cpack", it)
                    }
                } catch (e: Exception) {
                }
                // With a viewTypeKey of a and a tabKey of b, the names are "wkr33702_a_b" and
                // "wkr33702_a_b_01".
                NewStat.getInstance().recordClickEvent(
                    null,
                    "wkr337",
                    "wkr33702_$viewTypeKey" + "_" + tabKey,
                    "wkr33702_$viewTypeKey" + "_" + tabKey + "_01",
                    null,
                    System.currentTimeMillis(),
                    extJson
                )
                item.let { openBookInner(bookObject = it) }
            }
        })

    }

    /**
     * Every row uses the hot-item layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.novel_rank_type_hot_item, parent)
    }


}
