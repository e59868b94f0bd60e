/*
 * Binds each entry of a hot-ranking list into a row showing its rank number, title, up to two
 * clickable tags, word count, author and cover. onBindViewHolder fills the row from the item's
 * bookObject and picks the layout of the tag area by how many tags the book has. It then loads the
 * cover through Glide and installs a row click that records statistics before opening the book.
 * Rank numbers come from the adapter position, so they follow the order of the list given to the
 * adapter.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.graphics.Bitmap
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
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
import com.zennora.reader.jinshu.module_novel.ui.view.openBook
import com.zennora.reader.jinshu.module_novel.ui.view.openTagContent

import org.json.JSONObject

/**
 * Items are CommonRankItemBean, and every row uses the one layout, so there is no switching on
 * view type.
 */
class RankHotItemAdapter : BaseQuickAdapter<CommonRankItemBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.novel_rank_type_hot_item, parent)
    }

    /**
     * Requires a non-null item, since item!! throws on null.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CommonRankItemBean?) {
        item!!.let { bean ->
            holder.setText(R.id.hot_rank_indicator,(position + 1).toString())
            // The first three positions share the highlight colour and the rest are grey. For
            // example, position 2 shows "3" highlighted and position 3 shows "4" in grey.
            when(position) {
                0 -> {
                    holder.setTextColor(
                        R.id.hot_rank_indicator, Utils.getApp()
                            .getResources().getColor(R.color.color_ffff8e00)
                    )
                }
                1 -> {
                    holder.setTextColor(
                        R.id.hot_rank_indicator, Utils.getApp().getResources()
                            .getColor(R.color.color_ffff8e00)
                    )
                }
                2 -> {
                    holder.setTextColor(
                        R.id.hot_rank_indicator, Utils.getApp().getResources()
                            .getColor(R.color.color_ffff8e00)
                    )
                }
                else -> {
                    holder.setTextColor(
                        R.id.hot_rank_indicator, Utils.getApp().getResources()
                            .getColor(R.color.color_999999)
                    )
                }
            }
            holder.setText(R.id.hot_rank_title, item!!.bookObject?.name)

            // Exactly one tag: it is shown, and the second tag and the dot separator are hidden. A
            // null tags list counts as size 0 here.
            if(bean.bookObject?.tags?.size ?:0 == 1){
                // setText returns the same holder, so header and pointView are both this holder
                // and serve only for chaining.
                val header = holder.setText(R.id.tag_header, bean.bookObject?.tags?.get(0)?.tagName)
                val pointView = holder.setVisible(R.id.pointer_txt, false)
                holder.setVisible(R.id.tag_header2,false)

                (header.getView<View>(R.id.tag_header) as TextView).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        // The tag id and name are read from the bound bean when the tag is
                        // clicked, not at bind time.
                        val id = bean.bookObject.tags[0].id
                        val name = bean.bookObject.tags[0].tagName
                        openTagContent(id,name)
                    }
                })

                // With a word count, the row shows the dot, "连载·" followed by the count, and the
                // author. Otherwise all three are cleared so that no text left in the reused view
                // remains.
                if(bean.bookObject!!.wordCountCn.isNotEmpty()){
                    pointView.setText(R.id.pointer_txt,"·")
                        .setText(R.id.text_number_txt, "连载·"+bean.bookObject!!.wordCountCn)
                        .setText(R.id.hot_rank_author,bean.bookObject!!.author_name)
                }else {
                    pointView.setText(R.id.pointer_txt,"")
                        .setText(R.id.text_number_txt, "")
                        .setText(R.id.hot_rank_author,"")
                }


            } else if(bean.bookObject?.tags?.size ?:0 >1 ){
                // Two or more tags: the first two become clickable labels, and tags past index 1
                // are not shown.
                val header = holder.setText(R.id.tag_header, bean.bookObject?.tags?.get(0)?.tagName)
                (header.getView<View>(R.id.tag_header) as TextView).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        val id = bean.bookObject.tags[0].id
                        val name = bean.bookObject.tags[0].tagName
                        openTagContent(id,name)
                    }
                })

                (header.getView<View>(R.id.tag_header2) as TextView).setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(view: View?) {
                        val id = bean.bookObject.tags[1].id
                        val name = bean.bookObject.tags[1].tagName
                        openTagContent(id,name)
                    }
                })
                // The second tag and the dot are made visible only when a word count exists.
                // Without one, the second tag is hidden and the count and author are cleared.
                if(bean.bookObject!!.wordCountCn.isNotEmpty() ){
                    header.setVisible(R.id.tag_header2, true)
                        .setVisible(R.id.pointer_txt, true)
                        .setText(R.id.pointer_txt, "·")
                        .setText(R.id.tag_header2, bean.bookObject?.tags?.get(1)?.tagName)
                        .setText(R.id.text_number_txt, "连载·"+bean.bookObject!!.wordCountCn)
                        .setText(R.id.hot_rank_author,bean.bookObject!!.author_name)
                }else {
                    header.setVisible(R.id.tag_header2,false)
                        .setText(R.id.pointer_txt,"")
                        .setText(R.id.text_number_txt, "")
                        .setText(R.id.hot_rank_author,"")
                }
            }else if(bean.bookObject?.tags != null){
                // Reached with a non-null but empty tags list: the tag, dot and author texts are
                // cleared, and only the bare word count is shown, without the "连载·" prefix. When
                // tags is null, none of the three branches runs.
                holder.setText(R.id.pointer_txt,"")
                    .setText(R.id.tag_header,"")
                    .setText(R.id.tag_header2,"")
                    .setText(R.id.hot_rank_author,"")

                if(bean.bookObject!!.wordCountCn.isNotEmpty() ){
                    holder.setText(R.id.text_number_txt,bean.bookObject!!.wordCountCn)
                }else{
                    holder.setText(R.id.text_number_txt,"")
                }

            }

            // Asks ImageUrlUtils for a cover URL sized 44dp wide, with 0 passed as the height, at
            // quality 75. bookObject must be non-null here or the !! throws.
            val recommendUrl = ImageUrlUtils(bean.bookObject!!.cover).resize(
                ScreenUtils.dpToPx(44f),
                0
            ).quality(75).build()

            // Loads with the application context rather than the view's context, shows a
            // placeholder while loading and centre-crops the image into recommend_pic.
            Glide.with(Utils.getApp().applicationContext).load(recommendUrl).placeholder(
                R.mipmap.mine_icon_publish_default_long
            ).transform(
                MultiTransformation(ArrayList<Transformation<Bitmap?>>().apply {
                    add(CenterCrop())
                })
            ).into(holder.getView<View>(R.id.recommend_pic)as ImageView)


            // On a row click, records a book path and then a click event that carries book_id and
            // the current time, and finally opens the book.
            holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    NewStat.getInstance().recordBookPath("wkr33701")
                    val json = JSONObject()
                    // JSONObject.put can throw JSONException. The exception is swallowed, so the
                    // event is still sent, only without book_id.
                    try {
                        json.put("book_id", bean.bookObject!!.id)
                    } catch (e: Exception) {
                    }
                    NewStat.getInstance().recordClickEvent(
                        null,
                        "wkr337",
                        "wkr33701",
                        "wkr3370101",
                        null,
                        System.currentTimeMillis(),
                        json
                    )
                    openBook(bean.bookObject!!)
                }
            })
        }
    }

}
