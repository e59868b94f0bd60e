/*
 * Builds and binds two kinds of follow-feed rows for a BaseMultiItemAdapter. One row forwards
 * another post and the other shows a post with a title. In each listener, onCreate inflates a view
 * binding and wraps it in a holder, and onBind casts the item to DiscoverItemBean and fills the
 * holder from it. Like and collect taps go through the DiscoverActionRepository singleton, whose
 * callbacks change both the bean and the views. The bean is therefore state shared between the
 * bind pass and later taps. Each onBind sets its click listeners first and then writes every
 * selected state and count from the bean, so a reused holder never keeps values from its last row.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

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
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeEmptyBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.span.LinkMovementMethodOverride
import com.zennora.reader.jinshu.lib_ui.ui.span.NoneRecordClickSpan
import com.zennora.reader.jinshu.lib_ui.ui.span.RecordClickSpan
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * This binds the feed item that forwards a picture or book post: the poster's own header, actions
 * and tags, and below them the shared author, text, up to three pictures and an optional book.
 */
val forwardPicBookAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicBookVH> = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicBookVH> {
    // Inflates against the parent so the root gets layout params from it, but with attachToRoot
    // false, because the adapter adds the holder's view to the list itself.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ForwardPicBookVH {
        val binding = DiscoverpageFollowTypeForwardPicBookBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return ForwardPicBookVH(binding)
    }

    override fun onBind(
        holder: ForwardPicBookVH,
        position: Int,
        item: Any?
    ) {
        // Every item routed to this listener must be a DiscoverItemBean. Any other type throws
        // ClassCastException here.
        val data = item as DiscoverItemBean
        // The popup is anchored to whatever activity is on top when the tap happens, not to the
        // context passed to onCreate.
        holder.binding.ivMore.setOnClickListener {
            showFeedbackPop(Utils.getTopActivity(), data)
        }
        // The listener reads isLike when clicked, not when bound, so the branch follows the state
        // left by the last successful callback on this same item.
        holder.binding.ivLike.setOnClickListener {
            // Only 0 counts as not liked. Any other value takes the unlike branch. For example,
            // isLike 1 with likeCount 5 sends unlike, and on success leaves isLike 0 and likeCount
            // 4.
            if (data.isLike == 0) {//点赞操作
                // Both ids are sent as strings through toString, whatever their numeric type in
                // the bean.
                DiscoverActionRepository.getInstance().like(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    // The view and the item change only after the request reports success, so a
                    // failed request leaves both as they were.
                    if (it.status.isSuccess()) {
                        holder.binding.ivLike.isSelected = true
                        data.isLike = 1
                        // The count is changed on the bean as well as on screen, so a later rebind
                        // of this item shows the new number. For example, 9 becomes 10 and is then
                        // formatted with the "like" key.
                        data.likeCount += 1
                        holder.binding.tvLikeCount.text =
                            NumFormatUtils.format(data.likeCount, "like")
                    }
                }
            } else {//取消点赞操作
                DiscoverActionRepository.getInstance().unlike(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.ivLike.isSelected = false
                        data.isLike = 0
                        // The count can go below zero only if the server and the local flag
                        // disagree. Nothing here clamps it.
                        data.likeCount -= 1
                        holder.binding.tvLikeCount.text = NumFormatUtils.format(
                            data.likeCount, "like"
                        )
                    }
                }
            }
        }
        // Collect follows the same rule as like: 0 sends collect, and any other value sends
        // uncollect. The view, the flag and the count change together and only on success.
        holder.binding.ivCollect.setOnClickListener {
            if (data.isCollect == 0) {//收藏
                DiscoverActionRepository.getInstance().collect(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.ivCollect.isSelected = true
                        data.isCollect = 1
                        data.collectCount += 1
                        holder.binding.tvCollectCount.text =
                            NumFormatUtils.format(data.collectCount, "collect")
                    }
                }
            } else {//取消收藏
                // On a successful uncollect the flag returns to 0 and the count drops by one, with
                // no lower bound, just as on the unlike path.
                DiscoverActionRepository.getInstance().uncollect(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.ivCollect.isSelected = false
                        data.isCollect = 0
                        data.collectCount -= 1
                        holder.binding.tvCollectCount.text =
                            NumFormatUtils.format(data.collectCount, "collect")
                    }
                }
            }
        }
        // Empty content hides the view so it takes no space. Otherwise the text is set and the
        // view is shown again, since a recycled holder may have hidden it.
        if (data.content.isEmpty()) {
            holder.binding.tvContent.visibility = View.GONE
        } else {
            holder.binding.tvContent.visibility = View.VISIBLE
            holder.binding.tvContent.text = data.content
        }
        // The nickname is written on every bind. Unlike the content view, its visibility is never
        // toggled.
        holder.binding.tvNickname.text = data.nickname
        // Only the value 1 means followed. Any other value shows the follow button.
        if (data.isFollow == 1) {
            holder.binding.tvFollowed.visibility = View.VISIBLE
            holder.binding.tvFollow.visibility = View.GONE
        } else {
            holder.binding.tvFollowed.visibility = View.GONE
            holder.binding.tvFollow.visibility = View.VISIBLE
        }
        // The application context is used, so the load is not tied to the activity's lifecycle.
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap.
        Glide.with(Utils.getApp().getApplicationContext())
            .load(data.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))))
            .into(holder.binding.ivAvatar)

        // Selection and counts are reset from the item on every bind. The click callbacks below
        // change both the view and the item, so the two stay in step when the holder is reused.
        holder.binding.ivLike.isSelected = data.isLike == 1
        holder.binding.ivCollect.isSelected = data.isCollect == 1
        holder.binding.tvLikeCount.text = NumFormatUtils.format(data.likeCount, "like")
        // The comment count is only displayed. No listener in this binder changes it.
        holder.binding.tvCommentCount.text = NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.tvCollectCount.text = NumFormatUtils.format(data.collectCount, "collect")
        // The raw createTime is handed to TimeUtil.formatTime, and whatever text it returns is
        // shown as is.
        holder.binding.tvTime.text = TimeUtil.formatTime(data.createTime)

        if (data.mTagBeans.isEmpty()) {
            holder.binding.llTagContainer.visibility = View.GONE
        } else {
            holder.binding.llTagContainer.visibility = View.VISIBLE
            // Old tag views are removed before new ones are inflated, because the container is
            // reused across binds. When the list is empty only the outer container is hidden, and
            // the stale children stay inside it but are not shown.
            holder.binding.llTags.removeAllViews()
            // The range is end-exclusive, so three tags give indexes 0, 1 and 2, and an empty list
            // never reaches this loop.
            for (index in 0..<data.mTagBeans.size) {
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().getApplicationContext()),
                    holder.binding.llTags,
                    false
                )
                // The non-null assertion throws NullPointerException if the inflated tag layout
                // has no view with id real_tag.
                tagBinding.root.findViewById<TextView>(
                    R.id.real_tag
                )!!.text = data.mTagBeans[index].tagName
                tagBinding.root.setOnClickListener {
                    // The listener captures the loop index, so each tag opens a search for its own
                    // name.
                    openSearch(data.mTagBeans[index].tagName)
                }
                // The first tag keeps the layout's default start margin, and every later tag gets
                // 6dp before it, so the gap appears only between tags.
                if (index != 0) {
                    (tagBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                        ScreenUtils.dpToPx(6f)
                }
                // Tags are added in list order, so the first tag in mTagBeans appears first, at
                // the start of the row.
                holder.binding.llTags.addView(tagBinding.root)
            }
        }
        // The touch listener is set before the movement method and the text is cleared before the
        // two spans are appended, because a recycled holder still carries the previous item's
        // spans and appending without clearing would stack them.
        holder.binding.tvShareContent.setOnTouchListener(LinkMovementMethodOverride())
        holder.binding.tvShareContent.text = ""
        holder.binding.tvShareContent.movementMethod = LinkMovementMethod.getInstance()
        // The nickname part gets its own span so a tap on "@name" and a tap on the shared text go
        // to different handlers. For example, nickname "abc" gives "@abc" with the span covering
        // all 4 characters.
        val nicknameText = "@${data.share.nickname}"
        val nicknameSpannable = SpannableString(nicknameText)
        // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the span's start join it and text at its
        // end stay outside, so the content span appended next does not merge into the nickname
        // span.
        nicknameSpannable.setSpan(
            RecordClickSpan(data.share.userId),
            0,
            nicknameText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The full-width colon starts the second span, so it belongs to the content click area
        // rather than the nickname area.
        val sharedContentText = "：${data.share.content}"
        val sharedContentSpannable = SpannableString(sharedContentText)
        // The content span carries both the shared feed id and its author's id, while the nickname
        // span carries only the user id.
        sharedContentSpannable.setSpan(
            NoneRecordClickSpan(data.share.feedId, data.share.userId),
            0,
            sharedContentText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The nickname goes first and the content second, so nickname "abc" and content "hi" give
        // "@abc：hi", with the first span on characters 0 to 3 and the second on 4 to 6.
        holder.binding.tvShareContent.append(nicknameSpannable)
        holder.binding.tvShareContent.append(sharedContentSpannable)

        // The first thumbnail is always loaded and its visibility is never changed here, while the
        // second and third depend on the list size. All three use the same 6dp crop-and-round
        // transform.
        Glide.with(Utils.getApp().getApplicationContext())
            .load(data.share.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
            .into(holder.binding.ivSharePic1)
        // The second and third thumbnails are hidden when fewer pictures exist, so a recycled
        // holder never shows a previous item's image. With 2 pictures, pic2 is shown and pic3 is
        // GONE.
        if ((data.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 1) {
            holder.binding.ivSharePic2.visibility = View.VISIBLE
            Glide.with(Utils.getApp().getApplicationContext())
                .load(data.share.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
                .into(holder.binding.ivSharePic2)
        } else {
            holder.binding.ivSharePic2.visibility = View.GONE
        }
        // With three or more pictures the third thumbnail is shown. Pictures after the third are
        // never displayed, so five pictures still show three thumbnails.
        if ((data.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 2) {
            holder.binding.ivSharePic3.visibility = View.VISIBLE
            Glide.with(Utils.getApp().getApplicationContext())
                .load(data.share.mPictureTextBean?.mPictureBean?.get(2)?.imageUrl)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
                .into(holder.binding.ivSharePic3)
        } else {
            holder.binding.ivSharePic3.visibility = View.GONE
        }
        // The cover, title and description are filled when a book is attached. With no book, the
        // views are cleared so a recycled holder shows nothing from its last bind.
        data.share.mAdBookBean?.let {
            // The book cover uses a smaller 4dp corner radius than the 6dp used for the shared
            // pictures.
            Glide.with(Utils.getApp().getApplicationContext())
                .load(it.bookCover)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4f))))
                .into(holder.binding.ivBookCover)
            holder.binding.tvBookTitle.text = it.title
            holder.binding.tvBookDesc.text = it.description
        } ?: run {
            // Clearing through Glide cancels any load still pending for this view and removes its
            // image, so a cover requested for an earlier row cannot arrive after the new row is
            // bound.
            Glide.with(Utils.getApp().getApplicationContext()).clear(holder.binding.ivBookCover)
            holder.binding.tvBookTitle.text = ""
            holder.binding.tvBookDesc.text = ""
        }
    }
}

/**
 * This binds the follow-feed item layout with a title. Its header, actions and tags match the
 * forward layout, but it has no shared section.
 */
val emptyAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, EmptyVH> = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, EmptyVH> {
    // Same creation path as the forward binder, but it inflates the layout that has a title and no
    // shared section.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): EmptyVH {
        val binding = DiscoverpageFollowTypeEmptyBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return EmptyVH(binding)
    }

    override fun onBind(
        holder: EmptyVH,
        position: Int,
        item: Any?
    ) {
        // As in the forward binder, any item that is not a DiscoverItemBean throws
        // ClassCastException before any view is touched.
        val data = item as DiscoverItemBean
        // The more button opens the same feedback popup with the same bean as the forward row's
        // more icon.
        holder.binding.moreBtn.setOnClickListener {
            showFeedbackPop(Utils.getTopActivity(), data)
        }
        // The like toggle branches on the bean's isLike at tap time. The button's selection, the
        // flag and favorCount change only inside the success callback, so a failed request leaves
        // the row unchanged.
        holder.binding.favorButton.setOnClickListener {
            if (data.isLike == 0) {//点赞操作
                DiscoverActionRepository.getInstance().like(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = true
                        data.isLike = 1
                        data.likeCount += 1
                        holder.binding.favorCount.text =
                            NumFormatUtils.format(data.likeCount, "like")
                    }
                }
            } else {//取消点赞操作
                DiscoverActionRepository.getInstance().unlike(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = false
                        data.isLike = 0
                        // The count is not clamped. Unliking at likeCount 0 would show -1
                        // formatted with the "like" key.
                        data.likeCount -= 1
                        holder.binding.favorCount.text =
                            NumFormatUtils.format(data.likeCount, "like")
                    }
                }
            }
        }
        // Collect on this row uses starButton and starCount, with the same 0 versus non-zero
        // branching as the like toggle.
        holder.binding.starButton.setOnClickListener {
            if (data.isCollect == 0) {//收藏
                DiscoverActionRepository.getInstance().collect(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = true
                        data.isCollect = 1
                        data.collectCount += 1
                        holder.binding.starCount.text =
                            NumFormatUtils.format(data.collectCount, "collect")
                    }
                }
            } else {//取消收藏
                DiscoverActionRepository.getInstance().uncollect(
                    data.feedId.toString(),
                    data.userId.toString(),
                ) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = false
                        data.isCollect = 0
                        data.collectCount -= 1
                        holder.binding.starCount.text =
                            NumFormatUtils.format(data.collectCount, "collect")
                    }
                }
            }
        }
        // An empty content string hides the main text. Any other string, even blank spaces, shows
        // it.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = data.content
        }
        holder.binding.userName.text = data.nickname
        // Exactly one of the two follow views is visible after every bind, chosen by whether
        // isFollow equals 1.
        if (data.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }
        // The avatar uses a 20dp corner radius after center crop, with the default avatar shown
        // until the image loads.
        Glide.with(Utils.getApp().getApplicationContext())
            .load(data.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))))
            .into(holder.binding.avatar)

        // Selection states and counts are written from the bean after the listeners are set, so
        // the row matches the bean even when the holder last showed a different item. This layout
        // shows no comment count.
        holder.binding.favorButton.isSelected = data.isLike == 1
        holder.binding.starButton.isSelected = data.isCollect == 1
        holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        // The time text is rebuilt from createTime on each bind rather than kept on the holder.
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)
        // An empty title hides the view. Otherwise the view is shown again, since a recycled
        // holder may have hidden it.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = data.title
        }
        // tagsHolder is the outer view whose visibility changes, and tagsHolderInner is the one
        // that receives the tag views.
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Clearing first keeps tags from a previous bind from piling up in the reused
            // container.
            holder.binding.tagsHolderInner.removeAllViews()
            // One tag view is inflated per bean in mTagBeans, in list order, using the application
            // context.
            for (index in 0..<data.mTagBeans.size) {
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().getApplicationContext()),
                    holder.binding.tagsHolderInner,
                    false
                )
                // Throws NullPointerException if the tag layout lacks real_tag, since the lookup
                // result is force-unwrapped.
                tagBinding.root.findViewById<TextView>(
                    R.id.real_tag
                )!!.text = data.mTagBeans[index].tagName
                // Each click reads the tag name at the captured index, so tapping the second tag
                // searches for mTagBeans[1].tagName.
                tagBinding.root.setOnClickListener {
                    openSearch(data.mTagBeans[index].tagName)
                }
                // Only tags after the first get a 6dp start margin. With three tags that gives two
                // gaps of 6dp, and the first tag sits flush with the row start.
                if (index != 0) {
                    (tagBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                        ScreenUtils.dpToPx(6f)
                }
                // The view is added only after its text, click listener and margin are set, so it
                // is complete when it joins the container.
                holder.binding.tagsHolderInner.addView(tagBinding.root)
            }
        }
    }
}
