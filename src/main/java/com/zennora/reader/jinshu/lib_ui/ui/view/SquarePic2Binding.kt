/*
 * Supplies the listener that builds and fills the two-picture feed card for a multi-type
 * RecyclerView adapter. onCreate inflates the card layout into a Pic2VH, and onBind copies one
 * DiscoverItemBean into its views: body text, author, follow state, avatar, counts, tag chips,
 * both pictures and an optional book block. The like and collect buttons call
 * DiscoverActionRepository, and on success the callback writes the new flag and count back into
 * the same bean. A later bind of that bean therefore shows the updated state without a refetch.
 * Every view that can be shown or hidden is set again on each bind, because the adapter reuses
 * holders across items.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.graphics.Bitmap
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
import com.zennora.reader.jinshu.lib_common.view.BigImageHelper
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic2Binding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Holds the item listener that binds the two-picture feed card; nothing here keeps state of its
 * own, so one listener can serve any number of holders.
 */
object SquarePic2Binding {

        /**
         * Implements the BaseMultiItemAdapter per-type listener. The adapter calls onCreate when
         * it needs a new holder and onBind whenever a holder is shown for a position, so onBind
         * must set everything it touches rather than rely on the holder's previous contents.
         */
        val pic2Adapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Pic2VH> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): Pic2VH {
                // The layout is inflated with parent but attachToRoot false. RecyclerView attaches
                // the holder's root itself, and passing parent still gives the root layout params
                // that match the list.
                return Pic2VH(
                    DiscoverpageFollowTypePic2Binding.inflate(
                        LayoutInflater.from(context), parent, false
                    )
                )
            }
            override fun onBind(
                holder: Pic2VH,
                position: Int,
                item: Any?
            ) {
                // The cast throws ClassCastException if this view type is ever registered for
                // anything other than DiscoverItemBean.
                val item = item as DiscoverItemBean

                // The popup is shown on whatever activity is on top at tap time, with this bean as
                // its subject, not on the view's own context.
                holder.binding.moreBtn.setOnClickListener {
                    showFeedbackPop(Utils.getTopActivity(), item)
                }

                holder.binding.favorButton.setOnClickListener {
                    // The branch is chosen from isLike when the button is tapped, not when the
                    // card is bound. After a successful like sets isLike to 1, the same listener
                    // sends unlike on the next tap without any rebind.
                    if (item.isLike == 0) {
                        // The like/unlike branches change the button, flag and count only when the
                        // request succeeds, so a failed call leaves the card as it was. The click
                        // listeners capture this item, and a holder rebound before the callback
                        // returns will still have that callback write to its views.
                        DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) { result ->
                            if (result.status.isSuccess()) {
                                holder.binding.favorButton.isSelected = true
                                item.isLike = 1
                                // The local count moves by exactly one per successful toggle, so a
                                // count of 9 shows as 10 after liking and back to 9 after
                                // unliking, without refetching the item.
                                item.likeCount += 1
                                // The text is rebuilt with the same NumFormatUtils.format call and
                                // label that onBind uses, so the callback's text matches what a
                                // fresh bind would show.
                                holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                            }
                        }
                    } else {
                        // Any isLike other than 0, not only 1, takes this branch and sends unlike.
                        // After success the flag is set to exactly 0.
                        DiscoverActionRepository.getInstance().unlike(item.feedId.toString(), item.userId.toString()) { result ->
                            if (result.status.isSuccess()) {
                                holder.binding.favorButton.isSelected = false
                                item.isLike = 0
                                item.likeCount -= 1
                                holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                            }
                        }
                    }
                }

                holder.binding.starButton.setOnClickListener {
                    // Only isCollect equal to 0 sends collect. Any other value sends uncollect,
                    // and a successful uncollect sets the flag to exactly 0 so the next tap sends
                    // collect again.
                    if (item.isCollect == 0) {
                        // Collecting follows the same rule as liking: flag and count move together
                        // and only on success.
                        DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) { result ->
                            if (result.status.isSuccess()) {
                                holder.binding.starButton.isSelected = true
                                item.isCollect = 1
                                item.collectCount += 1
                                holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                            }
                        }
                    } else {
                        DiscoverActionRepository.getInstance().uncollect(item.feedId.toString(), item.userId.toString()) { result ->
                            if (result.status.isSuccess()) {
                                holder.binding.starButton.isSelected = false
                                item.isCollect = 0
                                // A count of 5 shows as 4 after a successful uncollect and returns
                                // to 5 on the next successful collect.
                                item.collectCount -= 1
                                holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                            }
                        }
                    }
                }


                // GONE removes the view's space from the layout as well as hiding it, so a post
                // with no body leaves no blank gap. The text is written only in the visible
                // branch.
                if (item.content.isEmpty()) {
                    holder.binding.mainText.visibility = View.GONE
                } else {
                    holder.binding.mainText.visibility = View.VISIBLE
                    holder.binding.mainText.text = item.content
                }

                holder.binding.userName.text = item.nickname

                // Only isFollow equal to 1 counts as followed. Both buttons are set in each
                // branch, so exactly one of the two is visible whatever the holder showed before.
                if (item.isFollow == 1) {
                    holder.binding.btnFollowed.visibility = View.VISIBLE
                    holder.binding.btnFollow.visibility = View.GONE
                } else {
                    holder.binding.btnFollowed.visibility = View.GONE
                    holder.binding.btnFollow.visibility = View.VISIBLE
                }

                // The avatar loads through the application context and shows the default avatar
                // until the image arrives. The list applies CenterCrop first and RoundedCorners
                // second, so the 20dp radius, converted to pixels, is cut from the cropped square.
                Glide.with(Utils.getApp().applicationContext).load(item.avatar)
                    .placeholder(R.mipmap.common_icon_default_avatar).transform(
                        MultiTransformation(
                            arrayListOf<Transformation<Bitmap>>().apply {
                                add(CenterCrop())
                                add(RoundedCorners(ScreenUtils.dpToPx(20f)))
                            }
                        )
                    ).into(holder.binding.avatar)


                // Selection state is set on every bind because holders are recycled and would
                // otherwise keep the previous item's state.
                holder.binding.favorButton.isSelected = item.isLike == 1
                holder.binding.starButton.isSelected = item.isCollect == 1


                // All three counts are read from the bean on every bind. Changes made earlier by
                // the like or collect callbacks on this bean are therefore picked up when the card
                // scrolls back into view.
                holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                holder.binding.commentCount.text = NumFormatUtils.format(item.commentCount, "comment")
                holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")

                // createTime is passed to TimeUtil.formatTime as stored, and that helper decides
                // the displayed form.
                holder.binding.publishTime.text = TimeUtil.formatTime(item.createTime)


                // The title follows the same rule as the body text: an empty string hides it,
                // anything else shows it.
                if (item.title.isEmpty()) {
                    holder.binding.mainTitle.visibility = View.GONE
                } else {
                    holder.binding.mainTitle.visibility = View.VISIBLE
                    holder.binding.mainTitle.text = item.title
                }

                // An empty tag list hides the whole holder; otherwise the inner row is cleared
                // first so a recycled holder does not accumulate tags from earlier items.
                if (item.mTagBeans.isEmpty()) {
                    holder.binding.tagsHolder.visibility = View.GONE
                } else {
                    holder.binding.tagsHolder.visibility = View.VISIBLE
                    holder.binding.tagsHolderInner.removeAllViews()

                    // Each tag row is inflated with the inner row as parent but not attached, so
                    // it receives LinearLayout.LayoutParams that can be adjusted before addView.
                    for (i in item.mTagBeans.indices) {
                        val tagItem = DiscoverpageFollowTagBinding.inflate(
                            LayoutInflater.from(Utils.getApp().applicationContext),
                            holder.binding.tagsHolderInner, false
                        ).root

                        // The !! makes the bind fail at once if the tag layout has no view with id
                        // real_tag, rather than leaving a blank chip.
                        tagItem.findViewById<TextView>(R.id.real_tag)!!.text =
                            item.mTagBeans[i].tagName

                        // The listener reads the tag by index from this item's list, so a tap
                        // searches the tag shown at the moment of binding.
                        tagItem.setOnClickListener {
                            openSearch(item.mTagBeans[i].tagName)
                        }

                        // Only tags after the first get the 6dp start margin, so the spacing sits
                        // between chips and the first chip lines up with the row's start.
                        if (i != 0) {
                            (tagItem.layoutParams as LinearLayout.LayoutParams).apply {
                                marginStart = ScreenUtils.dpToPx(6f)
                            }
                        }

                        // Chips are added in list order, so the row shows the tags in the order of
                        // mTagBeans.
                        holder.binding.tagsHolderInner.addView(tagItem)
                    }
                }

                // The safe calls cover a missing picture bean or list, but get(0) and get(1) still
                // need the list to hold at least two entries; a null URL is handed to Glide as is.
                Glide.with(Utils.getApp().applicationContext)
                    .load(item.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl).transform(
                        MultiTransformation(
                            arrayListOf<Transformation<Bitmap>>().apply {
                                // Both pictures use a 6dp corner radius, applied after the same
                                // center-crop as the avatar.
                                add(CenterCrop())
                                add(RoundedCorners(ScreenUtils.dpToPx(6f)))
                            }
                        )
                    ).into(holder.binding.picFirst)

                // The right picture repeats the left one's load with index 1 and targets
                // picSecond.
                Glide.with(Utils.getApp().applicationContext)
                    .load(item.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl).transform(
                        MultiTransformation(
                            arrayListOf<Transformation<Bitmap>>(
                            ).apply {
                                add(CenterCrop())
                                add(RoundedCorners(ScreenUtils.dpToPx(6f)))
                            }
                        )
                    ).into(holder.binding.picSecond)

                holder.binding.picFirst.setOnClickListener {
                    // Both pictures are passed to the preview together and the last argument picks
                    // which one opens first: 0 for the left image, 1 for the right.
                    BigImageHelper.getInstance().showPreview(Utils.getTopActivity(), listOf(item.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl, item.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl), 0)
                }
                // The right picture builds the same two-URL list as the left one and passes start
                // index 1, so the preview opens on it.
                holder.binding.picSecond.setOnClickListener {
                    BigImageHelper.getInstance().showPreview(Utils.getTopActivity(), listOf(item.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl, item.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl), 1)
                }

                // The book widget is hidden before the null check so a recycled holder does not
                // keep showing the previous item's book.
                holder.binding.bookWidget.visibility = View.GONE

                // The widget is shown and filled only when a book bean is present.
                if (item.mAdBookBean != null) {
                    holder.binding.bookWidget.visibility = View.VISIBLE

                    // The cover gets a 4dp corner radius after center-crop and is loaded only
                    // inside the non-null branch.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(item.mAdBookBean?.bookCover).transform(
                            MultiTransformation(
                                arrayListOf<Transformation<Bitmap>>().apply {
                                    add(CenterCrop())
                                    add(RoundedCorners(ScreenUtils.dpToPx(4f)))
                                }
                            )
                        ).into(holder.binding.picChapterBottom)

                    // Title and description are written only when a book bean is present. A card
                    // without one keeps the widget hidden from the reset above, and these text
                    // views are not touched.
                    holder.binding.bookTitleBottom.text = item.mAdBookBean?.title
                    holder.binding.bookDescriptionBottom.text = item.mAdBookBean?.description
                }
            }


        }


}
