/*
 * Supplies the view-type delegates that a BaseMultiItemAdapter uses to build a rank page. In each
 * delegate, onCreate inflates a view binding, and onBind casts the untyped item to its bean type
 * and fills the holder. Every delegate is one top-level object shared by all holders it binds, so
 * fields such as classicSelectDelegate's activity and rankDelegate's show listeners are shared
 * too. Taps end in openBook, which routes to the reader, or in openTagContent, which starts the
 * tag content activity. Exposures are reported to NewStat. The getters at the end return the same
 * shared objects, and coverColorRes and feedTopBgRes map a feed index onto ten repeating
 * drawables.
 */
package com.zennora.reader.jinshu.module_novel.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.ReaderApplication
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper
import com.zennora.reader.jinshu.module_novel.R
import com.zennora.reader.jinshu.module_novel.activity.NovelTagContentActivity
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankClassicSelectAdapter
import com.zennora.reader.jinshu.module_novel.adapter.RankHotItemAdapter
import com.zennora.reader.jinshu.module_novel.adapter.RankNewItemAdapter
import com.zennora.reader.jinshu.module_novel.adapter.RankRankItemAdapter
import com.zennora.reader.jinshu.module_novel.data.bean.CommonRankItemBean
import com.zennora.reader.jinshu.module_novel.data.bean.NewRankFeedHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankClassicSelectBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankFeedWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankHotWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankNewWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankRankWrapperBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankRecommendHeaderBean
import com.zennora.reader.jinshu.module_novel.data.bean.RankSixWrapperBean
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeClassicSelectBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeFeedBookBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeFeedHeaderBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeHotBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeNewShelfBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRankBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeRecommendHeaderBinding
import com.zennora.reader.jinshu.module_novel.databinding.NovelRankTypeSixCoverBinding

import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Binds the six-cover block: a large header book in slot 0 and six smaller books in slots 1 to 6,
 * each with a cover, a title and its first tag. Taps here call openBook and openTagContent
 * directly through lambdas, so this binding records no NewStat click event.
 */
@JvmField
val sixCoverDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> {
    // The suppression covers texts built by string templates, such as the score with its 分 suffix.
    @SuppressLint("SetTextI18n")
    override fun onBind(holder: SixCoverVH, i: Int, item: Any?) {
        // The cast throws ClassCastException unless the adapter passes a RankSixWrapperBean for
        // this view type.
        item as RankSixWrapperBean
        // The title is only overwritten when it is non-empty. Otherwise the layout's existing text
        // stays.
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.viewTypeTitle.text = item.data.title
        }
        // Only the first seven entries are bound, each into its own fixed slot. Any extra entries
        // are ignored, and slots without data keep their previous content.
        for (position in item.data.list.indices) {
            when (position) {
                0 -> {
                    // The cover is requested at the slot's width in pixels. A height of 0 is
                    // passed to the resize builder.
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(104f), 0)
                        .quality(75).build()
                    // Glide is bound to the application context, so loads are not tied to the
                    // activity lifecycle.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCoverHeaderPic)
                    // The lambda captures item and position. Each bind replaces the listener, so a
                    // tap opens the book from the latest bind of this holder.
                    holder.viewBinding.headerLayer.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCoverHeaderTitle.text = item.data.list[position].bookObject.name
                    // The score is shown through string interpolation followed by 分. For example,
                    // a score whose text is 9.2 shows "9.2分".
                    holder.viewBinding.sixCoverHeaderScoreText.setText(
                        "${item.data.list[position].bookObject?.score}分"
                    )
                    holder.viewBinding.sixCoverHeaderRecommendText.text = item.data.list[position].bookObject.description
                    // The status line is assembled as optional tag marker, then finish state, then
                    // formatted read count. For example, an unfinished book reads
                    // "连载·<count>阅读人气".
                    val status = StringBuilder()
                    // 标签和连载状态用点隔开
                    if (item.data.list[position].bookObject.tags != null && item.data.list[position].bookObject.tags.size > 0) {
                        // When tags exist, only a separator is appended here. The tag name itself
                        // goes into recommendRankCollection further down, not into this status
                        // line.
                        status.append("").append('·')
                    }
                    // finish == 1 means finished. Any other value is shown as still serialising.
                    if (item.data.list[position].bookObject.finish == 1) {
                        status.append("完结")
                        status.append("·")
                    } else {
                        status.append("连载")
                        status.append("·")
                    }
                    // The read count is formatted by NumFormatUtils under the "reader_num" key,
                    // and the 阅读人气 suffix is appended after it.
                    val content = NumFormatUtils.format(item.data.list[position].bookObject.readCount, "reader_num")
                    status.append(content)
                    status.append("阅读人气")
                    holder.viewBinding.recommendRankCollection2.text = status
                    // The safe call with == true treats a null tags list the same as an empty one,
                    // so both take the else branch.
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.recommendRankCollection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.recommendRankCollection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        // The text is cleared so a recycled holder does not show the previous
                        // book's tag. Note that the old click listener stays attached.
                        holder.viewBinding.recommendRankCollection.text = ""
                    }
                }

                // Slots 1 to 3 fill the sixCover11, sixCover12 and sixCover13 views, and slots 4
                // to 6 fill sixCover21 to sixCover23. None of these slots shows a score or a
                // status line.
                1 -> {
                    // The smaller slots request covers 94dp wide instead of the header's 104dp,
                    // with the same quality of 75 and a height of 0.
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    // The placeholder shows until the load finishes. CenterCrop fills the image
                    // view and crops the overflow, the same as in the header.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover11Pic)
                    // The whole sixCover11 card opens the book. The tag label inside it has its
                    // own listener, which handles taps on the label.
                    holder.viewBinding.sixCover11.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover11Title.text = item.data.list[position].bookObject.name
                    //标签
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover11Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover11Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover11Collection.text = ""
                    }
                }

                // Slot 2 repeats the slot 1 steps against the sixCover12 views.
                2 -> {
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover12Pic)
                    holder.viewBinding.sixCover12.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover12Title.text = item.data.list[position].bookObject.name
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover12Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover12Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover12Collection.text = ""
                    }
                }

                // Slot 3 repeats the same steps against the sixCover13 views.
                3 -> {
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover13Pic)
                    holder.viewBinding.sixCover13.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover13Title.text = item.data.list[position].bookObject.name
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover13Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover13Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover13Collection.text = ""
                    }
                }

                // Slot 4 starts the sixCover2x views. The steps are identical to slots 1 to 3, and
                // only the target views differ.
                4 -> {
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover21Pic)
                    holder.viewBinding.sixCover21.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover21Title.text = item.data.list[position].bookObject.name
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover21Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover21Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover21Collection.text = ""
                    }
                }

                // Slot 5 fills the sixCover22 views the same way.
                5 -> {
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover22Pic)
                    holder.viewBinding.sixCover22.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover22Title.text = item.data.list[position].bookObject.name
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover22Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover22Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover22Collection.text = ""
                    }
                }

                // Slot 6 is the last index matched by the when, so an entry at index 7 or later
                // falls through without binding anything.
                6 -> {
                    val url = ImageUrlUtils(item.data.list[position].bookObject.cover).resize(ScreenUtils.dpToPx(94f), 0)
                        .quality(75).build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(url)
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                        .transform(MultiTransformation(CenterCrop()))
                        .into(holder.viewBinding.sixCover23Pic)
                    holder.viewBinding.sixCover23.setOnClickListener { view ->
                        openBook(item.data.list[position].bookObject)
                    }
                    holder.viewBinding.sixCover23Title.text = item.data.list[position].bookObject.name
                    if (item.data.list[position].bookObject.tags?.isNotEmpty() == true) {
                        holder.viewBinding.sixCover23Collection.text = item.data.list[position].bookObject.tags[0].tagName
                        holder.viewBinding.sixCover23Collection.setOnClickListener { view ->
                            openTagContent(item.data.list[position].bookObject.tags[0].id, item.data.list[position].bookObject.tags[0].tagName)
                        }
                    } else {
                        holder.viewBinding.sixCover23Collection.text = ""
                    }
                }

            }
        }
    }

    // The binding is inflated with attachToParent false because the RecyclerView adds the item
    // view to the parent itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SixCoverVH {
        return SixCoverVH(
            NovelRankTypeSixCoverBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}

/**
 * Binds only the title of a RankRecommendHeaderBean. It follows the same non-empty rule as the
 * six-cover title, so an empty title leaves the layout text as it was.
 */
@JvmField
val recommendHeaderDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> {

    override fun onBind(
        holder: RecommendHeaderVH,
        position: Int,
        item: Any?
    ) {
        // The cast throws ClassCastException if the adapter routes another bean type to this view
        // type.
        item as RankRecommendHeaderBean
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.viewTypeTitle.text = item.data.title
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecommendHeaderVH {
        return RecommendHeaderVH(
            NovelRankTypeRecommendHeaderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}

/**
 * Binds a RankFeedHeaderBean title into the feed header layout. newFeedHeaderDelegate inflates the
 * same layout, and the two differ only in the source of the text: data.title here and headerText
 * there.
 */
@JvmField
val feedHeaderDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    override fun onBind(holder: FeedHeaderVH, position: Int, item: Any?) {
        item as RankFeedHeaderBean
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.title.text = item.data.title
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedHeaderVH {
        return FeedHeaderVH(
            NovelRankTypeFeedHeaderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}

/**
 * Shares FeedHeaderVH and the feed header layout with feedHeaderDelegate, but reads a
 * NewRankFeedHeaderBean.
 */
@JvmField
val newFeedHeaderDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    override fun onBind(holder: FeedHeaderVH, position: Int, item: Any?) {
        item as NewRankFeedHeaderBean
        // The header text is only set when it is non-empty, so the layout default stays otherwise.
        if (item.headerText != null && item.headerText.isNotEmpty()) {
            holder.viewBinding.title.text = item.headerText
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedHeaderVH {
        return FeedHeaderVH(
            NovelRankTypeFeedHeaderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}

/**
 * Binds the classic-select block: a tab row built from tagList and a NovelRankClassicSelectAdapter
 * that needs a FragmentActivity. The activity is captured in onCreate and held weakly, so once
 * that activity is collected, activity reads null and binds leave the adapter null.
 */
@JvmField
val classicSelectDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ClassicSelectVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ClassicSelectVH> {

    // The reference is weak so that this top-level delegate, which lives as long as the process,
    // does not keep an activity alive.
    private var activityRef: WeakReference<FragmentActivity>? = null

    var activity: FragmentActivity?
        get() = activityRef?.get()
        set(value) {
            // Assigning null clears the reference instead of wrapping null in a WeakReference.
            activityRef = if (value != null) WeakReference(value) else null
        }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ClassicSelectVH {
        // The cast throws if the inflating context is not a FragmentActivity. The delegate is
        // shared, so the last created holder's activity is the one kept.
        activity = context as FragmentActivity
        return ClassicSelectVH(
            NovelRankTypeClassicSelectBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBind(holder: ClassicSelectVH, i: Int, item: Any?) {
        item as RankClassicSelectBean
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.titleText.text = item.data.title
        }
        // A new adapter is built on every bind. When onCreate has not yet stored an activity, the
        // adapter is null and the safe calls below do nothing.
        holder.viewBinding.adapter = activity?.let { NovelRankClassicSelectAdapter(it) }
        // 先设置 tags，再设置 adapter 数据
        holder.viewBinding.setTags(item.data?.tagList)
        // setData receives the same tagList that built the tabs, then the rank items and the
        // filter key are added in that order. When data is null, each call receives null.
        holder.viewBinding.adapter?.setData(item.data?.tagList)
        holder.viewBinding.adapter?.addRankItems(item.data?.list)
        holder.viewBinding.adapter?.setFilterKey(item.data?.key)
        holder.viewBinding.viewMore.setOnClickListener {
            // The selected tab position indexes tagList. The position must match the order in
            // which setTags added the tabs.
            val position = holder.viewBinding.tabLayout.selectedTabPosition
            // A null data or tagList skips navigation. Otherwise, the route gets the tag id as
            // TAG_ID and the tag name, read again from tagList, as TYPE_NAME, and it is navigated
            // from the top activity.
            item.data?.tagList?.get(position)?.let { tagItem ->
                ARouter.getInstance().build("/novel/tag/content")
                    .withInt("TAG_ID", tagItem.tagId)
                    .withString("TYPE_NAME", item.data?.tagList?.get(position)?.tagName)
                    .navigation(Utils.getTopActivity())
            }
        }
    }

    // Returns the weakly held activity. It returns null before any onCreate has run or after the
    // activity has been collected.
    fun getContext(): FragmentActivity? = activity

}

/**
 * Binds one ranked feed book: cover, score, title, read count, description and first tag. Its
 * cover strip and card background are picked from item.index through coverColorRes and
 * feedTopBgRes. A tap anywhere on picCard opens the book.
 */
@JvmField
val feedBookDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedBookVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedBookVH> {
    override fun onBind(holder: FeedBookVH, position: Int, item: Any?) {
        item as RankFeedWrapperBean
        // Feed covers are requested 66dp wide, with a height of 0 and quality 75, the same as the
        // six-cover slots.
        val url = ImageUrlUtils(item.data.bookObject.cover).resize(ScreenUtils.dpToPx(66f), 0).quality(75).build()
        Glide.with(Utils.getApp().applicationContext).load(url)
            .placeholder(R.mipmap.mine_icon_publish_default_long)
            .transform(MultiTransformation(CenterCrop())).into(holder.viewBinding.picCover)
        // The score uses the same template as the six-cover header: its text followed by 分.
        holder.viewBinding.picScore.text = "${item.data.bookObject.score}分"
        holder.viewBinding.picCard.setOnClickListener { openBook(item.data.bookObject) }
        // The index picks one of ten colours and one of ten backgrounds, cycling. For example,
        // index 13 uses the 4th of each.
        holder.viewBinding.picCoverTop.setBackgroundResource(coverColorRes(item.index))
        holder.viewBinding.rootLayout.setBackgroundResource(feedTopBgRes(item.index))
        holder.viewBinding.title.text = item.data.bookObject.name
        // The same 阅读人气 suffix as the six-cover status line follows the count formatted under
        // "reader_num".
        holder.viewBinding.readerNumber.setText("${NumFormatUtils.format(item.data.bookObject.readCount, "reader_num")}阅读人气")
        holder.viewBinding.description.text = item.data.bookObject.description
        // The tag row is hidden when there are no tags. Only the first tag is shown and made
        // clickable.
        if (item.data.bookObject?.tags == null || item.data.bookObject.tags.size == 0) {
            holder.viewBinding.firstTagWrapper.visibility = View.GONE
        } else {
            holder.viewBinding.firstTagWrapper.visibility = View.VISIBLE
            holder.viewBinding.firstTag.text = item.data.bookObject.tags[0].tagName
            // The tag listener is replaced only when tags exist. In the empty case the wrapper is
            // GONE, so it receives no taps even though an older listener may remain.
            holder.viewBinding.firstTagWrapper.setOnClickListener { view -> openTagContent(item.data.bookObject.tags[0].id, item.data.bookObject.tags[0].tagName) }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedBookVH {
        return FeedBookVH(
            NovelRankTypeFeedBookBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

}

/**
 * Binds the hot list: a title plus a RecyclerView fed by RankHotItemAdapter and paged by
 * GridPagerSnapHelper. RecyclerViewItemShowListener reports each item that comes into view, and
 * reportHotExposure turns it into a NewStat show event.
 */
@JvmField
val hotDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> {
    // The position comes from the show listener and indexes data.list. An out-of-range index is
    // swallowed, and an event with an empty ext object is still recorded.
    private fun reportHotExposure(item: RankHotWrapperBean, position: Int) {
        val extObj = JSONObject()
        try {
            // Here book_id is put as the raw id. The rank and six-cover events convert it to a
            // string first.
            extObj.put("book_id", item.data.list[position].bookObject.id)
        } catch (e: Exception) {
        }
        // The page, event and item ids are fixed and do not include the section key, unlike the
        // rank board events.
        NewStat.getInstance().recordShowEvent(null, "wkr337", "wkr33701", "wkr3370101", null, System.currentTimeMillis(), extObj)
    }

    override fun onBind(holder: HotVH, position: Int, item: Any?) {
        item as RankHotWrapperBean
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.title.text = item.data.title
        }
        // A new adapter is built on every bind and is given data.list as it is.
        holder.viewBinding.rankList.adapter = RankHotItemAdapter().apply {
            submitList(item.data.list)
        }
        // The listener is replaced on each bind, so exposures always refer to the item currently
        // bound.
        holder.viewBinding.rankList.setOnScrollListener(RecyclerViewItemShowListener { newPosition ->
            reportHotExposure(item, newPosition)
        })
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HotVH {
        // Pages the hot list by 3 rows and 1 column. The helper is attached once per holder, not
        // on every bind.
        val staggeredGridLayoutManager = GridPagerSnapHelper(3, 1)
        val hotVH=HotVH(
            NovelRankTypeHotBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
        // 附加到RecyclerView
        staggeredGridLayoutManager.attachToRecyclerView(hotVH.viewBinding.rankList)
        return hotVH
    }

}

/**
 * Binds up to three rank boards in one card. Board N shows the tab title rank_name and lists
 * data.list[N-1].bookObject.rank_list. A tab tap shows that board's list, hides the other two,
 * marks its title selected and restyles all three titles.
 */
@JvmField
val rankDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankVH> {
    // These are kept so that a tab tap can ask the board's listener to report the entries already
    // visible on the board it brings into view.
    private var rank1Listener: RecyclerViewItemShowListener? = null
    private var rank2Listener: RecyclerViewItemShowListener? = null
    private var rank3Listener: RecyclerViewItemShowListener? = null

    // Reports one visible entry of board 1. position indexes that board's rank_list, as passed in
    // by the show listener.
    private fun reportRank1Exposure(item: RankRankWrapperBean, position: Int) {
        val extObj = JSONObject()
        try {
            // A failure while filling the JSON is swallowed. The show event is still recorded,
            // possibly with an empty ext object.
            extObj.put("book_id", item.data.list[0].bookObject.rank_list[position].id.toString())
            // upack and cpack are added only when non-null. book_id is put first, so an
            // out-of-range position leaves the ext object empty.
            if (item.data.list[0].bookObject.rank_list[position].upack != null)
                extObj.put("upack", item.data.list[0].bookObject.rank_list[position].upack)
            if (item.data.list[0].bookObject.rank_list[position].cpack != null)
                extObj.put("cpack", item.data.list[0].bookObject.rank_list[position].cpack)
        } catch (e: Exception) {
        }
        // The event ids are built from the section key and the board's rank id. For example, key
        // "a" and rank id "7" give "wkr33702_a_7" and "wkr33702_a_7_01".
        NewStat.getInstance().recordShowEvent(null, "wkr337", "wkr33702_${item.data.key}_${item.data.list[0].bookObject.rank_id}", "wkr33702_${item.data.key}_${item.data.list[0].bookObject.rank_id}_01", null, System.currentTimeMillis(), extObj)
    }

    // Same as reportRank1Exposure, for board 2, which reads list index 1.
    private fun reportRank2Exposure(item: RankRankWrapperBean, position: Int) {
        val extObj = JSONObject()
        try {
            extObj.put("book_id", item.data.list[1].bookObject.rank_list[position].id.toString())
            if (item.data.list[1].bookObject.rank_list[position].upack != null)
                extObj.put("upack", item.data.list[1].bookObject.rank_list[position].upack)
            if (item.data.list[1].bookObject.rank_list[position].cpack != null)
                extObj.put("cpack", item.data.list[1].bookObject.rank_list[position].cpack)
        } catch (e: Exception) {
        }
        NewStat.getInstance().recordShowEvent(null, "wkr337", "wkr33702_${item.data.key}_${item.data.list[1].bookObject.rank_id}", "wkr33702_${item.data.key}_${item.data.list[1].bookObject.rank_id}_01", null, System.currentTimeMillis(), extObj)
    }

    // Same as reportRank1Exposure, for board 3, which reads list index 2.
    private fun reportRank3Exposure(item: RankRankWrapperBean, position: Int) {
        val extObj = JSONObject()
        try {
            extObj.put("book_id", item.data.list[2].bookObject.rank_list[position].id.toString())
            if (item.data.list[2].bookObject.rank_list[position].upack != null)
                extObj.put("upack", item.data.list[2].bookObject.rank_list[position].upack)
            if (item.data.list[2].bookObject.rank_list[position].cpack != null)
                extObj.put("cpack", item.data.list[2].bookObject.rank_list[position].cpack)
        } catch (e: Exception) {
        }
        NewStat.getInstance().recordShowEvent(null, "wkr337", "wkr33702_${item.data.key}_${item.data.list[2].bookObject.rank_id}", "wkr33702_${item.data.key}_${item.data.list[2].bookObject.rank_id}_01", null, System.currentTimeMillis(), extObj)
    }

    override fun onBind(holder: RankVH, position: Int, item: Any?) {
        item as RankRankWrapperBean
        // All three tab titles are hidden first. Only the tabs whose index exists in the list are
        // shown again by the loop.
        holder.viewBinding.rankTitleRank1.visibility = View.GONE
        holder.viewBinding.rankTitleRank2.visibility = View.GONE
        holder.viewBinding.rankTitleRank3.visibility = View.GONE
        // Only indices 0 to 2 are matched, so a fourth or later entry gets no tab and no board.
        for (pos in item.data.list.indices) {
            when (pos) {
                0 -> {
                    holder.viewBinding.rankTitleRank1.visibility = View.VISIBLE
                    holder.viewBinding.rankTitleRank1.text = item.data.list[pos].bookObject.rank_name
                    holder.viewBinding.rankTitleRank1.setOnClickListener { view ->
                        holder.viewBinding.rvRankRank1Parent.visibility = View.VISIBLE
                        holder.viewBinding.rvRankRank2Parent.visibility = View.GONE
                        holder.viewBinding.rvRankRank3Parent.visibility = View.GONE
                        // The first tab only re-reports visible items when it was not already
                        // selected. The check has to run before isSelected is set to true below.
                        if (!holder.viewBinding.rankTitleRank1.isSelected) {
                            rank1Listener?.notifyCurrentItemsShown()
                        }
                        holder.viewBinding.rankTitleRank1.isSelected = true
                        holder.viewBinding.rankTitleRank2.isSelected = false
                        holder.viewBinding.rankTitleRank3.isSelected = false
                        updateTabStyles(holder.viewBinding.rankTitleRank1,
                            holder.viewBinding.rankTitleRank2, holder.viewBinding.rankTitleRank3)
                    }
                    // Binding always resets the first board as selected and visible. A recycled
                    // holder therefore never keeps the tab state of a previous item.
                    holder.viewBinding.rankTitleRank1.isSelected = true
                    holder.viewBinding.rankTitleRank2.isSelected = false
                    holder.viewBinding.rankTitleRank3.isSelected = false
                    updateTabStyles(holder.viewBinding.rankTitleRank1, holder.viewBinding.rankTitleRank2,
                        holder.viewBinding.rankTitleRank3)
                    holder.viewBinding.rvRankRank1Parent.visibility = View.VISIBLE
                    holder.viewBinding.rvRankRank2Parent.visibility = View.GONE
                    holder.viewBinding.rvRankRank3Parent.visibility = View.GONE
                }

                // Board 2's tab is wired but not selected at bind. Its list stays GONE until the
                // tab is tapped.
                1 -> {
                    holder.viewBinding.rankTitleRank2.visibility = View.VISIBLE
                    holder.viewBinding.rankTitleRank2.text = item.data.list[pos].bookObject.rank_name
                    holder.viewBinding.rankTitleRank2.setOnClickListener { view ->
                        holder.viewBinding.rvRankRank1Parent.visibility = View.GONE
                        holder.viewBinding.rvRankRank2Parent.visibility = View.VISIBLE
                        holder.viewBinding.rvRankRank3Parent.visibility = View.GONE
                        if (!holder.viewBinding.rvRankRank2Parent.isSelected) {
                            rank2Listener?.notifyCurrentItemsShown()
                        }
                        holder.viewBinding.rankTitleRank1.isSelected = false
                        holder.viewBinding.rankTitleRank2.isSelected = true
                        holder.viewBinding.rankTitleRank3.isSelected = false
                        updateTabStyles(holder.viewBinding.rankTitleRank1,
                            holder.viewBinding.rankTitleRank2, holder.viewBinding.rankTitleRank3)
                    }
                }

                // Board 3 is wired the same way as board 2, with index 2.
                2 -> {
                    holder.viewBinding.rankTitleRank3.visibility = View.VISIBLE
                    holder.viewBinding.rankTitleRank3.text = item.data.list[pos].bookObject.rank_name
                    holder.viewBinding.rankTitleRank3.setOnClickListener { view ->
                        holder.viewBinding.rvRankRank1Parent.visibility = View.GONE
                        holder.viewBinding.rvRankRank2Parent.visibility = View.GONE
                        holder.viewBinding.rvRankRank3Parent.visibility = View.VISIBLE
                        if (!holder.viewBinding.rvRankRank3Parent.isSelected) {
                            rank3Listener?.notifyCurrentItemsShown()
                        }
                        holder.viewBinding.rankTitleRank1.isSelected = false
                        holder.viewBinding.rankTitleRank2.isSelected = false
                        holder.viewBinding.rankTitleRank3.isSelected = true
                        updateTabStyles(holder.viewBinding.rankTitleRank1,
                            holder.viewBinding.rankTitleRank2, holder.viewBinding.rankTitleRank3)
                    }
                }
            }
        }
        // The second argument passed to each item adapter is the section key, with null replaced
        // by an empty string. The rank id gets the same treatment. This code reads slot 0 of the
        // list directly, and slots 1 and 2 only when the list holds them.
        holder.viewBinding.rvRankRank1.adapter = RankRankItemAdapter(if (null == item.data.list[0].bookObject.rank_id) "" else item.data.list[0].bookObject.rank_id, if (null == item.data.key) "" else item.data.key).apply {
            submitList(item.data.list[0].bookObject.rank_list)
        }
        // When the list is shorter, the adapter from an earlier bind stays on that RecyclerView.
        // Its tab was hidden above, and its list is hidden by the slot 0 branch.
        if (item.data.list.size > 1) {
            holder.viewBinding.rvRankRank2.adapter = RankRankItemAdapter(if (null == item.data.list[1].bookObject.rank_id) "" else item.data.list[1].bookObject.rank_id, if (null == item.data.key) "" else item.data.key).apply {
                submitList(item.data.list[1].bookObject.rank_list)
            }
        }
        if (item.data.list.size > 2) {
            holder.viewBinding.rvRankRank3.adapter = RankRankItemAdapter(if (null == item.data.list[2].bookObject.rank_id) "" else item.data.list[2].bookObject.rank_id, if (null == item.data.key) "" else item.data.key).apply {
                submitList(item.data.list[2].bookObject.rank_list)
            }
        }
        // "More" opens the full rank page on the selected tab's board.
        holder.viewBinding.detailArea.setOnClickListener(RankClickListener(holder, item))
        // New show listeners are created on every bind and stored in the shared delegate fields. A
        // tab click therefore reports exposures through whichever item was bound most recently.
        rank1Listener = RecyclerViewItemShowListener(
            RecyclerViewItemShowListener.OnItemShownListener { newPosition ->
                reportRank1Exposure(item, newPosition)
            }
        )
        rank2Listener = RecyclerViewItemShowListener(
            RecyclerViewItemShowListener.OnItemShownListener { newPosition ->
                reportRank2Exposure(item, newPosition)
            }
        )
        rank3Listener = RecyclerViewItemShowListener(
            RecyclerViewItemShowListener.OnItemShownListener { newPosition ->
                reportRank3Exposure(item, newPosition)
            }
        )
        // setOnScrollListener replaces any listener that an earlier bind set on this holder's
        // list.
        holder.viewBinding.rvRankRank1.setOnScrollListener(rank1Listener)
        holder.viewBinding.rvRankRank2.setOnScrollListener(rank2Listener)
        holder.viewBinding.rvRankRank3.setOnScrollListener(rank3Listener)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RankVH {
        val rvVH=RankVH(
            NovelRankTypeRankBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
        // Each of the three lists gets its own snap helper, which pages by 3 rows and 1 column.
        GridPagerSnapHelper(3, 1).attachToRecyclerView(rvVH.viewBinding.rvRankRank1)
        GridPagerSnapHelper(3, 1).attachToRecyclerView(rvVH.viewBinding.rvRankRank2)
        GridPagerSnapHelper(3, 1).attachToRecyclerView(rvVH.viewBinding.rvRankRank3)
        return rvVH
    }

    // Each tab is styled purely from its isSelected flag. Callers must update the flags before
    // calling this.
    private fun updateTabStyles(tv1: TextView, tv2: TextView, tv3: TextView) {
        // 更新第一个 Tab 样式
        if (tv1.isSelected) {
            // Selected tabs use color_333333 in bold, and unselected tabs use color_999999 at
            // normal weight. The same rule is applied to all three tabs.
            tv1.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_333333))
            tv1.setTypeface(null, Typeface.BOLD)
        } else {
            tv1.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_999999))
            tv1.setTypeface(null, Typeface.NORMAL)
        }
        // 更新第二个 Tab 样式
        if (tv2.isSelected) {
            tv2.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_333333))
            tv2.setTypeface(null, Typeface.BOLD)
        } else {
            tv2.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_999999))
            tv2.setTypeface(null, Typeface.NORMAL)
        }
        // 更新第三个 Tab 样式
        if (tv3.isSelected) {
            tv3.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_333333))
            tv3.setTypeface(null, Typeface.BOLD)
        } else {
            tv3.setTextColor(ReaderApplication.getInstance().resources.getColor(R.color.color_999999))
            tv3.setTypeface(null, Typeface.NORMAL)
        }
    }

}

/**
 * Binds the new-shelf block: an optional title and a RankNewItemAdapter built fresh on each bind.
 */
@JvmField
val newShelfDelegate: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NewVH> = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NewVH> {

    override fun onBind(holder: NewVH, position: Int, item: Any?) {
        item as RankNewWrapperBean
        if (item.data != null && null != item.data.title && item.data.title.length > 0) {
            holder.viewBinding.newTitleRank.text = item.data.title
        }
        // The new shelf adapter receives the section key along with the list.
        holder.viewBinding.rvNewRank.adapter = RankNewItemAdapter(item.data.key).apply {
            submitList(item.data.list)
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): NewVH {
        return NewVH(
            NovelRankTypeNewShelfBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }


}

/**
 * Opens the reader at chapter 0 with source code 10. The same route and parameters are used by
 * openBookInner.
 */
fun openBook(bookObject: CommonRankItemBean.BookObject) {
    // No activity is passed to navigation() here, whereas the classic-select route passes the top
    // activity.
    ARouter.getInstance().build("/reader/main/container")
        .withInt("param_from", 10)
        .withInt("book_id", bookObject.id)
        .withInt("chapter_id", 0)
        .navigation()
}

/**
 * Only bookObject.id is read. The source code 10 and chapter 0 are constants.
 */
fun openBookInner(bookObject: CommonRankItemBean.BookObjectInner) {
    ARouter.getInstance().build("/reader/main/container")
        .withInt("param_from", 10)
        .withInt("book_id", bookObject.id)
        .withInt("chapter_id", 0)
        .navigation()
}

/**
 * Uses the current activity both as the intent context and as the launcher, so there must be a
 * foreground activity.
 */
fun openTagContent(tagId: Int, tagName: String) {
    // The name goes in as TAG_NAME, whereas the classic-select route passes the name as TYPE_NAME.
    val intent = Intent(Utils.getTopActivity(), NovelTagContentActivity::class.java)
    intent.putExtra("TAG_ID", tagId)
    intent.putExtra("TAG_NAME", tagName)
    Utils.getTopActivity().startActivity(intent)
}

/**
 * finishStatus 1 gives the finished form. For example, (120, 1) gives "已完结：120章", and any other
 * status gives "更新至120章节".
 */
fun formatChapterStatus(chapterCount: Int, finishStatus: Int): String {
    // Only the value 1 counts as finished. For example, 0 or 2 with 35 chapters gives "更新至35章节".
    return if (finishStatus == 1) {
        "已完结：${chapterCount}章"
    } else {
        "更新至${chapterCount}章节"
    }
}

// 封面颜色资源映射
fun coverColorRes(index: Int): Int {
    // A negative index yields a negative remainder and falls to the last colour.
    return when (index % 10) {
        // For example, index 23 gives 23 % 10 = 3, which selects novel_book_cover_color_4.
        0 -> R.drawable.novel_book_cover_color_1
        1 -> R.drawable.novel_book_cover_color_2
        2 -> R.drawable.novel_book_cover_color_3
        3 -> R.drawable.novel_book_cover_color_4
        4 -> R.drawable.novel_book_cover_color_5
        5 -> R.drawable.novel_book_cover_color_6
        6 -> R.drawable.novel_book_cover_color_7
        7 -> R.drawable.novel_book_cover_color_8
        8 -> R.drawable.novel_book_cover_color_9
        9 -> R.drawable.novel_book_cover_color_10
        else -> R.drawable.novel_book_cover_color_10
    }
}

// 顶部背景Feed资源映射
fun feedTopBgRes(index: Int): Int {
    // A negative index yields a negative remainder and falls to the first background.
    return when ((index % 10)) {
        // Indices 0, 10 and 20 all give remainder 0, so they all select novel_feed_top_bg_1.
        0 -> R.mipmap.novel_feed_top_bg_1
        1 -> R.mipmap.novel_feed_top_bg_2
        2 -> R.mipmap.novel_feed_top_bg_3
        3 -> R.mipmap.novel_feed_top_bg_4
        4 -> R.mipmap.novel_feed_top_bg_5
        5 -> R.mipmap.novel_feed_top_bg_6
        6 -> R.mipmap.novel_feed_top_bg_7
        7 -> R.mipmap.novel_feed_top_bg_8
        8 -> R.mipmap.novel_feed_top_bg_9
        9 -> R.mipmap.novel_feed_top_bg_10
        else -> R.mipmap.novel_feed_top_bg_1
    }
}

/**
 * 获取新Feed流标题的delegate
 */
fun getNewFeedHeaderDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    // Returns the shared singleton, so every adapter using it shares one delegate object.
    return newFeedHeaderDelegate
}

/**
 * 获取六宫格delegate
 */
fun getSixCoverDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH> {
    // Returns the same object on every call. The six-cover delegate keeps no fields, so adapters
    // share only its code.
    return sixCoverDelegate
}

/**
 * 获取分类精选delegate
 */
fun getClassicSelectDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ClassicSelectVH> {
    // Because this object is shared, the activity that onCreate stores is shared across every
    // adapter that uses it, and the last created holder wins.
    return classicSelectDelegate
}

/**
 * 获取Feed流排行榜图书delegate
 */
fun getFeedBookDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedBookVH> {
    // Returns the single feed book delegate, which keeps no fields of its own.
    return feedBookDelegate
}

/**
 * 获取Feed流标题delegate
 */
fun getFeedHeaderDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    // Returns the shared feed header delegate that reads data.title.
    return feedHeaderDelegate
}

/**
 * 获取热榜delegate
 */
fun getHotDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> {
    // The hot delegate keeps no fields, so all per-item state lives in each holder's adapter and
    // scroll listener.
    return hotDelegate
}

/**
 * 获取新书架delegate
 */
fun getNewShelfDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NewVH> {
    // Returns the shared new-shelf delegate, which keeps no fields.
    return newShelfDelegate
}

/**
 * 获取排行delegate
 */
fun getRankDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankVH> {
    // Sharing the rank delegate also shares its three show listener fields across every adapter
    // that uses it.
    return rankDelegate
}

/**
 * 获取推荐头部delegate
 */
fun getRecommendHeaderDelegate(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH> {
    // Returns the shared recommend header delegate, which only sets the title.
    return recommendHeaderDelegate
}
