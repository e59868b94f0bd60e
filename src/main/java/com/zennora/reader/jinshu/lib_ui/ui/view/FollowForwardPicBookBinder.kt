/*
 * Supplies the multi-item adapter listener for forwarded posts that carry shared pictures and a
 * book card. onBind fills a ForwardPicBookVH from a DiscoverItemBean and routes taps to this
 * object's own handlers. onContentClick opens the feedback popup, and onTagClick searches by tag
 * name. onLikeClick and onCollectClick send a repository request whose callback goes to the
 * matching success method. Those success methods change the bean and the holder together, so the
 * bean remains the source that a later bind reads from.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.span.LinkMovementMethodOverride
import com.zennora.reader.jinshu.lib_ui.ui.span.NoneRecordClickSpan
import com.zennora.reader.jinshu.lib_ui.ui.span.RecordClickSpan
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

// Binds forward picture-book feed items and handles their clicks.
val followForwardPicBookAdapter = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicBookVH> {

    // Builds a fresh holder from the forward picture-book layout. Nothing item-specific is set
    // here, because onBind supplies all the data.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ForwardPicBookVH {
        val inflater = LayoutInflater.from(context)
        val binding = DiscoverpageFollowTypeForwardPicBookBinding.inflate(inflater, parent, false)
        return ForwardPicBookVH(binding)
    }

    // Listeners, texts, images and visibilities are all set on each call, because the same holder
    // is bound to many items in turn.
    override fun onBind(holder: ForwardPicBookVH, position: Int, item: Any?) {
        // This tag view is hidden for every item of this type.
        holder.binding.tvTag.visibility = View.GONE

        // Every item bound by this listener is taken to be a DiscoverItemBean; any other type
        // throws ClassCastException.
        val bean = item as DiscoverItemBean
        // The handlers receive the raw item rather than bean, and each one casts it again itself.
        holder.binding.clContent.setOnClickListener { view ->
            onContentClick(item, view)
        }
        // The like handler also receives the holder, so its callback can update this row's views.
        holder.binding.llLike.setOnClickListener { view ->
            onLikeClick(item, holder, view)
        }
        holder.binding.llCollect.setOnClickListener { view ->
            onCollectClick(item, holder, view)
        }

        // tvContent and clTag are hidden for empty data and shown again otherwise, so a
        // recycled holder that once hid them does not keep them hidden.
        if(bean.content.isEmpty()) {
            holder.binding.tvContent.visibility = View.GONE
        } else {
            holder.binding.tvContent.visibility = View.VISIBLE
            holder.binding.tvContent.setText(bean.content)
        }
        holder.binding.tvNickName.setText(bean.nickname)
        // The application context is used so the load does not depend on the activity's lifecycle.
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(20f))
                )
            )
            .into(holder.binding.ivAvatar)
        // Selection is derived from the flags on every bind, and only a value of 1 counts as
        // selected.
        holder.binding.llLike.setSelected(bean.isLike == 1)
        holder.binding.llCollect.setSelected(bean.isCollect == 1)
        // Counts are re-read from the bean. The success handlers below update the bean, so a
        // rebind shows the same numbers.
        holder.binding.tvLikeCount.setText(NumFormatUtils.format(bean.likeCount, "like"))
        holder.binding.tvCommentCount.setText(NumFormatUtils.format(bean.commentCount, "comment"))
        holder.binding.tvCollectCount.setText(NumFormatUtils.format(bean.collectCount, "collect"))
        // createTime is passed to TimeUtil.formatTime for display.
        holder.binding.tvTimeDesc.setText(TimeUtil.formatTime(bean.createTime))
        if(bean.mTagBeans.isEmpty()) {
            holder.binding.clTag.visibility = View.GONE
        } else {
            holder.binding.clTag.visibility = View.VISIBLE
            // Old tag views are removed first, because holders are reused and would otherwise pile
            // up tags from earlier items.
            holder.binding.llTagLayout.removeAllViews()
            // One tag view is created per entry in mTagBeans and added in list order.
            for (index in 0 until bean.mTagBeans.size) {
                // Inflating with the parent and attachToRoot false gives the root
                // LinearLayout.LayoutParams, which the cast below relies on.
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.llTagLayout, false
                )
                // The !! makes a tag layout without real_tag fail at once with a
                // NullPointerException.
                tagBinding.root.findViewById<TextView>(R.id.real_tag)!!.setText(bean.mTagBeans.get(index).tagName)
                // The index is captured per tag, so a click searches for the tag at that index in
                // the bean's mTagBeans.
                tagBinding.root.setOnClickListener { view ->
                    onTagClick(item, index, view)
                }
                // Only tags after the first get a 6dp start margin, so the first tag stays flush
                // with the start of the row.
                if (index != 0) {
                    val layoutParams = tagBinding.root.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6.0f)
                }

                // The view is added after its margin is set, so it is laid out with the 6dp gap on
                // the first pass.
                holder.binding.llTagLayout.addView(tagBinding.root)
            }
        }

        // The text is cleared before the two spans are appended. Without this, each rebind would
        // add another name and content to the old text.
        holder.binding.tvShareNickNameContent.setOnTouchListener(LinkMovementMethodOverride())
        holder.binding.tvShareNickNameContent.text = ""
        // LinkMovementMethod lets the click spans appended below react to taps.
        holder.binding.tvShareNickNameContent.movementMethod = LinkMovementMethod.getInstance()
        // The name span covers "@" plus the nickname and takes userId. The content span covers the
        // full-width colon plus the content and takes feedId and userId, so each part of the line
        // opens its own target.
        val nicknameText = "@" + bean.share.nickname
        // For a nickname of "reader" the text is "@reader", and the span covers indices 0 to 7.
        val nicknameSpannable = SpannableString(nicknameText)
        val nicknameClickSpan = RecordClickSpan(bean.share.userId)
        nicknameSpannable.setSpan(nicknameClickSpan, 0, nicknameText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Even with empty shared content this string holds the full-width colon, so its span is at
        // least one character long.
        val sharedContentText = "：" + bean.share.content
        val sharedContentSpannable = SpannableString(sharedContentText)
        val sharedContentClickSpan = NoneRecordClickSpan(bean.share.feedId, bean.share.userId)
        sharedContentSpannable.setSpan(sharedContentClickSpan, 0, sharedContentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Appending in this order gives "@reader：text", with the nickname span first.
        holder.binding.tvShareNickNameContent.append(nicknameSpannable)
        holder.binding.tvShareNickNameContent.append(sharedContentSpannable)
        // Unlike the second and third pictures, this view's visibility is never set here, so it is
        // not hidden when the item has no shared picture.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.share.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.ivSharePic)

        // A missing mPictureTextBean or picture list counts as no pictures, and the load above
        // tolerates an empty list. These views are hidden when there is no picture for them, so a
        // recycled holder does not keep a second or third picture from an earlier item.
        if((bean.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 1) {
            // A size above 1 guarantees that index 1 exists for get(1).
            holder.binding.ivShareSecondPic.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.share.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(6f))
                    )
                )
                .into(holder.binding.ivShareSecondPic)
        } else {
            holder.binding.ivShareSecondPic.visibility = View.GONE
        }

        if((bean.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 2) {
            // This view is shown only with three or more pictures. Pictures after the third are
            // never displayed.
            holder.binding.ivShareThirdPic.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.share.mPictureTextBean?.mPictureBean?.get(2)?.imageUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(6f))
                    )
                )
                .into(holder.binding.ivShareThirdPic)
        } else {
            holder.binding.ivShareThirdPic.visibility = View.GONE
        }
        // With no ad book, the cover and texts are cleared, so a recycled holder does not
        // show the book from an earlier item.
        if(bean.share.mAdBookBean != null) {
            // The cover gets 4dp corners, smaller than the 6dp of the shared pictures and the 20dp
            // of the avatar.
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.share.mAdBookBean?.bookCover)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(4f))
                    )
                )
                .into(holder.binding.ivBookCover)
            // The title and description come from the same mAdBookBean checked above.
            holder.binding.tvShareAdBookName.setText(bean.share.mAdBookBean?.title)
            holder.binding.tvShareAdBookDesc.setText(bean.share.mAdBookBean?.description)
        } else {
            // Glide's clear cancels any pending load for this view and clears its image, so a
            // cover still loading for an earlier item cannot land here.
            Glide.with(Utils.getApp().applicationContext).clear(holder.binding.ivBookCover)
            holder.binding.tvShareAdBookName.setText("")
            holder.binding.tvShareAdBookDesc.setText("")
        }

    }

    // view is not used. The item alone decides what the popup shows.
    fun onContentClick(item: Any, view: View) {
        // The popup is attached to the topmost activity, not to the clicked view's context.
        val activity: Activity = Utils.getTopActivity()
        // The cast throws ClassCastException if the item is not a DiscoverItemBean.
        showFeedbackPop(activity, item as DiscoverItemBean)
    }

    // The state is read when the tap happens, so the choice follows any change an earlier success
    // made to the bean. A second tap before the callback returns sends the same request again.
    fun onLikeClick(item: Any, holder: ForwardPicBookVH, view: View) {
        val bean = item as DiscoverItemBean
        // isLike 0 means not liked, so this path runs like and on success marks the item
        // liked; the else path runs unlike and marks it unliked.
        if (bean.isLike == 0) {
            // feedId and userId are sent as strings. The result goes to onLikeSuccess together
            // with the holder captured at bind time.
            DiscoverActionRepository.getInstance()
                .like(bean.feedId.toString(), bean.userId.toString()) { dataResult: DataResult<*>? ->
                    onLikeSuccess(
                        holder,
                        item,
                        dataResult)
                }
        } else {
            // Any isLike other than 0 sends unlike, and its result goes to onUnlikeSuccess.
            DiscoverActionRepository.getInstance()
                .unlike(bean.feedId.toString(), bean.userId.toString()) { dataResult: DataResult<*>? ->
                    onUnlikeSuccess(
                        holder,
                        item,
                        dataResult)
                }
        }
    }

    fun onLikeSuccess( holder: ForwardPicBookVH, item: Any, dataResult: DataResult<*>? ) {
        // The item and the view change only after the server reports success, so a failed request
        // leaves the like state and count as they were. A null result or a null status throws
        // here.
        if (dataResult?.status!!.isSuccess) {
            // The button's selection, the bean's flag and the shown count change together, so the
            // next bind matches what the user already sees.
            holder.binding.llLike.setSelected(true)
            (item as DiscoverItemBean).isLike = 1
            // For example, a likeCount of 5 becomes 6 and is then re-formatted for the label.
            item.likeCount = item.likeCount + 1
            holder.binding.tvLikeCount.setText(NumFormatUtils.format(item.likeCount, "like"))
        }
    }

    fun onUnlikeSuccess( holder: ForwardPicBookVH, item: Any, dataResult: DataResult<*>? ) {
        // Null handling is the same as in onLikeSuccess: a null result or a null status throws.
        if (dataResult?.status!!.isSuccess) {
            holder.binding.llLike.setSelected(false)
            (item as DiscoverItemBean).isLike = 0
            // The count is stepped locally and not reloaded, so the shown number can differ from
            // the server's count by any change made elsewhere.
            item.likeCount = item.likeCount  - 1
            holder.binding.tvLikeCount.setText(NumFormatUtils.format(item.likeCount, "like"))
        }
    }

    // view is unused. The bean's isCollect at tap time picks the request.
    fun onCollectClick(item: Any, holder: ForwardPicBookVH, view: View) {
        val bean = item as DiscoverItemBean

        // isCollect 0 means not collected: collect leads to the collected state and
        // uncollect to the uncollected one. Keep each request paired with its callback.
        if (bean.isCollect == 0) {
            // The result is passed to onCollectSuccess with the same holder and item.
            DiscoverActionRepository.getInstance()
                .collect(bean.feedId.toString(), bean.userId.toString()) { dataResult: DataResult<*>? ->
                    onCollectSuccess(
                        holder,
                        item,
                        dataResult)
                }
        } else {
            // Any isCollect other than 0 sends uncollect, and its result goes to
            // onUncollectSuccess.
            DiscoverActionRepository.getInstance()
                .uncollect(bean.feedId.toString(), bean.userId.toString()) { dataResult: DataResult<*>? ->
                    onUncollectSuccess(
                        holder,
                        item,
                        dataResult)
                }
        }
    }

    fun onCollectSuccess( holder: ForwardPicBookVH, item: Any, dataResult: DataResult<*>? ) {
        // Nothing changes unless the status reports success. A null result or a null status
        // throws.
        if (dataResult?.status!!.isSuccess) {
            holder.binding.llCollect.setSelected(true)
            (item as DiscoverItemBean).isCollect = 1
            // For example, a collectCount of 3 becomes 4.
            item.collectCount = item.collectCount + 1
            holder.binding.tvCollectCount.setText(NumFormatUtils.format(item.collectCount, "collect"))
        }
    }

    fun onUncollectSuccess( holder: ForwardPicBookVH, item: Any, dataResult: DataResult<*>? ) {
        if (dataResult?.status!!.isSuccess) {
            holder.binding.llCollect.setSelected(false)
            (item as DiscoverItemBean).isCollect = 0
            // The count is lowered by one with no lower bound, e.g. 4 becomes 3.
            item.collectCount = item.collectCount - 1
            holder.binding.tvCollectCount.setText(NumFormatUtils.format(item.collectCount, "collect"))
        }
    }

    // view is unused. index is the position captured when the tag view was bound.
    fun onTagClick( item: Any, index: Int, view: View ) {
        val bean = item as DiscoverItemBean
        // mTagBeans.get throws if the list has shrunk below index since the bind.
        val tagName = bean.mTagBeans.get(index).tagName
        openSearch(tagName)
    }
}
