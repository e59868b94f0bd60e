/*
 * Binds each ranked book into a recommendation card showing title, description, score, a status
 * and popularity line, the first tag, a resized cover and a follow button. Tapping the card
 * reports a click keyed by statKey and then opens the book, and tapping the first tag opens that
 * tag's content. The follow buttons are driven by the bean's isFavorite field, which the collect
 * handler writes back to. Because the bean holds the state, a rebind shows the same state the user
 * last saw.
 */
package com.zennora.reader.jinshu.module_novel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.module_novel.data.repository.NovelClassifyRepository
import com.zennora.reader.jinshu.module_novel.ui.view.formatChapterStatus
import com.zennora.reader.jinshu.module_novel.ui.view.openBook
import com.zennora.reader.jinshu.module_novel.ui.view.openTagContent
import com.zennora.reader.jinshu.module_novel.utils.SaveNovelBookDetailUtils
import org.json.JSONObject

/**
 * statKey is appended to the stat path and event names, so each list using this adapter reports
 * under its own keys.
 */
class RankNewItemAdapter(
    private val statKey: String,
) : BaseQuickAdapter<CommonRankItemBean, QuickViewHolder>() {

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: CommonRankItemBean?
    ) {
        // item is asserted non-null, so a null item throws here before any view is set.
        holder.setText(R.id.recommend_rank_title, item!!.bookObject.name)
        holder.setText(
            R.id.recommend_rank_collection,
            formatChapterStatus(item.bookObject.chapterCount, item.bookObject.finish)
        )
        holder.setText(
            R.id.recommend_rank_content,
            item.bookObject.description
        )
        holder.setText(
            R.id.score_number_txt, item.bookObject.score.toString() + "分"
        )
        // Builds the second line from three pieces. A leading dot is added only when tags is
        // non-empty, then the serial status with a dot, then the formatted read count. For a
        // finished book with tags this gives "·完结·" followed by the formatted count and "阅读人气".
        var txt = ""

        if (item.bookObject.tags != null && item.bookObject.tags.size > 0) {
            txt = "$txt·"
        }

        if (item.bookObject.finish == 1) {
            txt = "${txt}完结"
            txt = "$txt·"
        } else {
            txt = "${txt}连载"
            txt = "$txt·"
        }

        txt = txt + NumFormatUtils.format(
            item.bookObject.readCount, "reader_num"
        ) + "阅读人气"
        holder.setText(R.id.recommend_rank_collection2, txt)
        // Only the first tag is shown, even when there are several. With null or empty tags the
        // label text is cleared.
        if (item.bookObject.tags != null && item.bookObject.tags.size > 0) {
            holder.setText(
                R.id.recommend_rank_collection,
                item.bookObject.tags[0].tagName
            )
            (holder.getView<View>(R.id.recommend_rank_collection) as ExcludeFontPaddingTextView)
                .setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        val id = item.bookObject.tags[0].id
                        val tagName = item.bookObject.tags[0].tagName
                        openTagContent(id, tagName)
                    }
                })
        } else {
            holder.setText(
                R.id.recommend_rank_collection,
                ""
            )
        }
        // The cover is requested 68dp wide, converted to pixels, with height given as 0 and
        // quality 75. ImageUrlUtils builds the URL that Glide loads.
        var imgUrl = ImageUrlUtils(
            item.bookObject.cover
        ).resize(
            ScreenUtils.dpToPx(68f),
            0
        ).quality(75)
            .build()
        // The load is tied to the application context rather than the hosting screen. The
        // placeholder shows until the cover arrives, then it is center-cropped into the image
        // view.
        Glide.with(Utils.getApp().applicationContext)
            .load(imgUrl)
            .placeholder(R.mipmap.mine_icon_publish_default_long)
            .transform(MultiTransformation(arrayListOf(CenterCrop())))
            .into(holder.getView<View>(R.id.recommend_pic_type_4) as ImageView)

        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The book path is recorded first, then the click event, and only then is the book
                // opened.
                NewStat.getInstance().recordBookPath("wkr33702_$statKey")
                var extJson = JSONObject()
                // Ids are put as strings. If a put throws, the exception is swallowed and the
                // event is still sent with whatever fields were already added.
                try {
                    extJson.put("book_id", item.bookObject.id.toString())
                    extJson.put("upack", item.bookObject.upack.toString())
                    extJson.put("cpack", item.bookObject.cpack.toString())
                } catch (e: Exception) {
                }
                // For a statKey of x, the event is sent with "wkr337", "wkr33702_x" and
                // "wkr33702_x_01", plus the current time and the JSON.
                NewStat.getInstance().recordClickEvent(
                    null,
                    "wkr337",
                    "wkr33702_$statKey",
                    "wkr33702_$statKey" + "_01",
                    null,
                    System.currentTimeMillis(),
                    extJson
                )
                openBook(item.bookObject)
            }
        })


        // isFavorite 0 means not followed; any other value shows the followed button.
        if (item.bookObject.isFavorite == 0) {
            holder.setVisible(R.id.chase_button, true)
            holder.setVisible(R.id.chased_button, false)
            (holder.getView<View>(R.id.chase_button) as LinearLayout)
                .setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        // Saves locally and sends the collect request, then flips the buttons at
                        // once without waiting for a result. The bean's isFavorite is updated,
                        // so a rebind keeps the followed state.
                        item.bookObject.isFavorite = 1
                        SaveNovelBookDetailUtils.saveRankItem(item.bookObject)
                        NovelClassifyRepository.getInstance()
                            .requestCollectState(2, item.bookObject.id.toLong(), 1L)
                        holder.setVisible(R.id.chase_button, false)
                        holder.setVisible(R.id.chased_button, true)
                    }
                })
        } else {
            // A listener is reassigned even here because a recycled holder may still carry the
            // collect listener from an unfollowed item.
            holder.setVisible(R.id.chase_button, false)
            holder.setVisible(R.id.chased_button, true)
            // Already in the shelf: clicking does nothing
            (holder.getView<View>(R.id.chase_button) as LinearLayout)
                .setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                    }
                })
        }
    }

    /**
     * Every row uses the same layout; viewType is not consulted.
     */
    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.novel_rank_type_recommend_item, parent)
    }
}
