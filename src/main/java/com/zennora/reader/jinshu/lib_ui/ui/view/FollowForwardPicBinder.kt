/*
 * Supplies the multi-item adapter listener for follow-feed items that forward another post with
 * pictures. onCreate inflates the forward-picture layout into a ForwardPicVH, and onBind fills it
 * from a DiscoverItemBean: author, avatar, counts, tags, a clickable "@nickname：content" line for
 * the shared post and up to three shared pictures. Like and collect taps call
 * DiscoverActionRepository. On success they change both the bean's flags and counts and the
 * holder's views, so the bean holds the state that a later bind reads back. Every view that an
 * item may hide is set explicitly on each bind, because holders are reused across items.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.graphics.Bitmap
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
import com.bumptech.glide.load.Transformation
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
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBinding
import com.zennora.reader.jinshu.lib_ui.ui.span.LinkMovementMethodOverride
import com.zennora.reader.jinshu.lib_ui.ui.span.NoneRecordClickSpan
import com.zennora.reader.jinshu.lib_ui.ui.span.RecordClickSpan
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.jumpToDetail
import com.zennora.reader.jinshu.lib_ui.utils.openSearch

/** 关注页面-->转发图片带文本 */
@JvmField
val followForwardPicAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicVH> {
        override fun onBind(holder: ForwardPicVH, position: Int, item: Any?) {
            // hiddenView is always hidden for this item type.
            holder.binding.hiddenView.visibility = View.GONE
            // The parameter is shadowed by this cast. Any item that is not a DiscoverItemBean
            // throws ClassCastException before any view is touched.
            val item = item as DiscoverItemBean
            // Listeners are reassigned on every bind and replace the ones from the holder's
            // previous item, so each lambda captures only this item and this holder.
            holder.binding.contentLayout.setOnClickListener {
                // The detail screen is opened from the topmost activity, not from the clicked
                // view's context.
                jumpToDetail(Utils.getTopActivity(), item)
            }
            holder.binding.likeButton.setOnClickListener {
                // isLike is read inside the click, so the action follows the latest state,
                // including changes made by an earlier successful callback. A tap before that
                // callback returns sends the same request again.
                if (item.isLike == 0) {//未点赞
                    // feedId and userId are sent as strings. The lambda runs when the repository
                    // reports back, and it checks the status before changing anything.
                    DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) { result ->
                        if (result.getStatus().isSuccess()) {
                            // The callback updates the holder captured at bind time and the item
                            // itself, so the bean carries the new state into the next bind of this
                            // item.
                            holder.binding.likeButton.isSelected = true
                            item.isLike = 1
                            // The count changes only after the server reports success. There is no
                            // optimistic update, so a failed request leaves the UI unchanged.
                            item.likeCount++
                            holder.binding.likeCountText.text = NumFormatUtils.format(
                                item.likeCount, "like"
                            )
                        }
                    }
                } else {//取消点赞
                    // Unlike is chosen whenever isLike is anything other than 0. On success the
                    // flag goes back to 0 and the count drops by one, e.g. 12 becomes 11.
                    DiscoverActionRepository.getInstance().unlike(
                        item.feedId.toString(), item.userId.toString()
                    ) { result ->
                        if (result.getStatus().isSuccess()) {
                            holder.binding.likeButton.isSelected = false
                            item.isLike = 0
                            // Nothing stops this from going below zero if the local count was
                            // already 0.
                            item.likeCount--
                            holder.binding.likeCountText.text = NumFormatUtils.format(
                                item.likeCount, "like"
                            )
                        }
                    }
                }
            }
            // Collecting follows the same rules as liking. The flag is read at tap time, isCollect
            // 0 sends collect, any other value sends uncollect, and nothing changes until the
            // server reports success.
            holder.binding.collectButton.setOnClickListener {
                if (item.isCollect == 0) {//未收藏
                    DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) { result ->
                        if (result.getStatus().isSuccess()) {
                            holder.binding.collectButton.isSelected = true
                            item.isCollect = 1
                            // A successful collect raises the local count by one, e.g. 9 becomes
                            // 10, and the label is re-formatted from that number.
                            item.collectCount++
                            holder.binding.collectCountText.text = NumFormatUtils.format(
                                item.collectCount, "collect"
                            )
                        }
                    }
                } else {//取消收藏
                    DiscoverActionRepository.getInstance().uncollect(
                        item.feedId.toString(), item.userId.toString()
                    ) { result ->
                        if (result.getStatus().isSuccess()) {
                            holder.binding.collectButton.isSelected = false
                            item.isCollect = 0
                            // A successful uncollect lowers the count by one with no lower bound,
                            // e.g. 10 becomes 9.
                            item.collectCount--
                            holder.binding.collectCountText.text = NumFormatUtils.format(
                                item.collectCount, "collect"
                            )
                        }
                    }
                }
            }
            // contentText is hidden for empty content and shown otherwise.
            if (item.content.isEmpty()) {
                holder.binding.contentText.visibility = View.GONE
            } else {
                holder.binding.contentText.visibility = View.VISIBLE
                holder.binding.contentText.text = item.content
            }
            // The nickname is written on every bind without a visibility check, so the view always
            // shows this item's name.
            holder.binding.nicknameText.text = item.nickname
            // The application context is used for Glide, so the load is not tied to the activity
            // lifecycle.
            Glide.with(Utils.getApp().applicationContext).load(item.avatar)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(
                    MultiTransformation(
                        arrayListOf<Transformation<Bitmap>>(
                            CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))
                        )
                    )
                ).into(holder.binding.avatarImage)
            // Only a value of exactly 1 shows as selected, and any other value shows unselected.
            // The click handlers above treat only 0 as not yet done.
            holder.binding.likeButton.isSelected = item.isLike == 1
            holder.binding.collectButton.isSelected = item.isCollect == 1
            // Counts are always rewritten from the bean, and the success callbacks keep the bean
            // in step with the buttons.
            holder.binding.likeCountText.text = NumFormatUtils.format(
                item.likeCount, "like"
            )
            holder.binding.commentCountText.text = NumFormatUtils.format(
                item.commentCount, "comment"
            )
            holder.binding.collectCountText.text = NumFormatUtils.format(
                item.collectCount, "collect"
            )
            // createTime is turned into display text by TimeUtil.formatTime.
            holder.binding.timeText.text = TimeUtil.formatTime(item.createTime)
            // Old tag views are removed only when the new item has tags. tagContainer is hidden
            // when there are none and shown otherwise.
            if (!item.mTagBeans.isEmpty()) {
                holder.binding.tagContainer.visibility = View.VISIBLE
                holder.binding.tagLayout.removeAllViews()
                // One tag view is inflated per tag bean, in list order.
                for (x in 0 until item.mTagBeans.size) {
                    // Inflating against tagLayout with attachToRoot false gives the root layout
                    // params from that parent. The LinearLayout.LayoutParams cast below relies on
                    // this.
                    val tagLayout = DiscoverpageFollowTagBinding.inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext), holder.binding.tagLayout, false
                    ).root
                    (tagLayout.findViewById<TextView>(R.id.real_tag)!!).text =
                        item.mTagBeans[x].tagName
                    // x is captured per iteration, so each tag view opens its own tag.
                    tagLayout.setOnClickListener {
                        // The tag name is read from the bean at click time, so the index must
                        // still be within mTagBeans when the tag is tapped.
                        openSearch(item.mTagBeans[x].tagName)
                    }
                    // Every tag after the first gets a 6dp start margin, so tags are spaced apart
                    // without a leading gap. The params are changed before addView so the margin
                    // is in place when the view is attached.
                    if (x != 0) {
                        val params = tagLayout.layoutParams as LinearLayout.LayoutParams
                        params.marginStart =
                            ScreenUtils.dpToPx(6f)
                    }
                    holder.binding.tagLayout.addView(tagLayout)
                }
            } else {
                holder.binding.tagContainer.visibility = View.GONE
            }
            //转发 start
            holder.binding.forwardText.setOnTouchListener(LinkMovementMethodOverride());
            // The text is cleared first because the spans are appended, and a recycled holder
            // would otherwise keep the previous item's forward text.
            holder.binding.forwardText.text = ""
            // LinkMovementMethod lets the clickable spans appended below receive taps.
            holder.binding.forwardText.movementMethod = LinkMovementMethod.getInstance();
            // For a nickname of "reader" this is "@reader", and the span below runs from 0 to 7,
            // covering the whole string.
            val nicknameText = "@${item.share.nickname}"
            val nicknameSpannable = SpannableString(nicknameText)
            // The "@nickname" span opens the sharer's user; the content span below carries both
            // feedId and userId, so the two parts of the line lead to different targets.
            val nicknameClickSpan = RecordClickSpan(item.share.userId)
            nicknameSpannable.setSpan(
                nicknameClickSpan, 0, nicknameText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // With empty share content the span still covers the full-width colon, so the content
            // span is never zero length.
            val sharedContentText = "：${item.share.content}"
            val sharedContentSpannable = SpannableString(sharedContentText)
            val sharedContentClickSpan = NoneRecordClickSpan(item.share.feedId, item.share.userId)
            sharedContentSpannable.setSpan(
                sharedContentClickSpan, 0, sharedContentText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Appending the nickname first and the content second gives a line such as
            // "@reader：hello", with each part under its own span.
            holder.binding.forwardText.append(nicknameSpannable)
            holder.binding.forwardText.append(sharedContentSpannable)
            // getOrNull(0) avoids an index error when the picture list is empty. Unlike the second
            // and third pictures, this view's visibility is never set here, so it is not hidden
            // when there is no picture.
            Glide.with(Utils.getApp().applicationContext)
                .load(item.share.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl).transform(
                    MultiTransformation(
                        arrayListOf(
                            CenterCrop(), RoundedCorners(
                                ScreenUtils.dpToPx(
                                    6f
                                )
                            )
                        )
                    )
                ).into(holder.binding.forwardImage1)
            // A missing mPictureTextBean or picture list counts as no pictures; the load above
            // passes a null model to Glide in that case.
            // Images two and three are shown only when the item has that many pictures and
            // hidden otherwise.
            if ((item.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 1) {
                holder.binding.forwardImage2.visibility = View.VISIBLE
                Glide.with(
                    Utils.getApp().applicationContext
                ).load(item.share.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
                    .transform(
                        MultiTransformation(
                            arrayListOf(
                                CenterCrop(), RoundedCorners(
                                    ScreenUtils.dpToPx(6f)
                                )
                            )
                        )
                    ).into(holder.binding.forwardImage2)
            } else {
                holder.binding.forwardImage2.visibility = View.GONE
            }
            // Three or more pictures show the third image. Pictures beyond index 2 are never
            // displayed.
            if ((item.share.mPictureTextBean?.mPictureBean?.size ?: 0) > 2) {
                holder.binding.forwardImage3.visibility = View.VISIBLE
                Glide.with(
                    Utils.getApp().applicationContext
                ).load(item.share.mPictureTextBean?.mPictureBean?.get(2)?.imageUrl)
                    .transform(
                        MultiTransformation(
                            arrayListOf(
                                CenterCrop(),
                                RoundedCorners(ScreenUtils.dpToPx(6f))
                            )
                        )
                    ).into(holder.binding.forwardImage3)
            } else {
                holder.binding.forwardImage3.visibility = View.GONE
            }
            //转发 end
        }

        // Inflated with attachToRoot false; the RecyclerView attaches the view itself.
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ForwardPicVH {
            // This runs once per new holder. All item data is applied later in onBind, each time
            // the holder is reused.
            val viewBinding = DiscoverpageFollowTypeForwardPicBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return ForwardPicVH(viewBinding)
        }
    }
