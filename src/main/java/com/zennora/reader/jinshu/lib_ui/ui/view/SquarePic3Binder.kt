/*
 * Supplies the listener that builds and fills the three-picture feed card for a multi-type
 * RecyclerView adapter. onCreate inflates the card into a Pic3VH. onBind copies one
 * DiscoverItemBean into the card and wires each clickable view to a named handler on the same
 * object. The like and collect handlers pick the request from the bean's current flag and pass the
 * repository callback to a matching result handler. On success, that handler updates the bean's
 * flag and count and the holder's button and text together. Picture taps open a preview of all the
 * item's pictures at the tapped index, and a badge shows how many pictures lie beyond the three
 * thumbnails.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.app.Activity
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
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic3Binding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * A single top-level object with no fields, so one instance can serve every holder. The click
 * lambdas set in onBind call the handler functions declared further down on this same object.
 */
val pic3Adapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Pic3VH> {
    // Inflation passes parent with attachToRoot false. RecyclerView attaches the root itself, and
    // the root still receives layout params derived from parent.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Pic3VH {
        return Pic3VH(
            DiscoverpageFollowTypePic3Binding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    // Binds one three-picture feed item. Every view that is shown or hidden depends on the item,
    // so both branches set visibility. This keeps a recycled holder from keeping the previous
    // item's state.
    override fun onBind(holder: Pic3VH, position: Int, item: Any?) {
        // The cast fails with ClassCastException for any other item type. The handlers below
        // receive the original item and cast it again themselves.
        val bean: DiscoverItemBean = item as DiscoverItemBean
        // Each bind replaces the listeners, so every lambda captures only the item and holder of
        // the current bind.
        holder.binding.moreBtn.setOnClickListener {
            onContentClick(item, it)
        }
        holder.binding.favorButton.setOnClickListener {
            onLikeClick(item, holder, it)
        }
        holder.binding.starButton.setOnClickListener {
            onCollectClick(item, holder, it)
        }
        // An empty content string hides the text view instead of leaving a blank line. The title
        // below follows the same rule.
        if (bean.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = bean.content
        }
        // The nickname is written on every bind with no emptiness check, unlike content and title.
        holder.binding.userName.text = bean.nickname
        // Only isFollow equal to 1 counts as followed. Any other value shows the follow button.
        if (bean.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }

        // Images load through the application context, not the view's context. Each image is
        // center-cropped before its corners are rounded, so the corners apply to the visible crop.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(20f))
                )
            )
            .into(holder.binding.avatar)
        // Only the value 1 marks like or collect as selected. The tapped handlers treat 0 as the
        // not-yet-done state.
        holder.binding.favorButton.isSelected = bean.isLike == 1
        holder.binding.starButton.isSelected = bean.isCollect == 1
        // Counts are read from the bean each time, so values written by the result handlers below
        // are shown again after the holder is rebound.
        holder.binding.favorCount.text = NumFormatUtils.format(bean.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(bean.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(bean.collectCount, "collect")
        // createTime is passed to TimeUtil.formatTime as stored, and that helper decides the
        // displayed form.
        holder.binding.publishTime.text = TimeUtil.formatTime(bean.createTime)
        if (bean.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = bean.title
        }
        if (bean.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // The container is cleared before tags are added. Without this, a recycled holder
            // would add the new tags after the old ones.
            holder.binding.tagsHolderInner.removeAllViews()
            // 0..<size covers every index of mTagBeans exactly once, and each chip's listener
            // keeps its own i.
            for (i in 0..<bean.mTagBeans.size) {
                val binding: DiscoverpageFollowTagBinding =
                    DiscoverpageFollowTagBinding.inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsHolderInner,
                        false
                    )
                // The !! makes the bind fail at once if the tag layout has no view with id
                // real_tag.
                binding.root.findViewById<TextView>(R.id.real_tag)!!.text = bean.mTagBeans[i].tagName
                binding.root.setOnClickListener {
                    // The click captures the index i rather than the tag name. onTagClick reads
                    // the name again from the same item at that index.
                    onTagClick(item, i, it)
                }
                // Only tags after the first get a 6dp start margin. The row starts flush, and each
                // later tag is spaced from the one before it.
                if (i != 0) {
                    (binding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                        ScreenUtils.dpToPx(6f)
                }
                // Chips are added in list order, so the row shows the tags in the order of
                // mTagBeans.
                holder.binding.tagsHolderInner.addView(binding.root)
            }
        }

        // takeIf gives null when the entry at index 0 is null, and Glide then receives a null
        // model for pic31. The check itself reads it[0], so index 0 must exist in the list. The
        // two loads that follow use the same pattern with indexes 1 and 2.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.mPictureTextBean?.mPictureBean?.takeIf { it[0] != null }?.get(0)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.pic31)
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.mPictureTextBean?.mPictureBean?.takeIf { it[1] != null }?.get(1)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.pic32)
        // The third thumbnail reads index 2 of the picture list, with the same null handling as
        // the first two.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.mPictureTextBean?.mPictureBean?.takeIf { it[2] != null }?.get(2)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.pic33)
        // Shows how many pictures are beyond the three thumbnails. For example, with 5 pictures
        // the badge reads 2. With 3 or fewer the badge is hidden.
        bean.mPictureTextBean?.mPictureBean?.let {
            if (it.size > 3) {
                holder.binding.morePicText.visibility = View.VISIBLE
                // Because this branch needs size above 3, the number shown is always at least 1.
                // With 4 pictures the badge reads 1.
                holder.binding.morePicNumber.text = (it.size - 3).toString()
            } else {
                holder.binding.morePicText.visibility = View.GONE
            }
        }

        // Each thumbnail gets its own handler, and the handlers differ only in the start index
        // they pass to the preview.
        holder.binding.pic31.setOnClickListener {
            onFirstPictureClick(item, it)
        }
        holder.binding.pic32.setOnClickListener {
            onSecondPictureClick(item, it)
        }
        holder.binding.pic33.setOnClickListener {
            onThirdPictureClick(item, it)
        }
        // The ad book block is hidden first and shown again only when the item has an ad book. A
        // recycled holder therefore never shows a stale book.
        holder.binding.bookWidget.visibility = View.GONE
        // let runs only for a non-null mAdBookBean and binds it once as it. The cover, title and
        // description therefore all come from the same book bean.
        bean.mAdBookBean?.let {
            holder.binding.bookWidget.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(it.bookCover)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(4f))
                    )
                )
                .into(holder.binding.picChapterBottom)
            holder.binding.bookTitleBottom.text = it.title
            holder.binding.bookDescriptionBottom.text = it.description
        }
    }

    // The feedback popup is attached to the current top activity rather than to the clicked view.
    fun onContentClick(item: Any, view: View) {
        // The top activity is looked up at tap time, so the popup appears on whichever activity is
        // on top at that moment.
        val topActivity: Activity = Utils.getTopActivity()
        showFeedbackPop(topActivity, item as DiscoverItemBean)
    }

    // The request depends on isLike. When isLike is 0, like is sent and its result goes to
    // onLikeResult. Otherwise unlike is sent and its result goes to onUnlikeResult.
    fun onLikeClick(item: Any, holder: Pic3VH, view: View?) {
        val itemBean: DiscoverItemBean = item as DiscoverItemBean
        // Only isLike equal to 0 sends like. Any other value, not just 1, sends unlike.
        if (itemBean.isLike == 0) {
            // feedId and userId are converted to strings before the request is sent.
            DiscoverActionRepository.getInstance().like(
                itemBean.feedId.toString(), itemBean.userId.toString()
            ) { result: DataResult<String> ->
                onLikeResult(holder, item, result)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                itemBean.feedId.toString(), itemBean.userId.toString()
            ) { result: DataResult<String> ->
                onUnlikeResult(holder, item, result)
            }
        }
    }

    // The selected state, isLike and likeCount change only after the request succeeds. On failure
    // the item and the views stay unchanged. The holder passed in is the one bound when the click
    // happened.
    fun onLikeResult(holder: Pic3VH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = true
            val item = item as DiscoverItemBean
            item.isLike = 1
            // The count rises by exactly one per successful like, so 41 becomes 42, and later
            // binds of this bean show 42.
            item.likeCount++
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // On success, this mirrors onLikeResult: it clears the selection, sets isLike to 0 and lowers
    // likeCount by one.
    fun onUnlikeResult(holder: Pic3VH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess) {
            holder.binding.favorButton.isSelected = false
            val item = item as DiscoverItemBean
            item.isLike = 0
            // The reverse of onLikeResult: 42 returns to 41 after a successful unlike.
            item.likeCount--
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // The request depends on isCollect. When isCollect is 0, collect is sent and its result
    // goes to onCollectResult. Otherwise uncollect is sent and its result goes to
    // onUncollectResult.
    fun onCollectClick(item: Any, holder: Pic3VH, view: View?) {
        val itemBean: DiscoverItemBean = item as DiscoverItemBean
        // Only isCollect equal to 0 sends collect. Any other value sends uncollect.
        if (itemBean.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                itemBean.feedId.toString(), itemBean.userId.toString()
            ) { result: DataResult<String> ->
                onCollectResult(holder, item, result)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                itemBean.feedId.toString(), itemBean.userId.toString()
            ) { result: DataResult<String> ->
                onUncollectResult(holder, item, result)
            }
        }
    }

    // On success, sets collectView selected, sets isCollect to 1 and raises collectCount by one.
    // Nothing changes on failure.
    fun onCollectResult(holder: Pic3VH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = true
            val item = item as DiscoverItemBean
            item.isCollect = 1
            // A successful collect raises the count by one, so 7 becomes 8, and the next bind
            // reads the same value from the bean.
            item.collectCount++
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // On success, clears the collect selection, sets isCollect to 0 and lowers collectCount by
    // one.
    fun onUncollectResult(holder: Pic3VH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess) {
            holder.binding.starButton.isSelected = false
            val item = item as DiscoverItemBean
            item.isCollect = 0
            // A successful uncollect lowers the count by one, so 8 returns to 7.
            item.collectCount--
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // Looks up the tag name at tap time, using the index captured during bind, then opens search
    // with that name. position must still be a valid index of mTagBeans when the tap happens.
    fun onTagClick(item: Any, position: Int, view: View?) {
        val tagName: String = (item as DiscoverItemBean).mTagBeans[position].tagName
        openSearch(tagName)
    }

    // Opens the preview with the URLs of every picture on the item, starting at index 0. The
    // second and third thumbnails pass 1 and 2, so the preview opens on the picture that was
    // tapped.
    fun onFirstPictureClick(item: Any, view: View?) {
        // Every picture bean is mapped through SquarePic3FirstPreviewUrl and collected into a
        // list. If mPictureTextBean or mPictureBean is null, the whole list argument is null.
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(), (item as DiscoverItemBean).mPictureTextBean
                ?.mPictureBean?.asSequence()?.map(SquarePic3FirstPreviewUrl)?.toList(), 0
        )
    }

    fun onSecondPictureClick(item: Any, view: View?) {
        // Builds the same kind of list through SquarePic3SecondPreviewUrl and starts the preview
        // at index 1.
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(), (item as DiscoverItemBean).mPictureTextBean
                ?.mPictureBean?.asSequence()?.map(SquarePic3SecondPreviewUrl)?.toList(), 1
        )
    }

    fun onThirdPictureClick(item: Any, view: View?) {
        // Builds the list through SquarePic3ThirdPreviewUrl and starts the preview at index 2, the
        // third thumbnail.
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(), (item as DiscoverItemBean).mPictureTextBean
                ?.mPictureBean?.asSequence()?.map(SquarePic3ThirdPreviewUrl)?.toList(), 2
        )
    }
}
