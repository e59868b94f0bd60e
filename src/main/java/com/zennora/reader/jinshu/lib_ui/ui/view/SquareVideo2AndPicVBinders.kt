/*
 * Provides two binders, one for feed cards with a short video and one for cards with a single
 * picture, each exposed as a JvmField so Java sees a static field. Both follow the same path:
 * onCreate inflates a binding into a holder, and onBind copies the DiscoverItemBean's text, follow
 * state, avatar, counts, tags and optional ad book into it, setting each visibility both ways
 * because holders are reused. Listeners set on each bind capture that bind's item and holder. Like
 * and collect change the bean and views only in the repository's success callback, and tag taps
 * start a search.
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
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_common.view.BigImageHelper
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoVBinding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

// Binder for feed cards that show a video
@JvmField
val video2Adapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Video2VH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Video2VH> {
        // Runs once per new holder. The parent is passed only so the inflated root gets its layout
        // params; the adapter attaches the row itself.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): Video2VH {
            val viewBinding =
                DiscoverpageFollowTypePicVideoVBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            return Video2VH(viewBinding)
        }

        override fun onBind(
            holder: Video2VH, position: Int, item: Any?
        ) {
            // Throws ClassCastException if the adapter routes any item type other than
            // DiscoverItemBean to this binder.
            item as DiscoverItemBean
            // Each listener captures this bind's item and holder, and setting it again replaces
            // whatever an earlier bind of the same holder set.
            holder.binding.moreButton.setOnClickListener {
                onMoreClick(item, it)
            }

            holder.binding.favorButton.setOnClickListener {
                onLikeClick(item, holder, it)
            }

            holder.binding.starButton.setOnClickListener {
                onCollectClick(item, holder, it)
            }

            // An empty content string hides the text view instead of showing a blank line.
            if (item.content.isEmpty()) {
                holder.binding.mainText.visibility = View.GONE
            } else {
                holder.binding.mainText.visibility = View.VISIBLE
                holder.binding.mainText.text = item.content
            }

            // The nickname is always written, so an empty value shows a blank name rather than
            // hiding the view.
            holder.binding.userName.text = item.nickname
            // Only the value 1 counts as followed; any other value shows the follow button.
            if (item.isFollow == 1) {
                // Each branch sets both follow buttons, so exactly one of them is visible after
                // either path.
                holder.binding.btnFollowed.apply {
                    visibility = View.VISIBLE
                }

                holder.binding.btnFollow.visibility = View.GONE
            } else {
                holder.binding.btnFollowed.apply {
                    visibility = View.GONE
                }

                holder.binding.btnFollow.visibility = View.VISIBLE
            }

            // Loading against the application context ties the request to the app lifecycle rather
            // than to the hosting screen.
            Glide.with(Utils.getApp().applicationContext)
                .load(item.avatar)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20.0f))
                    )
                )
                .into(holder.binding.avatar)

            // Button selection mirrors the 0/1 flags so that a rebound holder shows the item's own
            // like and collect state.
            holder.binding.favorButton.isSelected = (item.isLike == 1)
            holder.binding.starButton.isSelected = (item.isCollect == 1)
            // Counts are read from the bean on every bind, so changes made by the success
            // callbacks survive scrolling away and back. Each counter uses its own NumFormatUtils
            // key: like, comment or collect.
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
            holder.binding.commentCount.text = NumFormatUtils.format(item.commentCount, "comment")
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
            // createTime goes to TimeUtil.formatTime as stored on the bean; that helper turns it
            // into text.
            holder.binding.publishTime.text = TimeUtil.formatTime(item.createTime)

            // The title follows the same rule as the content: hidden when empty, otherwise shown
            // and set.
            if (item.title.isEmpty()) {
                holder.binding.mainTitle.visibility = View.GONE
            } else {
                holder.binding.mainTitle.visibility = View.VISIBLE
                holder.binding.mainTitle.text = item.title
            }

            // With no tags the outer holder is hidden. The inner container's old children stay in
            // place, out of sight, until the next bind that has tags removes them.
            if (item.mTagBeans.isEmpty()) {
                holder.binding.tagsHolder.visibility = View.GONE
            } else {
                holder.binding.tagsHolder.visibility = View.VISIBLE
                // Holders are reused, so tags from the previously bound item are cleared before
                // this item's tags are added.
                holder.binding.tagsHolderInner.removeAllViews()
                // Tags are added in list order after the clear, so the child at position index
                // matches mTagBeans[index].
                repeat(item.mTagBeans.size) { index ->
                    val tag = item.mTagBeans[index]
                    // A new tag view is inflated for every tag on every bind; tag views are not
                    // reused between binds.
                    val tagV = DiscoverpageFollowTagBinding.inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsHolderInner, false
                    ).root

                    // The !! expects the tag layout to contain real_tag. If the lookup returns
                    // null, NullPointerException is thrown here.
                    tagV.findViewById<TextView>(R.id.real_tag)!!.text = tag.tagName
                    // The click passes the index rather than the name; onTagClick looks the name
                    // up from the item at tap time.
                    tagV.setOnClickListener {
                        onTagClick(item, index, it)
                    }
                    // Only tags after the first get a 6dp start margin, so the first tag sits
                    // flush with the container's edge.
                    if (index != 0) {
                        // The parent passed to inflate supplies the layout params, so this cast
                        // holds only while tagsHolderInner is a LinearLayout.
                        val layoutParam = tagV.layoutParams as LinearLayout.LayoutParams
                        // Changing marginStart on the params tagV already holds takes effect when
                        // addView lays the tag out.
                        layoutParam.marginStart = ScreenUtils.dpToPx(6.0f)
                    }

                    holder.binding.tagsHolderInner.addView(tagV)
                }
            }

            val videoV = holder.binding.videoV
            // If the video bean or its short video list is null, the run block is skipped and no
            // player is set up on this bind.
            item.mVideoBean?.mShortVideoBean?.run {
                // Only the first short video is used. A view that is already activated keeps its
                // current source, so rebinding during playback does not reset it.
                if (this.size > 0 && !videoV.isActivated) {
                    videoV.setupPlayer(this[0].videoUrl, this[0].videoCover)
                }
            }

            // The book widget is hidden first and shown again only when this item has an ad book,
            // so a reused holder does not keep showing the previous item's book.
            holder.binding.bookWidget.visibility = View.GONE
            // run makes the ad book the receiver, so bookCover, title and description below are
            // the ad book's fields, not the item's own title.
            item.mAdBookBean?.run {
                holder.binding.bookWidget.visibility = View.VISIBLE
                Glide.with(Utils.getApp().applicationContext)
                    .load(bookCover)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(4.0f))
                        )
                    )
                    .into(holder.binding.picChapterBottom)

                holder.binding.bookTitleBottom.text = title
                holder.binding.bookDescriptionBottom.text = description
            }
        }

        private fun onLikeClick(
            item: DiscoverItemBean,
            holder: Video2VH,
            v: View
        ) {
            // UI state, the flag and the count change only inside the success callback; a failed
            // request leaves everything as it was.
            if (item.isLike == 0) {
                // The trailing lambda receives the response and runs the updates below only when
                // its status reports success.
                DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = true
                        item.isLike = 1
                        // The count is adjusted locally by one rather than reloaded; for example,
                        // 99 likes become 100 and are shown through the "like" formatter.
                        ++item.likeCount
                        holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                    }
                }
            } else {
                // When the item is already liked, the same button sends the unlike request
                // instead.
                DiscoverActionRepository.getInstance().unlike(item.feedId.toString(), item.userId.toString()) {
                    // On success the flag returns to 0, so the next tap takes the like branch
                    // again. For example, 100 likes become 99.
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = false
                        item.isLike = 0
                        --item.likeCount
                        holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                    }
                }
            }
        }

        private fun onCollectClick(
            item: DiscoverItemBean,
            holder: Video2VH,
            v: View
        ) {
            // Collect works like like: state and count change only after a successful response,
            // toggling on isCollect == 0.
            if (item.isCollect == 0) {
                DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = true
                        item.isCollect = 1
                        // For example, 7 collects become 8 and are shown through the "collect"
                        // formatter.
                        ++item.collectCount
                        holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                    }
                }
            } else {
                // When the item is already collected, this request reverses it; the flag returns
                // to 0 and the count drops by one on success.
                DiscoverActionRepository.getInstance().uncollect(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = false
                        item.isCollect = 0
                        // For example, 8 collects become 7, and the next tap takes the collect
                        // branch because isCollect is 0 again.
                        --item.collectCount
                        holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                    }
                }
            }
        }

        private fun onTagClick(
            item: DiscoverItemBean,
            index: Int, v: View
        ) {
            // The index is captured when the tag views are built, so it refers to this item's tag
            // list at bind time.
            val tagName = item.mTagBeans[index].tagName

            // openSearch receives only the tag's name; neither the item nor the tapped view is
            // passed on.
            openSearch(tagName)
        }

        private fun onMoreClick(item: DiscoverItemBean, v: View) {
            // The more button opens the feedback popup for this item on the current top activity.
            showFeedbackPop(Utils.getTopActivity(), item)
        }
    }

// Binder for feed cards that show a single picture
@JvmField
val picVAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, PicVVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, PicVVH> {
        // Inflates the single-picture layout unattached, in the same role as the video binder's
        // onCreate.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): PicVVH {
            val viewBinding =
                DiscoverpageFollowTypePicVBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            return PicVVH(viewBinding)
        }

        // Repeats the video binder's steps for listeners, text, follow state, avatar, counts,
        // title, tags and ad book. It differs in loading one picture into picV, with its own
        // preview tap, instead of setting up a player.
        override fun onBind(holder: PicVVH, position: Int, item: Any?) {
            item as DiscoverItemBean
            holder.binding.moreButton.setOnClickListener {
                onMoreClick(item, it)
            }

            holder.binding.favorButton.setOnClickListener {
                onLikeClick(item, holder, it)
            }

            holder.binding.starButton.setOnClickListener {
                onCollectClick(item, holder, it)
            }

            // An empty content string hides the text view; anything else makes it visible and sets
            // it.
            if (item.content.isEmpty()) {
                holder.binding.mainText.visibility = View.GONE
            } else {
                holder.binding.mainText.visibility = View.VISIBLE
                holder.binding.mainText.text = item.content
            }

            holder.binding.userName.text = item.nickname
            // Only isFollow == 1 shows the followed state, and both buttons are set in each
            // branch.
            if (item.isFollow == 1) {
                holder.binding.btnFollowed.apply {
                    visibility = View.VISIBLE
                }

                holder.binding.btnFollow.visibility = View.GONE
            } else {
                holder.binding.btnFollowed.apply {
                    visibility = View.GONE
                }

                holder.binding.btnFollow.visibility = View.VISIBLE
            }

            // The avatar uses the application context, the default avatar placeholder and a 20dp
            // corner radius after the center crop.
            Glide.with(Utils.getApp().applicationContext)
                .load(item.avatar)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20.0f))
                    )
                )
                .into(holder.binding.avatar)

            // Like the video binder, selection and counts are restored from the item on every
            // bind.
            holder.binding.favorButton.isSelected = (item.isLike == 1)
            holder.binding.starButton.isSelected = (item.isCollect == 1)
            // The comment count is only shown; nothing in this binder changes it.
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
            holder.binding.commentCount.text = NumFormatUtils.format(item.commentCount, "comment")
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
            holder.binding.publishTime.text = TimeUtil.formatTime(item.createTime)


            if (item.title.isEmpty()) {
                holder.binding.mainTitle.visibility = View.GONE
            } else {
                holder.binding.mainTitle.visibility = View.VISIBLE
                holder.binding.mainTitle.text = item.title
            }

            // The same tag-building rules as the video card apply: clear the old tags, then add a
            // margin before every tag except the first.
            if (item.mTagBeans.isEmpty()) {
                holder.binding.tagsHolder.visibility = View.GONE
            } else {
                holder.binding.tagsHolder.visibility = View.VISIBLE
                // Clearing first means that a holder bound to an item with three tags and then to
                // one with two shows exactly two.
                holder.binding.tagsHolderInner.removeAllViews()
                repeat(item.mTagBeans.size) { index ->
                    val tag = item.mTagBeans[index]
                    val tagV = DiscoverpageFollowTagBinding.inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsHolderInner, false
                    ).root

                    tagV.findViewById<TextView>(R.id.real_tag)!!.text = tag.tagName
                    tagV.setOnClickListener {
                        onTagClick(item, index, it)
                    }
                    // Only tags after the first get the 6dp start margin, as on the video card.
                    if (index != 0) {
                        val layoutParam = tagV.layoutParams as LinearLayout.LayoutParams
                        layoutParam.marginStart = ScreenUtils.dpToPx(6.0f)
                    }

                    holder.binding.tagsHolderInner.addView(tagV)
                }
            }

            // Only the first picture is shown. The safe calls cover a missing picture bean, a
            // missing list or an empty list.
            Glide.with(Utils.getApp().applicationContext)
                .load(item.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl)
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(8.0f))
                    )
                )
                .into(holder.binding.picV)
            // Tapping the picture opens the large-image preview rather than the detail popup.
            holder.binding.picV.setOnClickListener {
                // The listener captures this bind's item, so the preview uses the picture of the
                // item currently shown.
                onPictureClick(item, it)
            }

            // The book widget is reset on every bind, so only items with an ad book show it.
            holder.binding.bookWidget.visibility = View.GONE
            // As in the video binder, run makes title and description refer to the ad book, not to
            // the item's own title.
            item.mAdBookBean?.run {
                holder.binding.bookWidget.visibility = View.VISIBLE
                Glide.with(Utils.getApp().applicationContext)
                    .load(bookCover)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(4.0f))
                        )
                    )
                    .into(holder.binding.picChapterBottom)

                holder.binding.bookTitleBottom.text = title
                holder.binding.bookDescriptionBottom.text = description
            }
        }

        private fun onLikeClick(
            item: DiscoverItemBean,
            holder: PicVVH,
            v: View
        ) {
            // Server success is required before the liked state and count are updated.
            if (item.isLike == 0) {
                // For example, a like count of 0 becomes 1 and the button turns selected once the
                // response reports success.
                DiscoverActionRepository.getInstance().like(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = true
                        item.isLike = 1
                        ++item.likeCount
                        holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                    }
                }
            } else {
                // On success isLike goes back to 0 and the count drops by one, for example from 1
                // to 0.
                DiscoverActionRepository.getInstance().unlike(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.favorButton.isSelected = false
                        item.isLike = 0
                        --item.likeCount
                        holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                    }
                }
            }
        }

        private fun onCollectClick(
            item: DiscoverItemBean,
            holder: PicVVH,
            v: View
        ) {
            // Server success is required before the collected state and count are updated.
            if (item.isCollect == 0) {
                // On success the star is selected, isCollect becomes 1 and collectCount rises by
                // one, for example from 2 to 3.
                DiscoverActionRepository.getInstance().collect(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = true
                        item.isCollect = 1
                        ++item.collectCount
                        holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                    }
                }
            } else {
                // On success the star is deselected, isCollect returns to 0 and collectCount drops
                // by one.
                DiscoverActionRepository.getInstance().uncollect(item.feedId.toString(), item.userId.toString()) {
                    if (it.status.isSuccess()) {
                        holder.binding.starButton.isSelected = false
                        item.isCollect = 0
                        --item.collectCount
                        holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
                    }
                }
            }
        }

        private fun onTagClick(
            item: DiscoverItemBean,
            index: Int, v: View
        ) {
            // Reads the tag name at tap time, using the index captured while the tag views were
            // built.
            val tagName = item.mTagBeans[index].tagName

            openSearch(tagName)
        }

        private fun onPictureClick(item: DiscoverItemBean, v: View) {
            // The preview receives only the first picture's URL and opens at position 0.
            BigImageHelper.getInstance().showPreview(
                Utils.getTopActivity(),
                listOf(item.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl),
                0
            )
        }

        // Opens the same feedback popup as the video card, on the top activity that Utils reports.
        private fun onMoreClick(item: DiscoverItemBean, v: View) {
            showFeedbackPop(Utils.getTopActivity(), item)
        }
    }
