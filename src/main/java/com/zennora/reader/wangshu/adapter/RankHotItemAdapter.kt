/*
 * Binds rows of a hot ranking list from CommonRankItemBean items into one fixed layout. Each bind
 * sets a medal icon chosen by row position, then the title, episode text and score, up to two tag
 * chips, and a cover loaded through Glide. The tag chips and the row itself get
 * NoDoubleClickListener handlers. A tag click walks from the top activity through its fragments to
 * MainFragment and selects tab 2 with that tag's id. A row click records statistics and then opens
 * the collection screen.
 */
package com.zennora.reader.wangshu.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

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
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment
import com.zennora.reader.wangshu.ui.fragment.MainFragment
import com.zennora.reader.wangshu.view.startCollectionActivity

import org.json.JSONObject

class RankHotItemAdapter :
    BaseQuickAdapter<CommonRankItemBean, QuickViewHolder>() {
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: CommonRankItemBean?
    ) {
        item!!
        // Only positions 0, 1 and 2 get a medal icon, and other rows hide it with setGone. The
        // first three set it visible again because a recycled holder may arrive with the indicator
        // hidden.
        when (position) {
            0 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_first)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }

            1 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_second)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }

            2 -> {
                holder.setImageResource(R.id.hot_rank_indicator, R.mipmap.ws_icon_hot_third)
                holder.setVisible(R.id.hot_rank_indicator, true)
            }

            else -> {
                holder.setGone(R.id.hot_rank_indicator, true)
            }
        }
        // Episode number and score go into fixed text templates, so a null value prints as the
        // word null through string templating.
        holder.setText(R.id.hot_rank_title, item?.videoObject?.title)
        holder.setText(R.id.hot_rank_collection, "更新至${item?.videoObject?.episodeNumber}集")
        holder.setText(R.id.score_number_txt, "${item?.videoObject?.score}分")
        val tagSize = item?.videoObject?.tags?.size ?: 0
        // A null tag list counts as zero tags, so both tag views are hidden.
        if (tagSize == 0) {
            holder.setGone(R.id.rank_first_tag, true)
            holder.setGone(R.id.rank_second_tag, true)
        } else if (tagSize == 1) {
            // With exactly one tag, only the first chip is shown and given a click handler, while
            // the second chip stays gone.
            holder.setVisible(R.id.rank_first_tag, true)
            holder.setGone(R.id.rank_second_tag, true)
            holder.setText(R.id.rank_first_tag_txt, item.videoObject?.tags!![0].tagName)
            (holder.getView<View>(R.id.rank_first_tag) as LinearLayout?)?.setOnClickListener(object :
                NoDoubleClickListener() {
                // Expects the top activity to be a FragmentActivity holding a
                // MainContainerFragment tagged f0, whose child manager holds MainFragment. It then
                // switches MainFragment to tab id 2, passing the tapped tag's id under
                // TAG_PAGE_TAG_ID_KEY.
                override fun onNoDoubleClick(view: View?) {
                    val currentActivity = Utils.getTopActivity()
                    (((currentActivity as FragmentActivity).supportFragmentManager.findFragmentByTag(
                        "f0"
                    ) as MainContainerFragment).childFragmentManager.findFragmentByTag(
                        MainFragment.TAG
                    ) as MainFragment).selectTabById(
                        2,
                        hashMapOf<String, Any>(
                            "TAG_PAGE_TAG_ID_KEY" to item.videoObject.tags!![0].id
                        )
                    )
                }
            })
        } else {
            // With two or more tags, only the tags at index 0 and 1 are shown, and any further
            // tags are ignored.
            holder.setVisible(R.id.rank_first_tag, true)
            holder.setVisible(R.id.rank_second_tag, true)
            holder.setText(R.id.rank_first_tag_txt, item?.videoObject?.tags!![0].tagName)
            holder.setText(R.id.rank_second_tag_txt, item.videoObject.tags!![1].tagName)
            (holder.getView<View>(R.id.rank_first_tag) as LinearLayout?)?.setOnClickListener(object :
                NoDoubleClickListener() {
                override fun onNoDoubleClick(view: View?) {
                    val currentActivity = Utils.getTopActivity()
                    (((currentActivity as FragmentActivity).supportFragmentManager.findFragmentByTag(
                        "f0"
                    ) as MainContainerFragment).childFragmentManager.findFragmentByTag(
                        MainFragment.TAG
                    ) as MainFragment).selectTabById(
                        2,
                        hashMapOf<String, Any>(
                            "TAG_PAGE_TAG_ID_KEY" to item.videoObject.tags!![0].id
                        )
                    )
                }
            })
            (holder.getView<View>(R.id.rank_second_tag) as LinearLayout?)?.setOnClickListener(object :
                NoDoubleClickListener() {
                // Performs the same navigation as the first chip but passes the id of the tag at
                // index 1.
                override fun onNoDoubleClick(view: View?) {
                    val currentActivity = Utils.getTopActivity()
                    (((currentActivity as FragmentActivity).supportFragmentManager.findFragmentByTag(
                        "f0"
                    ) as MainContainerFragment).childFragmentManager.findFragmentByTag(
                        MainFragment.TAG
                    ) as MainFragment).selectTabById(
                        2,
                        hashMapOf<String, Any>(
                            "TAG_PAGE_TAG_ID_KEY" to item.videoObject.tags!![1].id
                        )
                    )
                }
            })
        }

        // Requests a cover whose width is 64 dp converted to pixels, with 0 passed as the height
        // and quality 75.
        val imageUrl = ImageUrlUtils(item?.videoObject?.cover)
            .resize(ScreenUtils.dpToPx(64.0f), 0)
            .quality(75)
            .build()

        // Loading through the application context ties the request to the app rather than to an
        // activity lifecycle. The placeholder shows until the cover arrives, and CenterCrop fills
        // the image view.
        Glide.with(Utils.getApp().applicationContext).load(imageUrl)
            .placeholder(R.mipmap.ws_icon_default_preview)
            .transform(MultiTransformation(
                ArrayList<Transformation<Bitmap?>>().also {
                    it.add(CenterCrop())
                }
            ))
            .into(holder.getView<View>(R.id.recommend_pic) as ImageView)
        // A row click records the stat path first, then the click event, and then opens the
        // collection screen with the item's videoObject.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                NewStat.getInstance()
                    .recordBookPath("wkr32601")
                // Holds the extra fields for the click event. feed_id is added only when the feed
                // id is neither null nor 0, while collection_id, upack and cpack are passed to put
                // unconditionally.
                var extJson = JSONObject()
                try {
                    val feedID = item?.videoObject?.feedId
                    if (feedID != null && feedID != 0) {
                        extJson.put("feed_id", feedID)
                    }
                    extJson.put("collection_id", item?.videoObject?.id)
                    extJson.put("upack", item?.videoObject?.upack)
                    extJson.put("cpack", item?.videoObject?.cpack)
                } catch (e: Exception) {

                }
                // The feed id argument is null when the id is 0 and its string form otherwise, so
                // an id of 1234 becomes the text 1234.
                NewStat.getInstance().recordClickEvent(
                    null,
                    "wkr326",
                    "wkr32601",
                    "wkr3260101",
                    if (item?.videoObject?.feedId == 0) null else item?.videoObject?.feedId.toString(),
                    System.currentTimeMillis(), extJson
                )
                startCollectionActivity(item!!.videoObject)
            }
        })
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Every view type inflates the same ws_rank_type_hot_item layout, since this adapter has a
        // single row style.
        return QuickViewHolder(R.layout.ws_rank_type_hot_item, parent)
    }

}
