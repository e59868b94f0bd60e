/*
 * Binds two feed row types from a DiscoverItemBean: a single-picture row and a video row. Both
 * listeners follow one flow. onCreate inflates the row binding into a holder. onBind hides the
 * follow button; fills the text, counts, avatar, tags and optional book block; and installs
 * listeners that capture the bean and the holder. Like and collect taps pick a request from the
 * current flag and change the bean and views only in the success callbacks, so the bean is what
 * the next bind shows. The picture row opens its image in BigImageHelper, and the video row hands
 * its first short video to videoH.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_common.view.BigImageHelper
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicHBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoBinding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/** Picture feed adapter. */
val picHAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, PicHVH> {
    // pos is the tag's index, captured at bind time. The name at that index in mTagBeans is passed
    // to openSearch.
    private fun onTagClick(item: Any, pos: Int, view: View) {
        val tagName: String = (item as DiscoverItemBean).mTagBeans[pos].tagName
        openSearch(tagName)
    }

    // Opens the feedback popup on the current top activity for this item.
    private fun onContentClick(item: Any, view: View) {
        showFeedbackPop(Utils.getTopActivity(), item as DiscoverItemBean)
    }

    // Opens the first picture of the item in the big image viewer.
    private fun onPictureClick(item: Any, view: View) {
        // A missing picture yields a one-element list holding null. The viewer always opens at
        // index 0.
        val imageUrl = (item as DiscoverItemBean).mPictureTextBean?.mPictureBean?.firstOrNull()?.imageUrl
        // mutableListOf wraps the single URL, so the viewer always gets a list with exactly one
        // entry.
        BigImageHelper.getInstance().showPreview(Utils.getTopActivity(), mutableListOf(imageUrl), 0)
    }

    // The row is inflated with the parent but with attachToRoot false, which leaves attaching it
    // to the RecyclerView.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PicHVH {
        return PicHVH(
            DiscoverpageFollowTypePicHBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    // Every item bound here must be a DiscoverItemBean, because the cast below throws on any other
    // type.
    override fun onBind(holder: PicHVH, position: Int, item: Any?) {
        // The follow button is hidden for every item in this feed.
        holder.binding.btnFollow.visibility = View.GONE
        val data = item as DiscoverItemBean
        // Listeners are reassigned on every bind, so a recycled holder drops the ones that
        // captured the earlier item. The favor and star listeners also pass the holder for the
        // result callbacks.
        holder.binding.moreButton.setOnClickListener {
            onContentClick(data, it)
        }

        holder.binding.favorButton.setOnClickListener {
            onLikeClick(data, holder, it)
        }

        holder.binding.starButton.setOnClickListener {
            onCollectClick(data, holder, it)
        }

        // An empty content string hides the text view instead of showing a blank line.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = data.content
        }
        holder.binding.userName.text = data.nickname
        // The application context is used, so the request is not tied to an activity's lifecycle.
        // Avatars are center-cropped and then rounded with a 20dp radius.
        Glide.with(Utils.getApp().applicationContext)
            .load(data.avatar).placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    mutableListOf(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20f))
                    )
                )
            )
            .into(holder.binding.avatar)


        // Only the value 1 counts as liked or collected. Any other value shows the button as
        // unselected.
        holder.binding.favorButton.isSelected = data.isLike == 1
        holder.binding.starButton.isSelected = data.isCollect == 1

        // Counts are formatted with a key for each kind, the same way the success callbacks
        // reformat them after a change.
        holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // An empty title hides mainTitle. VISIBLE is set explicitly, so a row that was hidden for
        // an earlier item shows again.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = data.title
        }

        // When there are no tags, the whole tag row is hidden.
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // The holder is reused across items, so tags from the previous item are removed before
            // new ones are added.
            holder.binding.tagsHolderInner.removeAllViews()
            // indices walks mTagBeans in order and addView appends, so tags appear from start to
            // end in list order.
            for (i in data.mTagBeans.indices) {
                val binding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner, false
                )
                val root = binding.root
                // The !! requires the tag layout to contain real_tag. Otherwise binding throws
                // NullPointerException.
                root.findViewById<TextView>(R.id.real_tag)!!.text = data.mTagBeans[i].tagName
                // Each click listener keeps its own index into mTagBeans, so a click opens a
                // search for that tag's name.
                root.setOnClickListener {
                    onTagClick(data, i, it)
                }
                // Only tags after the first get a 6dp start margin, so the first tag sits flush
                // with the row's start.
                if (i != 0) {
                    // This cast holds only while tagsHolderInner is a LinearLayout. Inflating with
                    // that parent and attachToRoot false makes layoutParams come from it.
                    val layoutParams = root.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsHolderInner.addView(root)
            }
        }

        // The URL is null when there is no picture list or it is empty. Only the first picture is
        // shown.
        Glide.with(Utils.getApp().applicationContext)
            .load(data.mPictureTextBean?.mPictureBean?.firstOrNull()?.imageUrl).transform(
                MultiTransformation(
                    mutableListOf(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(6f))
                    )
                )
            ).into(holder.binding.picH)
        // A tap on picH previews the same first-picture URL that was loaded into it.
        holder.binding.picH.setOnClickListener {
            onPictureClick(data, it)
        }

        // The book widget is hidden first so a reused holder never keeps the previous item's book.
        // It is shown again only when mAdBookBean is present.
        holder.binding.bookWidget.visibility = View.GONE
        // This null check guards the three !! reads below, each of which reads mAdBookBean again.
        if (data.mAdBookBean != null) {
            holder.binding.bookWidget.visibility = View.VISIBLE
            // The cover is center-cropped and rounded at 4dp, against 6dp for picH and 20dp for
            // the avatar.
            Glide.with(Utils.getApp().applicationContext)
                .load(data.mAdBookBean!!.bookCover).transform(
                    MultiTransformation(
                        mutableListOf(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(4f))
                        )
                    )
                ).into(holder.binding.picChapterBottom)
            holder.binding.bookTitleBottom.text = data.mAdBookBean!!.title
            holder.binding.bookDescriptionBottom.text = data.mAdBookBean!!.description
        }
    }

    private fun onLikeClick(item: DiscoverItemBean, holder: PicHVH, view: View) {
        // The current isLike flag picks which request is sent. The view changes only in the
        // callback, after the server reports success.
        if (item.isLike == 0) {
            // feedId and userId are sent as strings. The callback receives the holder and bean
            // captured at tap time.
            DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) {
                onLikeSuccess(holder, item, it)
            }
        } else {
            // Any isLike other than 0 sends unlike.
            DiscoverActionRepository.getInstance().unlike(item.feedId.toString(), item.userId.toString()) {
                onUnlikeSuccess(holder, item, it)
            }
        }
    }

    // On success the local flag and count are changed by exactly one instead of being reloaded.
    // For example, 41 likes becomes 42 and is reformatted through NumFormatUtils.
    private fun onLikeSuccess(holder: PicHVH, item: DiscoverItemBean, result: DataResult<*>) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = true
            item.isLike = 1
            item.likeCount += 1
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // The reverse of onLikeSuccess: the flag is cleared and the count drops by one, but only when
    // the request succeeded.
    private fun onUnlikeSuccess(
        holder: PicHVH,
        item: DiscoverItemBean,
        result: DataResult<*>
    ) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = false
            item.isLike = 0
            // For example, 42 likes become 41, and favorCount is reformatted from the new value.
            item.likeCount -= 1
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // The current isCollect flag picks the request. The star state and count change only after a
    // successful response.
    private fun onCollectClick(item: DiscoverItemBean, holder: PicHVH, view: View) {
        if (item.isCollect == 0) {
            // Collect uses the same string ids as like. Any isCollect other than 0 takes the
            // uncollect branch.
            DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) {
                onCollectSuccess(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                item.feedId.toString(),
                item.userId.toString()
            ) {
                onUncollectSuccess(holder, item, it)
            }
        }
    }

    // Marks the item collected and adds one to collectCount. The bean is changed as well as the
    // view, so a later rebind shows the same state.
    private fun onCollectSuccess(holder: PicHVH, item: DiscoverItemBean, result: DataResult<*>) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = true
            item.isCollect = 1
            // For example, 7 collects become 8 before starCount is reformatted.
            item.collectCount += 1
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // Clears the collected flag and subtracts one from collectCount, but only on success.
    private fun onUncollectSuccess(
        holder: PicHVH,
        item: DiscoverItemBean,
        result: DataResult<*>
    ) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = false
            item.isCollect = 0
            // For example, 8 collects become 7 before starCount is reformatted.
            item.collectCount -= 1
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }
}

/** Picture-video feed adapter. */
val picVideoAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VideoVH> {
    // Opens the feedback popup on the top activity for this item.
    private fun onContentClick(item: Any, view: View) {
        showFeedbackPop(Utils.getTopActivity(), item as DiscoverItemBean)
    }

    // Searches for the tag at index pos. The index comes from the tag's position when the row was
    // built.
    private fun onTagClick(item: Any, pos: Int, view: View) {
        val tagName: String = (item as DiscoverItemBean).mTagBeans[pos].tagName
        openSearch(tagName)
    }

    // Same inflation as the picture row, but with the video row layout.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VideoVH {
        return VideoVH(
            DiscoverpageFollowTypePicVideoBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    // The cast below means any item that is not a DiscoverItemBean throws here.
    override fun onBind(holder: VideoVH, position: Int, item: Any?) {
        // The video row also hides the follow button on every bind, before anything else is
        // filled.
        holder.binding.btnFollow.visibility = View.GONE
        val data = item as DiscoverItemBean
        // Wiring matches the picture row: more opens feedback, and favor and star pass the holder
        // for the callbacks. Reassigning on each bind replaces the listeners of a reused row.
        holder.binding.moreButton.setOnClickListener {
            onContentClick(data, it)
        }

        holder.binding.favorButton.setOnClickListener {
            onLikeClick(data, holder, it)
        }

        holder.binding.starButton.setOnClickListener {
            onCollectClick(data, holder, it)
        }

        // Empty content hides mainText. Otherwise it is shown and filled, which undoes an earlier
        // hide on a reused row.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = data.content
        }
        holder.binding.userName.text = data.nickname
        // The avatar load matches the picture row: application context, default avatar
        // placeholder, center crop, then 20dp corners.
        Glide.with(Utils.getApp().applicationContext)
            .load(data.avatar).placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    mutableListOf(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20f))
                    )
                )
            )
            .into(holder.binding.avatar)


        // Only the value 1 marks a button as selected. Any other value shows it unselected.
        holder.binding.favorButton.isSelected = data.isLike == 1
        holder.binding.starButton.isSelected = data.isCollect == 1

        // Counts and publish time use the same formatters as the picture row and the success
        // callbacks below.
        holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // An empty title hides mainTitle, and a non-empty one sets VISIBLE again for reused rows.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = data.title
        }

        // When there are no tags, the tag row is hidden.
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Tag views from a previously bound item are cleared before rebuilding.
            holder.binding.tagsHolderInner.removeAllViews()
            for (i in data.mTagBeans.indices) {
                val binding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner, false
                )
                val root = binding.root
                // The !! requires real_tag in the tag layout, or binding throws
                // NullPointerException.
                root.findViewById<TextView>(R.id.real_tag)!!.text = data.mTagBeans[i].tagName
                // Each listener keeps its own index into mTagBeans.
                root.setOnClickListener {
                    onTagClick(data, i, it)
                }
                // Only tags after the first get a 6dp start margin.
                if (i != 0) {
                    // This cast requires tagsHolderInner to be a LinearLayout.
                    val layoutParams = root.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6f)
                }
                // addView appends, so tags keep the order of mTagBeans.
                holder.binding.tagsHolderInner.addView(root)
            }
        }

        // A null mVideoBean skips the player setup entirely and leaves videoH as the reused row
        // last had it.
        val videoBean = data.mVideoBean
        if (videoBean != null) {
            // video
            val shortVideoBean = videoBean.mShortVideoBean
            // Only the first short video is used. The video is not set again while videoH is
            // activated, so a rebind does not replace what the view currently holds. A null or
            // empty list leaves the view untouched.
            if (shortVideoBean != null && shortVideoBean.isNotEmpty() && !holder.binding.videoH.isActivated) {
                // Both the URL and the cover come from element 0. Any later short videos in the
                // list are not read here.
                val videoUrl = shortVideoBean[0].videoUrl
                val videoCover = shortVideoBean[0].videoCover
                holder.binding.videoH.setupPlayer(videoUrl, videoCover)
            }
        }
        // The book widget is reset to hidden so a reused holder cannot show the previous item's
        // book.
        holder.binding.bookWidget.visibility = View.GONE
        // This null check guards the !! reads below, each of which reads mAdBookBean again.
        if (data.mAdBookBean != null) {
            holder.binding.bookWidget.visibility = View.VISIBLE
            // The book cover gets the same 4dp rounded crop as in the picture row.
            Glide.with(Utils.getApp().applicationContext)
                .load(data.mAdBookBean!!.bookCover).transform(
                    MultiTransformation(
                        mutableListOf(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(4f))
                        )
                    )
                ).into(holder.binding.picChapterBottom)
            holder.binding.bookTitleBottom.text = data.mAdBookBean!!.title
            holder.binding.bookDescriptionBottom.text = data.mAdBookBean!!.description
        }
    }

    // The current isLike flag picks the request. The view is updated only in the success callback.
    private fun onLikeClick(item: DiscoverItemBean, holder: VideoVH, view: View) {
        // feedId and userId are sent as strings. The callback gets the holder and bean captured at
        // tap time.
        if (item.isLike == 0) {
            DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) {
                onLikeSuccess(holder, item, it)
            }
        } else {
            // Any isLike other than 0 sends unlike.
            DiscoverActionRepository.getInstance().unlike(item.feedId.toString(), item.userId.toString()) {
                onUnlikeSuccess(holder, item, it)
            }
        }
    }

    // On success the bean and the button are both marked liked and the count rises by one, for
    // example from 9 to 10.
    private fun onLikeSuccess(holder: VideoVH, item: DiscoverItemBean, result: DataResult<*>) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = true
            item.isLike = 1
            // The bean is changed along with the button, so a later rebind of this row reads the
            // new state.
            item.likeCount += 1
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // On success the liked flag is cleared and likeCount drops by one.
    private fun onUnlikeSuccess(
        holder: VideoVH,
        item: DiscoverItemBean,
        result: DataResult<*>
    ) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = false
            item.isLike = 0
            // For example, 10 likes become 9, and favorCount is reformatted from the new value.
            item.likeCount -= 1
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // The current isCollect flag chooses which request is sent.
    private fun onCollectClick(item: DiscoverItemBean, holder: VideoVH, view: View) {
        if (item.isCollect == 0) {
            // Same ids as the like request. Any isCollect other than 0 takes the uncollect branch.
            DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) {
                onCollectSuccess(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                item.feedId.toString(),
                item.userId.toString()
            ) {
                onUncollectSuccess(holder, item, it)
            }
        }
    }

    // On success the item is marked collected and collectCount rises by one.
    private fun onCollectSuccess(holder: VideoVH, item: DiscoverItemBean, result: DataResult<*>) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = true
            item.isCollect = 1
            // For example, 3 collects become 4 before starCount is reformatted.
            item.collectCount += 1
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // On success the collected flag is cleared and collectCount drops by one.
    private fun onUncollectSuccess(
        holder: VideoVH,
        item: DiscoverItemBean,
        result: DataResult<*>
    ) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = false
            item.isCollect = 0
            // For example, 4 collects become 3 before starCount is reformatted.
            item.collectCount -= 1
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }
}
