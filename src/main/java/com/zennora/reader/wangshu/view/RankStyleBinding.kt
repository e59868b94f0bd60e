/*
 * Binds the rows of a multi-type ranking list, with one delegate object per row type. Each
 * delegate inflates its own layout in onCreate. In onBind it casts the untyped item to the wrapper
 * bean it expects and fills in titles, covers, text labels and click listeners. The four- and
 * six-cover delegates map list indices onto fixed slots. The recommend-item delegate branches on
 * tag count and favorite state, and the hot delegate hosts a nested list and reports which of its
 * items are shown. Click handling lives in separate listener classes that receive the bound item,
 * and startCollectionActivity is the shared way for a row to open the collection screen.
 */
package com.zennora.reader.wangshu.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.ui.view.GridPagerSnapHelper
import com.zennora.reader.wangshu.R
import com.zennora.reader.wangshu.adapter.RankHotItemAdapter
import com.zennora.reader.wangshu.data.bean.CommonRankItemBean
import com.zennora.reader.wangshu.data.bean.RankFourWrapperBean
import com.zennora.reader.wangshu.data.bean.RankHotWrapperBean
import com.zennora.reader.wangshu.data.bean.RankRecommendHeaderBean
import com.zennora.reader.wangshu.data.bean.RankSixWrapperBean
import com.zennora.reader.wangshu.databinding.WsRankTypeFourCoverBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeHotBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendHeaderBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeRecommendItemBinding
import com.zennora.reader.wangshu.databinding.WsRankTypeSixCoverBinding
import com.zennora.reader.wangshu.ui.activity.CollectionActivity
import org.json.JSONObject

/**
 * Opens CollectionActivity for one video object, passing its feedId and id converted to Long under
 * the extras "feed_id" and "collection_id". The intent is built against, and started from,
 * whatever activity Utils.getTopActivity returns, so callers need no Context of their own. The
 * root-row click listener and a successful favorite add both call it.
 */
fun startCollectionActivity(videoObject: CommonRankItemBean.VideoObject){
    val intent = Intent(Utils.getTopActivity(), CollectionActivity::class.java)
    intent.putExtra("feed_id", videoObject.feedId.toLong())
    intent.putExtra("collection_id", videoObject.id.toLong())
    Utils.getTopActivity().startActivity(intent)
}

@JvmField
val sixCoverDelegate = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SixCoverVH>{
    @SuppressLint("SetTextI18n")
    override fun onBind(holder: SixCoverVH, position: Int, item: Any?) {
        // The unchecked cast means this delegate may only be registered for items that are
        // RankSixWrapperBean; any other item throws ClassCastException here.
        val data = item as RankSixWrapperBean
        data.data?.title?.let {
            // A null or empty title leaves the text view unchanged instead of clearing it.
            if (it.isNotEmpty()){
                holder.binding.tvRankTitle.text = it
            }
        }
        // Loops over the real list size and maps index 0 to 5 onto slots one to six. With 4
        // entries, only slots one to four are written and slots five and six are not touched.
        // Entries at index 6 or higher fall into the empty else branch.
        repeat(data.data.list.size){
            when(it){
                0 -> {
                    // The cover URL is built with the 104dp slot width converted to pixels, a
                    // height argument of 0 and quality 75.
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    // Glide.with on the application context ties the request to the application's
                    // lifecycle rather than an activity's. The placeholder shows until the bitmap
                    // arrives, and the single CenterCrop scales and crops the bitmap to fill the
                    // slot.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover1)
                    // The listener receives the whole wrapper plus the slot index rather than the
                    // single entry.
                    holder.binding.layoutItem1.setOnClickListener( SixCoverFirstItemClickListener(item, it ))
                    holder.binding.tvName1.text = data.data.list[it].videoObject.title
                    // The label is the episode count followed by a fixed text suffix; for example,
                    // 80 episodes gives 80 with that suffix appended.
                    holder.binding.tvEpisode1.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                1 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover2)
                    // Each slot uses its own listener class, but every one is built with the same
                    // (wrapper, index) pair.
                    holder.binding.layoutItem2.setOnClickListener( SixCoverSecondItemClickListener(item, it ))
                    holder.binding.tvName2.text = data.data.list[it].videoObject.title
                    holder.binding.tvEpisode2.text =  data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                2 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover3)
                    holder.binding.layoutItem3.setOnClickListener( SixCoverThirdItemClickListener(item, it))
                    holder.binding.tvName3.text =  data.data.list[it].videoObject.title
                    holder.binding.tvEpisode3.text =  data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                3 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover4)
                    holder.binding.layoutItem4.setOnClickListener( SixCoverFourthItemClickListener(item, it))
                    holder.binding.tvName4.text =  data.data.list[it].videoObject.title
                    holder.binding.tvEpisode4.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                4 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover5)
                    holder.binding.layoutItem5.setOnClickListener( SixCoverFifthItemClickListener(item, it))
                    holder.binding.tvName5.text =  data.data.list[it].videoObject.title
                    holder.binding.tvEpisode5.text =  data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                5 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(104F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover6)
                    holder.binding.layoutItem6.setOnClickListener( SixCoverSixthItemClickListener(item, it))
                    holder.binding.tvName6.text =  data.data.list[it].videoObject.title
                    holder.binding.tvEpisode6.text =  data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                else -> {}
            }
        }
    }

    // Inflates without attaching to parent (the third argument is false), because the RecyclerView
    // attaches the holder's view itself. All data is bound later in onBind.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SixCoverVH {
        val vh = WsRankTypeSixCoverBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SixCoverVH(vh)
    }
}

/**
 * Uses the same slot-mapping scheme as the six-cover delegate, but with four slots, and entries
 * from index 4 up are ignored.
 */
@JvmField
val fourCoverDelegate = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any,FourCoverVH>{
    override fun onBind(holder: FourCoverVH, position: Int, item: Any?) {
        // Only RankFourWrapperBean items may reach this delegate; any other item fails the cast.
        val data = item as RankFourWrapperBean
        data.data?.title?.let {
            if (it.isNotEmpty()){
                holder.binding.tvRankTitle.text = it
            }
        }
        repeat(data.data.list.size){
            when(it){
                0 -> {
                    // The covers here are requested at 160dp wide, compared with 104dp in the
                    // six-cover rows.
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(160F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover1)
                    holder.binding.layoutItem1.setOnClickListener( FourCoverFirstItemClickListener(item, it ))
                    holder.binding.tvName1.text = data.data.list[it].videoObject.title
                    holder.binding.tvEpisode1.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                1 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(160F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover2)
                    holder.binding.layoutItem2.setOnClickListener( FourCoverSecondItemClickListener(item, it ))
                    holder.binding.tvName2.text = data.data.list[it].videoObject.title
                    holder.binding.tvEpisode2.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                2 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(160F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover3)
                    holder.binding.layoutItem3.setOnClickListener( FourCoverThirdItemClickListener(item, it))
                    holder.binding.tvName3.text = data.data.list[it].videoObject.title
                    holder.binding.tvEpisode3.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                3 -> {
                    val imgUrl = ImageUrlUtils(data.data.list[it].videoObject.cover)
                        .resize(ScreenUtils.dpToPx(160F), 0)
                        .quality(75)
                        .build()
                    Glide.with(Utils.getApp().applicationContext)
                        .load(imgUrl)
                        .placeholder(R.mipmap.ws_icon_default_preview)
                        .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                            add(CenterCrop())
                        }))
                        .into(holder.binding.ivCover4)
                    holder.binding.layoutItem4.setOnClickListener( FourCoverFourthItemClickListener(item, it))
                    holder.binding.tvName4.text = data.data.list[it].videoObject.title
                    holder.binding.tvEpisode4.text = data.data.list[it].videoObject.episodeNumber.toString() + "集全"
                }
                else -> {

                }
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FourCoverVH {
        val vh = WsRankTypeFourCoverBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return FourCoverVH(vh)
    }
}

/**
 * Description:推荐标题UI转换
 */
@JvmField
val recommendHeaderDelegate = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHeaderVH>{
    // Binds only the title. A null or empty title keeps whatever text the view already holds.
    override fun onBind(holder: RecommendHeaderVH, position: Int, item: Any?) {
        val data = item as RankRecommendHeaderBean
        data.data?.title?.let {
            if (it.isNotEmpty()){
                holder.binding.tvRankTitle.text = it
            }
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecommendHeaderVH {
        val vh = WsRankTypeRecommendHeaderBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return RecommendHeaderVH(vh)
    }
}

/**
 * Binds one ranked entry row: name, update and score labels, up to two tag chips, the cover, a row
 * click that opens the collection screen, and a favorite control whose state comes from
 * isFavorite.
 */
@JvmField
val recommendItemDelegate = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any,RecommendItemVH> {
    @SuppressLint("SetTextI18n")
    override fun onBind(holder: RecommendItemVH, position: Int, item: Any?) {
        val data = item as CommonRankItemBean
        holder.binding.tvName.text = data.videoObject?.title
        // Both labels are string templates around fixed text; an episodeNumber of 12 and a score
        // of 9.5 are inserted as 12 and 9.5.
        holder.binding.tvUpdate.text = "更新至${data.videoObject?.episodeNumber}集"
        holder.binding.tvScore.text = "${data.videoObject?.score}分"
        // A null size, from null videoObject or tags, hides both tags like an empty list.
        when(data.videoObject?.tags?.size){
            //隐藏自定义标签
            0, null ->{
                // GONE removes both tag layouts from the layout pass, so the row closes up the
                // space they would take.
                holder.binding.layoutTag1.visibility = View.GONE
                holder.binding.layoutTag2.visibility = View.GONE
            }

            //隐藏第二个标签
            1 -> {
                holder.binding.layoutTag1.visibility = View.VISIBLE
                holder.binding.layoutTag2.visibility = View.GONE
                // This branch has exactly one tag, so only tags[0] is read.
                holder.binding.tvTag1.text = data.videoObject.tags[0].tagName
                // The one-tag case uses the only-tag listener; the two-tag case uses the first- and
                // second-tag listeners. Both tag-one listeners send tags[0].
                holder.binding.layoutTag1.setOnClickListener(RecommendItemOnlyTagClickListener(item))
            }
            //显示全部标签
            else ->{
                // Handles two or more tags; only the first two are shown and any further tags are
                // ignored.
                holder.binding.layoutTag1.visibility = View.VISIBLE
                holder.binding.layoutTag2.visibility = View.VISIBLE
                holder.binding.layoutTag1.setOnClickListener(RecommendItemFirstTagClickListener(item))
                holder.binding.layoutTag2.setOnClickListener(RecommendItemSecondTagClickListener(item))
                holder.binding.tvTag1.text = data.videoObject.tags[0].tagName
                holder.binding.tvTag2.text = data.videoObject.tags[1].tagName
            }
        }

        // The cover is requested at 64dp wide in pixels with quality 75, then loaded with the same
        // placeholder and CenterCrop as the slot covers.
        val imgUrl = ImageUrlUtils(data.videoObject.cover)
            .resize(ScreenUtils.dpToPx(64F), 0)
            .quality(75)
            .build()
        Glide.with(Utils.getApp().applicationContext)
            .load(imgUrl)
            .placeholder(R.mipmap.ws_icon_default_preview)
            .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                add(CenterCrop())
            }))
            .into(holder.binding.ivCover)

        //item根布局跳转目录页
        holder.binding.getRoot().setOnClickListener(RecommendItemRootClickListener(item))

        // With isFavorite equal to 0, the add control is shown and wired; any other value shows
        // the favorited layout instead. INVISIBLE keeps each layout's space, so switching between
        // the two does not shift the rest of the row.
        if (data.videoObject.isFavorite == 0){
            holder.binding.layoutAddFavorite.visibility = View.VISIBLE
            holder.binding.layoutFavorited.visibility = View.INVISIBLE
            // The holder is passed in so the listener can swap these same two views after a
            // successful add.
            holder.binding.layoutAddFavorite.setOnClickListener(RecommendItemFavoriteClickListener(item,holder))
        }else{
            holder.binding.layoutAddFavorite.visibility = View.INVISIBLE
            holder.binding.layoutFavorited.visibility = View.VISIBLE
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecommendItemVH {
        val vh = WsRankTypeRecommendItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return RecommendItemVH(vh)
    }
}

/**
 * Shows a titled section whose entries sit in a nested RecyclerView. Each time one of those
 * entries is reported as shown, a show event is sent for it.
 */
@JvmField
val hotDelegate = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HotVH> {

    // Builds the event payload from the entry at position in the wrapper's list. An exception
    // thrown while filling the payload stops the remaining puts, but the event is still recorded
    // with whatever was added so far.
    private fun reportHotItemShow(item: Any, position: Int){
        val pageD = JSONObject()
        try {
            // feed_id is added only when it is non-zero; collection_id, upack and cpack are always
            // attempted.
            if ((item as RankHotWrapperBean).data.list[position].videoObject.feedId != 0) {
                pageD.put("feed_id", item.data.list[position].videoObject.feedId)
            }
            pageD.put("collection_id", item.data.list[position].videoObject.id)
            pageD.put("upack", item.data.list[position].videoObject.upack)
            pageD.put("cpack", item.data.list[position].videoObject.cpack)
        } catch (e: java.lang.Exception) {
        }
        // Records a show event with fixed identifiers and the current time. The feed argument is
        // null when feedId is 0, and otherwise its decimal string; for example, a feedId of 42 is
        // sent as "42".
        NewStat.getInstance().recordShowEvent(
            null,
            "wkr326",
            "wkr32601",
            "wkr3260101",
            if ((item as RankHotWrapperBean).data.list[position].videoObject.feedId == 0) null
            else item.data.list[position].videoObject.feedId.toString(),
            System.currentTimeMillis(),
            pageD
        )
    }

    override fun onBind(holder: HotVH, position: Int, item: Any?) {
        val data = item as RankHotWrapperBean
        data.data?.title?.let {
            if (it.isNotEmpty()){
                holder.binding.tvRankTitle.text = it
            }
        }
        // A new RankHotItemAdapter is created on every bind and given this wrapper's list, so a
        // recycled holder never keeps the previous section's entries.
        holder.binding.recyclerView.adapter = RankHotItemAdapter().apply {
            submitList(data.data.list)
        }

        // setOnScrollListener replaces any listener left by an earlier bind instead of adding
        // another one. The callback's position indexes this wrapper's list.
        holder.binding.recyclerView.setOnScrollListener(RecyclerViewItemShowListener { position ->
            reportHotItemShow(item, position)
        })
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): HotVH {
        val vh = WsRankTypeHotBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        // The snap helper is attached once, when the holder is created, so rebinding the holder
        // never attaches it again.
        GridPagerSnapHelper(3,1).attachToRecyclerView(vh.recyclerView)
        return HotVH(vh)
    }
}

/**
 * These functions return the same shared delegate objects as the fields above, for callers that
 * prefer a function.
 */
fun getFourCoverDelegate() = fourCoverDelegate

fun getSixCoverDelegate() = sixCoverDelegate

fun getHotDelegate() = hotDelegate

fun getRecommendHeaderDelegate() = recommendHeaderDelegate

fun getRecommendItemDelegate() = recommendItemDelegate
