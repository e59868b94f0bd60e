/*
 * Supplies the item types of the search result list as singleton listeners for a
 * BaseMultiItemAdapter: a big and a small book card, a video card with an inline player, and an
 * empty card. Each listener inflates its view binding in onCreate and fills every view in the full
 * onBind. The payload onBind redraws only the part a payload names, so a collect or mute change
 * does not rebind the whole card. Taps on the data cards go to navigateToCollection, which picks a
 * route from the item's type and records a stat path for its search tab. Binding and navigation
 * look up the top activity through Utils rather than using the view's context. CARD_VIDEO forwards
 * playback and attach events to its play listener.
 */
package com.zennora.reader.jinshu.module_search.view

import android.content.Context
import android.graphics.Bitmap
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.report.NewStat
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils
import com.zennora.reader.jinshu.lib_common.utils.LogUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_search.R
import com.zennora.reader.jinshu.module_search.adapter.SearchBookTagAdapter
import com.zennora.reader.jinshu.module_search.adapter.SearchResultTypeAdapter.AdapterPlayListener
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultBean
import com.zennora.reader.jinshu.module_search.data.bean.SearchType
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookBigCardBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultBookSmallCardBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultEmptyBinding
import com.zennora.reader.jinshu.module_search.databinding.SearchResultVideoBinding
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView

/**
 * Binds a search match as a big book card with tags, cover, word count, score, collect state and a
 * detail text clamped to nine lines.
 */
val CARD_BOOK_BIG = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CardBigBookVH> {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself, and
    // attaching it here as well would make that add fail.
    override fun onCreate(context: Context, parent: ViewGroup, position: Int): CardBigBookVH {
        
        val binding = SearchResultBookBigCardBinding.inflate(LayoutInflater.from(context), parent, false)
        
        return CardBigBookVH(binding)
    }

    override fun onBind(holder: CardBigBookVH, position: Int, item: Any?) {
        // The item is cast before the activity check, so only SearchResultBean.Match items may be
        // given this view type, and anything else throws ClassCastException.
        val bean = item as SearchResultBean.Match
        // Binding stops when the current activity is missing, finishing or destroyed, since
        // Glide.with on a destroyed activity throws.
        val activity = Utils.getTopActivity() ?: return
        
        // Returning here leaves every view of the holder as it was for its previous item.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        val onClick = View.OnClickListener {
            navigateToCollection(bean)
        }
        holder?.apply {
            // 绑定点击事件
            viewBinding.root.setOnClickListener(onClick)
            // The tag adapter is always replaced, even with an empty list. This keeps a recycled
            // holder from showing the previous item's tags.
            val tagList = arrayListOf<SearchResultBean.Tag>()
            // The bean's tags are copied into a new list, so the tag adapter never holds the
            // bean's own list.
            if (CollectionUtils.isNotEmpty(bean.tags)) {
                tagList.addAll(bean.tags)
            }
            // A new horizontal layout manager is set on every bind along with the new adapter,
            // replacing whatever the recycled holder had.
            viewBinding.tagRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // Tags share the card's click listener, so tapping a tag also opens the collection.
            val adapter = SearchBookTagAdapter(activity, tagList, onClick)
            viewBinding.tagRecycler.adapter = adapter
            
            // The title comes from collection_intro_name, while the book name below uses
            // collection_name.
            viewBinding.titleTv.text = bean.collection_intro_name
            
            // Calling into() on the same ImageView cancels the load started for this holder's
            // previous item, so a slow earlier cover cannot replace the new one. The placeholder
            // shows until the new cover arrives.
            Glide.with(activity)
                .load(bean.collection_cover)
                .placeholder(R.mipmap.mine_icon_publish_default_long)
                .transform(MultiTransformation<Bitmap>(CenterCrop()))
                .into(viewBinding.iconImage)
            
            viewBinding.bookNameTv.text = bean.collection_name
            // For example, a finished book with 30,000 words shows "完结 · 3万字". Without a positive
            // word count, only the status is shown.
            val finishStr = if (bean.finish == 1) "完结" else "连载"
            val wordCount = bean.ext?.word_count
            if (wordCount != null && wordCount > 0) {
                viewBinding.wordNumTv.text = finishStr + " · " + wordCount.toWanCount() + "万字"
            } else {
                viewBinding.wordNumTv.text = finishStr
            }

            // An empty score clears the text instead of leaving it, so a recycled card never keeps
            // the previous item's score. For example, a score of "8.5" shows "8.5分".
            if (bean.score != ""){
                viewBinding.coreNumTv.text = bean.score + "分"
            } else {
                viewBinding.coreNumTv.text = ""
            }
            // A collected item shows grey "已收藏" and disables the favour button. Otherwise it shows
            // white "加收藏" with the button enabled.
            if (bean.is_collect == 1) {
                viewBinding.collectTv.text = "已收藏"
                viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
                viewBinding.favorLl.isEnabled = false
            } else {
                viewBinding.collectTv.text = "加收藏"
                viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                viewBinding.favorLl.isEnabled = true
            }

            // Audio items show a listener count and the listening badge. All other types show the
            // read count and hide the badge.
            if ("audio" == bean.type) {
                // For example, read_count 1200 shows "1200人在听" here, and "1200阅读人气" for any other
                // type.
                viewBinding.readNumTv.text = bean.read_count.toString() + "人在听"
                viewBinding.tingIv.visibility = View.VISIBLE
                viewBinding.tingBgIv.visibility = View.VISIBLE
            } else {
                // Every type other than "audio", including "novel", gets the reading label. GONE
                // rather than INVISIBLE means the hidden badges take no space in the layout.
                viewBinding.readNumTv.text = bean.read_count.toString() + "阅读人气"
                viewBinding.tingIv.visibility = View.GONE
                viewBinding.tingBgIv.visibility = View.GONE
            }
            // Clamping waits for the first pre-draw, when the layout for the new text exists. The
            // listener is registered before the text is set, so it sees the slogan set just below.
            viewBinding.detailTv.getViewTreeObserver().addOnPreDrawListener(object: ViewTreeObserver.OnPreDrawListener{
                // Returning true lets the current frame go ahead instead of cancelling it.
                override fun onPreDraw(): Boolean {
                    // The listener removes itself first. The setText in clampDetailText would
                    // otherwise trigger another layout and clamp again on every frame.
                    viewBinding.detailTv.getViewTreeObserver().removeOnPreDrawListener(this)
                    // detailCoverView is the see-more view here. clampDetailText sets it visible
                    // or gone on every bind, so a recycled card drops the previous item's state.
                    clampDetailText(viewBinding.detailTv, viewBinding.detailCoverView)
                    return true
                }
            })
            viewBinding.detailTv.text = bean.recommend_slogan
            
        }

    }
    
    override fun onBind(
        holder: CardBigBookVH,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        // Every payload is cast to String, so only string payloads may be sent to this card. Only
        // "PAYLOAD_COLLECT" changes the view, and other strings are ignored.
        payloads.forEach {
            when (it as String) {
                "PAYLOAD_COLLECT" -> {
                    // The cast happens only inside this branch, so an unknown string payload never
                    // touches the item.
                    val bean = item as SearchResultBean.Match
                    if (bean.is_collect == 1) {
                        holder?.viewBinding?.collectTv?.text = "已收藏"
                        holder?.viewBinding?.collectTv?.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
                        holder?.viewBinding?.favorLl?.isEnabled = false
                    } else {
                        holder?.viewBinding?.collectTv?.text = "加收藏"
                        holder?.viewBinding?.collectTv?.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                        holder?.viewBinding?.favorLl?.isEnabled = true
                    }
                }
            }
        }
    }
}

/**
 * Binds a search match as a small book card. Tags are hidden when empty, and there is no clamped
 * detail text.
 */
val CARD_BOOK_SMALL = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CardSmallBookVH> {
    override fun onCreate(context: Context, parent: ViewGroup, position: Int): CardSmallBookVH {
        val binding = SearchResultBookSmallCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardSmallBookVH(binding)
    }
    
    override fun onBind(holder: CardSmallBookVH, position: Int, item: Any?) {
        val activity = Utils.getTopActivity() ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        // As in the big card, only SearchResultBean.Match items may reach this type, and any other
        // item throws at the cast.
        val bean = item as SearchResultBean.Match
        val onClick = View.OnClickListener {
            navigateToCollection(bean)
        }
        // 绑定点击事件
        holder.viewBinding.root.setOnClickListener(onClick)
        // In the small card, the tag list is hidden when there are no tags instead of being bound
        // empty.
        if (CollectionUtils.isNotEmpty(bean.tags)) {
            val tagList = arrayListOf<SearchResultBean.Tag>()
            tagList.addAll(bean.tags)
            // The layout manager and adapter are replaced only when tags exist. An item without
            // tags leaves the old ones in place, hidden.
            holder.viewBinding.tagRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            val adapter = SearchBookTagAdapter(activity, tagList, onClick)
            holder.viewBinding.tagRecycler.adapter = adapter
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden by
            // an earlier item that had no tags.
            holder.viewBinding.tagRecycler.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tagRecycler.visibility = View.GONE
        }
        holder.viewBinding.detailTv.text = bean.recommend_slogan

        if (bean.score != ""){
            holder.viewBinding.scoreNumTv.text = bean.score + "分"
        } else {
            holder.viewBinding.scoreNumTv.text = ""
        }
        holder.viewBinding.bookNameTv.text = bean.collection_name
        Glide.with(activity)
            .load(bean.collection_cover)
            .placeholder(R.mipmap.mine_icon_publish_default_long)
            .transform(MultiTransformation<Bitmap>(CenterCrop()))
            .into(holder.viewBinding.iconImage)

        // The separators are part of the finished label only. For example, this gives "·完结·3万字"
        // but "连载3万字".
        val finishStr = if (bean.finish == 1) "·完结·" else "连载"
        val wordCount = bean.ext?.word_count
        if (wordCount != null && wordCount > 0) {
            holder.viewBinding.wordNumTv.text = finishStr + wordCount.toWanCount() + "万字"
        } else {
            holder.viewBinding.wordNumTv.text = finishStr
        }
        if (bean.is_collect == 1) {
            holder.viewBinding.collectTv.text = "已收藏"
            holder.viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
            holder.viewBinding.favorLl.isEnabled = false
        } else {
            holder.viewBinding.collectTv.text = "加收藏"
            holder.viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.white))
            holder.viewBinding.favorLl.isEnabled = true
        }

        // The small card only toggles the listening badge, because it has no reader count text
        // that depends on the type.
        if ("audio" == bean.type) {
            holder.viewBinding.tingBgIv.visibility = View.VISIBLE
            holder.viewBinding.tingIv.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tingBgIv.visibility = View.GONE
            holder.viewBinding.tingIv.visibility = View.GONE
        }

    }
    
    override fun onBind(
        holder: CardSmallBookVH,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        // Every payload must be a String. Only "PAYLOAD_COLLECT" is handled, and it redraws just
        // the collect state.
        payloads.forEach {
            when (it as String) {
                "PAYLOAD_COLLECT" -> {
                    val bean = item as SearchResultBean.Match
                    if (bean.is_collect == 1) {
                        holder.viewBinding.collectTv.text = "已收藏"
                        holder.viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
                        holder.viewBinding.favorLl.isEnabled = false
                    } else {
                        holder.viewBinding.collectTv.text = "加收藏"
                        holder.viewBinding.collectTv.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                        holder.viewBinding.favorLl.isEnabled = true
                    }
                }
            }
        }
    }
    
}


/**
 * Binds a video match into an inline player and forwards playback events to the play listener.
 */
val CARD_VIDEO = object : VideoItemAdapterListener {
    // A full bind resets the player and gives it a new model. The payload bind below touches only
    // the mute icon or the collect views.
    override fun onBind(holder: CardVideoVH, position: Int, item: Any?) {
        val activity = Utils.getTopActivity() ?: return
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }
        val bean = item as SearchResultBean.Match
        val onClick = View.OnClickListener {
            navigateToCollection(bean)
        }
        // 绑定点击事件
        holder.viewBinding.root.setOnClickListener(onClick)
        // With no play listener set, the voice icon is shown.
        val isAutoPlay = playListener?.isAutoPlay() ?: false
        if (isAutoPlay) {
            holder.viewBinding.videoMuteImage.setImageResource(R.mipmap.search_mute)
        } else {
            holder.viewBinding.videoMuteImage.setImageResource(R.mipmap.search_voice)
        }
        Glide.with(activity)
            .load(bean.collection_cover)
            .placeholder(R.mipmap.mine_icon_publish_default_long)
            .transform(MultiTransformation<Bitmap>(CenterCrop()))
            .into(holder.viewBinding.bookImage)
        // The card's title is feed_name, while the player model's title below uses feed_content.
        holder.viewBinding.titleView.text = bean.feed_name
        // The episode label is filled only for a positive episode count, and cleared otherwise.
        if (bean.feed_number > 0) {
            // For example, feed_number 12 shows "更新至：12集".
            holder.viewBinding.videoStateView.text = "更新至：" + bean.feed_number + "集"
        } else {
            holder.viewBinding.videoStateView.text = ""
        }

        if (bean.is_collect == 1) {
            holder.viewBinding.collectView.text = "已收藏"
            holder.viewBinding.collectView.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
            holder.viewBinding.favorLayout.isEnabled = false
        } else {
            holder.viewBinding.collectView.text = "加收藏"
            holder.viewBinding.collectView.setTextColor(Utils.getApp().resources.getColor(R.color.white))
            holder.viewBinding.favorLayout.isEnabled = true
        }

        val superPlayerView: SuperPlayerView =  holder.viewBinding.videoView
        // The holder is recycled across items, so the player is reset before it is given the new
        // item's model.
        superPlayerView.resetPlayer()
        // The player is set to window mode with its controls hidden, and setKeepScreenOn keeps the
        // screen on while this view is visible.
        superPlayerView.setNeedToPause(true)
        superPlayerView.setAutoFullScreen(false)
        superPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW)
        superPlayerView.windowPlayer.setControlsVisible(false)
        superPlayerView.setKeepScreenOn(true)

        // A new model is built on each bind, so nothing carries over from the recycled holder's
        // last item. Its title comes from feed_content and its cover from collection_cover.
        val playModelSmall = SuperPlayerModel()
        playModelSmall.title = bean.feed_content
        playModelSmall.coverUrl = bean.collection_cover
        // Only the first item gets quality 0. Every other position gets 2.
        if (position == 0) {
            playModelSmall.quality = 0
        } else {
            playModelSmall.quality = 2
        }
        superPlayerView.playWithModel(playModelSmall)
        // The callback is set again on each bind and captures this holder, so the progress text is
        // written to the card that was just bound.
        superPlayerView.setPlayerViewCallback(object : SuperPlayerView.OnSuperPlayerViewCallback {
            // Apart from onPlaying, onPlayProgress and onPlayEnd, these callbacks only log, errors
            // included. Nothing else reaches the play listener or the views.
            override fun onStartFullScreenPlay() {
                LogUtils.d("TagListAdapter", "onStartFullScreenPlay")
            }

            override fun onStopFullScreenPlay() {
                LogUtils.d("TagListAdapter", "onStopFullScreenPlay")
            }

            override fun onClickFloatCloseBtn() {
                LogUtils.d("TagListAdapter", "onClickFloatCloseBtn")
            }

            override fun onClickSmallReturnBtn() {
                LogUtils.d("TagListAdapter", "onClickSmallReturnBtn")
            }

            override fun onStartFloatWindowPlay() {
                LogUtils.d("TagListAdapter", "onStartFloatWindowPlay")
            }

            override fun onPlaying() {
                LogUtils.d("TagListAdapter", "onPlaying")
                // This reports the holder's position when playback starts, which can differ from
                // the bound position if items moved since binding.
                if (playListener != null) playListener!!.onPositionChanged(holder.absoluteAdapterPosition)
            }

            override fun onPause() {
                LogUtils.d("TagListAdapter", "onPause")

            }

            // The arithmetic treats the values as seconds. For example, duration 125 and current
            // 30 leave 95. 95 / 60 = 1 is padded to "01", and 95 % 60 = 35, giving "01:35". 65
            // left gives "01:05", and 700 left gives "11:40", with no padding on the minutes.
            override fun onPlayProgress(current: Long, duration: Long, playable: Long) {
                LogUtils.d("TagListAdapter", "current:$current duration:$duration playable:$playable")
                // 剩余时间，格式为 mm:ss
                val countDownTime: String =
                    "" + (if ((duration - current) / 60 < 10) "0" else "") + ((duration - current) / 60) + ":" + (if ((duration - current) % 60 >= 10) "" else "0") + ((duration - current) % 60)
                holder.viewBinding.videoTimeView.setText(countDownTime)
            }

            override fun onPlayPrepare() {
                LogUtils.d("TagListAdapter", "onPlayPrepare")
            }

            override fun onPlayLoading() {
                LogUtils.d("TagListAdapter", "onPlayLoading")
            }

            override fun onPlayEnd() {
                LogUtils.d("TagListAdapter", "onPlayEnd")
                // The finish is forwarded only when a listener is set. Without one, the end is
                // just logged.
                if (playListener != null) playListener!!.onPlayFinished()
            }

            override fun onError(errorCode: Int) {
                LogUtils.d("TagListAdapter", "onError$errorCode")
            }

        })
    }

    override fun onBind(
        holder: CardVideoVH,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        // Every payload must be a String. "PAYLOAD_MUTE" and "PAYLOAD_COLLECT" each redraw only
        // their own views.
        payloads.forEach {
            when (it as String) {
                "PAYLOAD_MUTE" -> {
                    // Same icon rule as the full bind, so a mute payload refreshes only the icon.
                    val isAutoPlay = playListener?.isAutoPlay() ?: false
                    if (isAutoPlay) {
                        holder.viewBinding.videoMuteImage.setImageResource(R.mipmap.search_mute)
                    } else {
                        holder.viewBinding.videoMuteImage.setImageResource(R.mipmap.search_voice)
                    }
                }

                "PAYLOAD_COLLECT" -> {
                    val bean = item as SearchResultBean.Match
                    if (bean.is_collect == 1) {
                        holder.viewBinding.collectView.text = "已收藏"
                        holder.viewBinding.collectView.setTextColor(Utils.getApp().resources.getColor(R.color.color_999999))
                        holder.viewBinding.favorLayout.isEnabled = false
                    } else {
                        holder.viewBinding.collectView.text = "加收藏"
                        holder.viewBinding.collectView.setTextColor(Utils.getApp().resources.getColor(R.color.white))
                        holder.viewBinding.favorLayout.isEnabled = true
                    }
                }
            }
        }
    }

    // The play listener is held by this shared object, so it stays the last one set until
    // replaced.
    var playListener: AdapterPlayListener? = null
    // Passing null clears the listener. The icon then falls back to the voice image, and no
    // playback or attach events are forwarded.
    override fun setAdapterPlayListener(playListener: AdapterPlayListener?) {
        this.playListener = playListener
    }

    override fun onCreate(context: Context, parent: ViewGroup, position: Int): CardVideoVH {
        val binding = SearchResultVideoBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardVideoVH(binding)
    }

    // Attach and detach are forwarded so the play listener can start and stop players as cards
    // scroll in and out.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if(playListener != null) playListener!!.onHolderPlay(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(playListener != null) playListener!!.onHolderStop(holder)
    }
}


/**
 * The empty-result card has a fixed layout and binds no data.
 */
val CARD_EMPTY = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CardEmptyVH> {

    override fun onCreate(context: Context, parent: ViewGroup, position: Int): CardEmptyVH {
        val binding = SearchResultEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
        return CardEmptyVH(binding)
    }

    override fun onBind(holder: CardEmptyVH, position: Int, item: Any?) {

    }

    override fun onBind(holder: CardEmptyVH, position: Int, item: Any?, payloads: List<Any>) {

    }

}

/**
 * Cuts the detail text to its first nine lines and shows the "see more" view only when it was cut.
 * It needs a laid-out TextView, because getLayout() is read right away. It is called from a
 * pre-draw listener for that reason.
 */
fun clampDetailText(textView: TextView, seeMore: View) {
    // The full text is read before any change, so the cut is taken from the text as it was last
    // set, not from an earlier clamped version.
    val fullText: CharSequence = textView.getText()
    val layout: Layout = textView.getLayout()
    // lineCount counts the wrapped lines as laid out at the current width, not newline characters.
    val lineCount = layout.lineCount
    val maxLines = 9
    // Text with exactly nine lines is also cut. The cut is at the visible end of line index 8, so
    // 12 lines keep only the text up to the end of the ninth line.
    if (lineCount >= maxLines) {
        // 截取文字
        val end = layout.getLineVisibleEnd(maxLines - 1)
        // getLineVisibleEnd gives the offset after the last visible character of line index 8.
        // Trailing whitespace or a line break at the end of the ninth line is therefore left out
        // of the cut.
        val clamped = fullText.subSequence(0, end)
        textView.setText(clamped)
        seeMore.setVisibility(View.VISIBLE)
    } else {
        // Hiding the view in the short case resets a recycled card that showed "see more" for a
        // longer earlier item.
        seeMore.setVisibility(View.GONE)
    }
}

/**
 * Integer division into units of ten thousand, never below 1. For example, 25,000 gives 2, and
 * 8,000 gives 1, so any positive count shows at least "1万字".
 */
fun Int.toWanCount() = (this / 10_000).takeIf { it > 0 } ?: 1

/**
 * Opens the reader, audio player or video collection that matches bean.type, after recording a
 * stat path for the search tab. Any other type does nothing.
 */
fun navigateToCollection(bean: SearchResultBean.Match) {
    // The top activity is fetched at tap time rather than taken from binding, and the tap is
    // dropped when that activity is finishing or destroyed.
    val activity = Utils.getTopActivity() ?: return
    if (activity.isFinishing || activity.isDestroyed) {
        return
    }
    // Without a collection id there is nothing to open.
    if (bean.collection_id == null) return
    // Types are matched as exact strings, and a type outside these three records no stat path
    // either.
    when (bean.type) {
        "novel" -> {
            // Only the default search tab and the tab matching the item's type record a path.
            // Other tabs navigate without recording.
            when(bean.searchType) {
                SearchType.DEFAULT -> NewStat.getInstance().recordBookPath("wkr34501")
                SearchType.NOVEL -> NewStat.getInstance().recordBookPath("wkr34601")
                else -> {}
            }
            // The reader and audio routes both send param_from 9 and the collection id converted
            // with toInt(). The video route converts its ids with toLong().
            ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 9)
                .withInt("book_id", bean.collection_id.toInt()).navigation(activity)
        }
        "audio" -> {
            when(bean.searchType) {
                SearchType.DEFAULT -> NewStat.getInstance().recordBookPath("wkr34501")
                SearchType.AUDIO -> NewStat.getInstance().recordBookPath("wkr34601")
                else -> {}
            }
            ARouter.getInstance().build("/reader/audio/container")
                .withInt("param_from", 9)
                .withInt("book_id", bean.collection_id.toInt()).navigation(activity)
        }
        "video" -> {
            // A missing feed id is sent as 0.
            val feedId = if (bean.feed_id == null) 0L else bean.feed_id.toLong()
            // The DEFAULT tab records the same path string for every type, and the NOVEL and AUDIO
            // tabs share another. VIDEO records its own.
            when(bean.searchType) {
                SearchType.DEFAULT -> NewStat.getInstance().recordBookPath("wkr34501")
                SearchType.VIDEO -> NewStat.getInstance().recordBookPath("wkr34701")
                else -> {}
            }
            // The video route takes feed_id and collection_id as Longs and sends no param_from.
            ARouter.getInstance().build("/ws/collecton/container").withLong("feed_id", feedId)
                .withLong("collection_id", bean.collection_id.toLong()).navigation(activity)
        }
    }


}
