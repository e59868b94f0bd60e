/*
 * Binds follow-feed posts to two item layouts of a multi-item adapter: one with a short-video
 * player and one with a single picture. In each delegate, onCreate inflates the layout binding
 * into the holder. onBind reads a DiscoverItemBean into the header, body, counts, tag chips, media
 * and optional book widget, then sets click listeners that capture that bean and holder. Like and
 * collect clicks call DiscoverActionRepository, whose callback writes the new flag and count into
 * both the bean and the views. Because the bean is changed in place, a later onBind of the same
 * item shows the updated values.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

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

/**
 * Item delegate for follow-feed posts whose media is a short video. Items arrive as Any and are
 * cast to DiscoverItemBean, so this delegate must only be registered for view types that carry
 * that bean.
 */
val VIDEO_TYPE_UI = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Video2VH> {

        // Toggles the like state of a post. The bean and the button change only after the server
        // reports success, so the UI never shows a state the server rejected.
        private fun onLikeClick(
            item: Any,
            holder: Video2VH,
            view: View
        ) {
            (item as DiscoverItemBean).let {
                // isLike 0 means not liked. On success the item becomes liked, and on the other
                // branch it becomes unliked.
                if (it.isLike == 0) {
                    // Both ids go through toString before the call, and the trailing lambda
                    // receives the result; nothing else in this delegate reads it.
                    DiscoverActionRepository.getInstance().like(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            // Selecting the button here matches what onBind derives from isLike =
                            // 1, which the bean gets just below, so the click and a later rebind
                            // agree.
                            holder.binding.favorButton.isSelected = true
                            // item was smart-cast to DiscoverItemBean by the as-cast above, so
                            // this let reaches the same bean object without another cast.
                            item.let { discoverItemBean ->
                                discoverItemBean.isLike = 1
                                // The count moves by exactly one per successful call, for example
                                // 9 becomes 10. The "like" key tells NumFormatUtils which kind of
                                // count it is formatting.
                                discoverItemBean.likeCount++
                                NumFormatUtils.format(discoverItemBean.likeCount, "like").let {
                                    // Only favorCount is rewritten; the comment and collect counts
                                    // keep the text they were bound with.
                                    holder.binding.favorCount.text = it
                                }
                            }
                        }
                    }
                } else {
                    // This branch runs when isLike is anything other than 0, not only when it is
                    // exactly 1.
                    DiscoverActionRepository.getInstance().unlike(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            // Clearing the selection matches onBind's rule for isLike = 0, which
                            // the bean gets just below.
                            holder.binding.favorButton.isSelected = false
                            // The unlike branch updates the same bean, so a rebind after it
                            // derives an unselected button and the lowered count.
                            item.let { discoverItemBean ->
                                discoverItemBean.isLike = 0
                                // This mirrors the increment. A count that went from 9 to 10 on a
                                // like returns to 9 here, so a like followed by an unlike leaves
                                // the count where it started.
                                discoverItemBean.likeCount--
                                NumFormatUtils.format(discoverItemBean.likeCount, "like").let {
                                    holder.binding.favorCount.text = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // Toggles the collect (star) state. It follows the same success-only update rule as the
        // like toggle.
        private fun onCollectClick(
            item: Any,
            holder: Video2VH,
            view: View
        ) {
            (item as DiscoverItemBean).let {
                // isCollect 0 means not collected. Any other value takes the removal branch.
                if (it.isCollect == 0) {
                    // The collect call takes the same feedId and userId strings as the like call,
                    // with its own result callback.
                    DiscoverActionRepository.getInstance().collect(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            // This matches onBind, which selects the star only when isCollect is
                            // 1, the value set just below.
                            holder.binding.starButton.isSelected = true
                            item.let { discoverItemBean ->
                                discoverItemBean.isCollect = 1
                                // For example, a collectCount of 3 becomes 4 and is shown through
                                // the "collect" format.
                                discoverItemBean.collectCount++
                                NumFormatUtils.format(discoverItemBean.collectCount, "collect").let {
                                    // Only starCount is rewritten here; the like and comment
                                    // counts keep their text.
                                    holder.binding.starCount.text = it
                                }
                            }
                        }
                    }
                } else {
                    // Removal is sent with the same id pair as the add, so the two calls differ
                    // only in the repository method.
                    DiscoverActionRepository.getInstance().uncollect(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            holder.binding.starButton.isSelected = false
                            item.let { discoverItemBean ->
                                discoverItemBean.isCollect = 0
                                // For example, a collectCount of 4 drops back to 3 after a
                                // successful removal.
                                discoverItemBean.collectCount--
                                NumFormatUtils.format(discoverItemBean.collectCount, "collect").let {
                                    holder.binding.starCount.text = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // attachToParent is false because RecyclerView attaches the item view itself. Passing the
        // parent still gives the root correct layout params.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): Video2VH {
            // Every view that onBind and the click handlers touch is reached later through the
            // binding this holder wraps.
            return Video2VH(
                DiscoverpageFollowTypePicVideoVBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        // Holders are recycled, so every view whose state depends on the item is set on both
        // branches here. Otherwise the previous post's state would leak into this one.
        override fun onBind(
            holder: Video2VH,
            position: Int,
            item: Any?
        ) {
            // The follow button is hidden on every bind, so this feed never shows it.
            holder.binding.btnFollow.isVisible = false

            (item as DiscoverItemBean).let {
                // 顶部bar
                holder.binding.moreButton.setOnClickListener {

                    // The top activity is looked up at click time, not captured at bind time.
                    showFeedbackPop(Utils.getTopActivity(), item)
                }
                // 操作bar
                holder.binding.favorButton.setOnClickListener {
                    // The listener captures this bind's item and holder. Rebinding replaces it, so
                    // a click always acts on the current item.
                    onLikeClick(item, holder, it)
                }

                // The star listener is replaced on each bind just like the like listener, so it
                // too acts on the item currently bound.
                holder.binding.starButton.setOnClickListener {
                    onCollectClick(item, holder, it)
                }
                // 主体标题
                if (it.content.isEmpty()) {
                    // GONE rather than INVISIBLE, so an empty body takes no space.
                    holder.binding.mainText.visibility = View.GONE
                } else {
                    // VISIBLE is set explicitly because a recycled holder may still carry GONE
                    // from an earlier post with empty content.
                    holder.binding.mainText.visibility = View.VISIBLE
                    holder.binding.mainText.text = it.content
                }
                // Unlike content and title, the nickname is written with no empty check, so an
                // empty name leaves an empty text view in place.
                holder.binding.userName.text = it.nickname
                // The application context keeps the load independent of any single activity's
                // lifecycle. The avatar is cropped to fill and rounded by 20dp.
                Glide.with(Utils.getApp().applicationContext)
                    .load(it.avatar).placeholder(
                        R.mipmap.common_icon_default_avatar
                    ).transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(20f))
                        )
                    ).into(holder.binding.avatar)

                // Selection is derived only from value 1, while the click handlers treat every
                // value other than 0 as set.
                holder.binding.favorButton.isSelected = it.isLike == 1
                holder.binding.starButton.isSelected = it.isCollect == 1

                // The counts are reformatted on each bind so that recycled holders never show
                // stale numbers.
                holder.binding.favorCount.text = NumFormatUtils.format(it.likeCount, "like")
                // No handler in this file changes commentCount, so its text changes only when a
                // bind runs.
                holder.binding.commentCount.text = NumFormatUtils.format(it.commentCount, "comment")
                // The star count uses the same "collect" key as the collect handler, so bind and
                // click format the number the same way.
                holder.binding.starCount.text = NumFormatUtils.format(it.collectCount, "collect")
                // The publish time has no hidden state; its text is always overwritten from
                // createTime.
                holder.binding.publishTime.text = TimeUtil.formatTime(it.createTime)
                // The title follows the same empty-means-GONE rule as the content but is checked
                // on its own, so a post may show a title without body text or the reverse.
                if (it.title.isEmpty()) {
                    holder.binding.mainTitle.visibility = View.GONE
                } else {
                    holder.binding.mainTitle.visibility = View.VISIBLE
                    holder.binding.mainTitle.text = it.title
                }

                // tags
                if (it.mTagBeans.isEmpty()) {
                    // With no tags only the outer holder is hidden; tagsHolderInner keeps its old
                    // chips until a post with tags clears it.
                    holder.binding.tagsHolder.visibility = View.GONE
                } else {
                    // VISIBLE is restored for holders that an earlier tagless post had hidden.
                    holder.binding.tagsHolder.visibility = View.VISIBLE
                    // Without this, tags from the previously bound post would stay and new ones
                    // would be appended after them.
                    holder.binding.tagsHolderInner.removeAllViews()
                    // One chip is inflated per tag, in list order. With three tags the row gets
                    // three children, and the second and third each start 6dp after the one
                    // before.
                    it.mTagBeans.forEachIndexed { index, tagBean ->
                        DiscoverpageFollowTagBinding.inflate(
                            LayoutInflater.from(Utils.getApp().applicationContext),
                            holder.binding.tagsHolderInner,
                            false
                        ).let { binding ->
                            binding.root.findViewById<TextView>(R.id.real_tag)!!.text = tagBean.tagName
                            // The tag name is looked up again by index from the bean's list, which
                            // is the same entry as tagBean.
                            binding.root.setOnClickListener { view ->
                                openSearch(it.mTagBeans[index].tagName)
                            }
                            // Only tags after the first get a 6dp start margin, so the row starts
                            // flush and spacing appears only between tags.
                            if (index != 0) {
                                (binding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                                    ScreenUtils.dpToPx(6f)
                            }
                            // Inflating with tagsHolderInner as parent but without attaching gives
                            // the root layout params of that parent's type, which the
                            // LinearLayout.LayoutParams cast above relies on; addView keeps those
                            // params, margin included.
                            holder.binding.tagsHolderInner.addView(binding.root)
                        }
                    }
                }
                // Each nested let shadows it. Inside, it is first the video bean and then the
                // short-video list.
                it.mVideoBean?.let {
                    // mVideoBean is null-checked by ?.let, while mShortVideoBean is passed on as
                    // it is and checked inside with isNullOrEmpty, which covers both a null and an
                    // empty list.
                    it.mShortVideoBean.let {
                        // the first short video of the post
                        if (!it.isNullOrEmpty()) {
                            // setVideo is skipped while the player view is activated, so a rebind
                            // does not reset a video that is already active. Only the first entry
                            // of the list is used.
                            if (!holder.binding.videoV.isActivated) {
                                holder.binding.videoV.setupPlayer(
                                    it[0].videoUrl,
                                    it[0].videoCover
                                )
                            }
                        }
                    }
                }

                // The book widget is hidden first and shown only when an ad book exists, so a
                // recycled holder never keeps another post's book.
                holder.binding.bookWidget.isVisible = false
                // Here it is the ad book bean, not the post. The title and description below are
                // the book's own.
                it.mAdBookBean?.let {
                    holder.binding.bookWidget.isVisible = true
                    // The book cover has no placeholder, unlike the avatar, and its corners are
                    // rounded by 4dp rather than 20dp.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(it.bookCover).transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(ScreenUtils.dpToPx(4f))
                            )
                        ).into(holder.binding.picChapterBottom)
                    holder.binding.bookTitleBottom.text = it.title
                    holder.binding.bookDescriptionBottom.text = it.description
                }
            }
        }
    }

/**
 * Item delegate for follow-feed posts whose media is a picture. It mirrors the video delegate,
 * adding a tappable image and routing tag clicks through onTagClick.
 */
val IMAGE_TYPE_UI = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, PicVVH> {
        private fun onTagClick(item: Any, position:Int, view: View) {
            // position is the tag's index within mTagBeans, not the adapter position.
            val tag = (item as DiscoverItemBean).mTagBeans[position].tagName
            // For example, tapping the second chip passes 1, and the search opens with
            // mTagBeans[1].tagName.
            openSearch(tag)
        }

        // Opens the same feedback popup as the video delegate's more button, on the activity that
        // is on top at click time.
        private fun onMoreClick(item: Any, view: View) {
            showFeedbackPop(Utils.getTopActivity(), item as DiscoverItemBean)
        }

        // The preview always holds a single entry at index 0. That entry is null when the post has
        // no picture bean.
        private fun onPictureClick(item: Any, view: View) {
            // The preview receives the top activity at click time, a one-element list and start
            // index 0, so it shows one picture even when mPictureBean holds several.
            BigImageHelper.getInstance()
                .showPreview(
                    Utils.getTopActivity(),
                    listOf((item as DiscoverItemBean).mPictureTextBean?.mPictureBean?.get(0)?.imageUrl),
                    0
                )
        }

        // Same rule as in the video delegate: the bean and button change only after a successful
        // response.
        private fun onLikeClick(
            item: Any,
            holder: PicVVH,
            view: View
        ) {
            (item as DiscoverItemBean).let {
                // This body matches the video delegate's like handler apart from the holder type,
                // so the two stay consistent only when edited together.
                if (it.isLike == 0) {
                    // The request carries feedId and userId as strings, as in the video delegate.
                    DiscoverActionRepository.getInstance().like(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            // Selecting here agrees with onBind's isLike == 1 rule, since the bean
                            // is set to 1 just below.
                            holder.binding.favorButton.isSelected = true
                            item.let { discoverItemBean ->
                                discoverItemBean.isLike = 1
                                // For example, a likeCount of 0 becomes 1 and is shown through the
                                // "like" format.
                                discoverItemBean.likeCount++
                                NumFormatUtils.format(discoverItemBean.likeCount, "like").let {
                                    holder.binding.favorCount.text = it
                                }
                            }
                        }
                    }
                } else {
                    // This branch runs for any isLike value other than 0.
                    DiscoverActionRepository.getInstance().unlike(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            holder.binding.favorButton.isSelected = false
                            item.let { discoverItemBean ->
                                discoverItemBean.isLike = 0
                                // For example, a likeCount of 1 returns to 0 after a successful
                                // unlike.
                                discoverItemBean.likeCount--
                                NumFormatUtils.format(discoverItemBean.likeCount, "like").let {
                                    holder.binding.favorCount.text = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // Collect toggle. The state changes only on success, and any non-zero isCollect takes the
        // removal branch.
        private fun onCollectClick(
            item: Any,
            holder: PicVVH,
            view: View
        ) {
            (item as DiscoverItemBean).let {
                if (it.isCollect == 0) {
                    // The collect call sends the same id strings as the like call above.
                    DiscoverActionRepository.getInstance().collect(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            // This agrees with onBind's isCollect == 1 rule once the bean is
                            // updated below.
                            holder.binding.starButton.isSelected = true
                            item.let { discoverItemBean ->
                                discoverItemBean.isCollect = 1
                                // A collectCount of 5 becomes 6 after a successful add.
                                discoverItemBean.collectCount++
                                NumFormatUtils.format(discoverItemBean.collectCount, "collect").let {
                                    holder.binding.starCount.text = it
                                }
                            }
                        }
                    }
                } else {
                    DiscoverActionRepository.getInstance().uncollect(
                        it.feedId.toString(),
                        it.userId.toString()
                    ) { result ->
                        if (result.status.isSuccess) {
                            holder.binding.starButton.isSelected = false
                            item.let { discoverItemBean ->
                                discoverItemBean.isCollect = 0
                                // For example, a collectCount of 6 drops back to 5 after a
                                // successful removal.
                                discoverItemBean.collectCount--
                                NumFormatUtils.format(discoverItemBean.collectCount, "collect").let {
                                    holder.binding.starCount.text = it
                                }
                            }
                        }
                    }
                }
            }
        }

        // The inflate is not attached to the parent, for the same reason as in the video delegate.
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): PicVVH {
            // The holder wraps the picture-post binding, which onBind and the handlers use for
            // every view, picV included.
            return PicVVH(
                DiscoverpageFollowTypePicVBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        // All item-dependent views are reset on every bind because holders are reused across
        // posts.
        override fun onBind(
            holder: PicVVH,
            position: Int,
            item: Any?
        ) {
            // The follow button is always hidden in this feed.
            holder.binding.btnFollow.isVisible = false

            (item as DiscoverItemBean).let {
                // 顶部bar
                holder.binding.moreButton.setOnClickListener {
                    // Here it is the clicked more button, not the bean, and it is passed through
                    // as the view.
                    onMoreClick(item, it)
                }
                // 操作bar
                holder.binding.favorButton.setOnClickListener {
                    // The listener captures this bind's item and holder, so a click always toggles
                    // the post currently bound.
                    onLikeClick(item, holder, it)
                }
                holder.binding.starButton.setOnClickListener {
                    // The collect listener is replaced on each bind, so the toggle acts on the
                    // current post.
                    onCollectClick(item, holder, it)
                }
                // 主体标题
                if (it.content.isEmpty()) {
                    holder.binding.mainText.visibility = View.GONE
                } else {
                    // VISIBLE is restored for recycled holders that hid the text for an earlier
                    // empty post.
                    holder.binding.mainText.visibility = View.VISIBLE
                    holder.binding.mainText.text = it.content
                }
                // The nickname is written with no empty check, as in the video delegate.
                holder.binding.userName.text = it.nickname
                // The avatar is loaded exactly as in the video delegate: application context,
                // default-avatar placeholder, center crop and 20dp corners.
                Glide.with(Utils.getApp().applicationContext)
                    .load(it.avatar)
                    .placeholder(R.mipmap.common_icon_default_avatar)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(20f))
                        )
                    ).into(holder.binding.avatar)

                // Only value 1 shows as selected.
                holder.binding.favorButton.isSelected = it.isLike == 1
                holder.binding.starButton.isSelected = it.isCollect == 1

                // Counts are rewritten on every bind, so text a click handler left for an earlier
                // post is replaced.
                holder.binding.favorCount.text = NumFormatUtils.format(it.likeCount, "like")
                holder.binding.commentCount.text = NumFormatUtils.format(it.commentCount, "comment")
                holder.binding.starCount.text = NumFormatUtils.format(it.collectCount, "collect")
                // createTime is reformatted on every bind; its text has no hidden state.
                holder.binding.publishTime.text = TimeUtil.formatTime(it.createTime)
                // Title and content are checked separately, so each one hides on its own.
                if (it.title.isEmpty()) {
                    holder.binding.mainTitle.visibility = View.GONE
                } else {
                    holder.binding.mainTitle.visibility = View.VISIBLE
                    holder.binding.mainTitle.text = it.title
                }

                // tags
                if (it.mTagBeans.isEmpty()) {
                    // Only the outer holder is hidden; the inner row keeps its old chips until a
                    // post with tags clears it.
                    holder.binding.tagsHolder.visibility = View.GONE
                } else {
                    holder.binding.tagsHolder.visibility = View.VISIBLE
                    // This clears the tags left by the previous post before adding this post's
                    // tags.
                    holder.binding.tagsHolderInner.removeAllViews()
                    // For two tags the row gets two chips, and only the second gets the 6dp start
                    // margin.
                    it.mTagBeans.forEachIndexed { index, tagBean ->
                        DiscoverpageFollowTagBinding.inflate(
                            LayoutInflater.from(Utils.getApp().applicationContext),
                            holder.binding.tagsHolderInner,
                            false
                        ).let { binding ->
                            binding.root.findViewById<TextView>(R.id.real_tag)!!.text = tagBean.tagName
                            // The listener passes the tag's index, which onTagClick resolves
                            // against this item's tag list.
                            binding.root.setOnClickListener { view ->
                                onTagClick(item, index, view)
                            }
                            // The 6dp gap applies only between tags, never before the first one.
                            if (index != 0) {
                                (binding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                                    ScreenUtils.dpToPx(6f)
                            }
                            // The chip is added after its margin is set, so it is laid out with
                            // the margin already in its params.
                            holder.binding.tagsHolderInner.addView(binding.root)
                        }
                    }
                }
                // media holder
                Glide.with(Utils.getApp().applicationContext)
                    .load(it.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
                    .transform(
                        MultiTransformation(
                            CenterCrop(),
                            RoundedCorners(ScreenUtils.dpToPx(8f))
                        )
                    )
                    .into(holder.binding.picV)
                // The click listener is set on every bind, so the preview always opens the picture
                // of the post currently bound.
                holder.binding.picV.setOnClickListener { view ->
                    onPictureClick(item, view)
                }
                // The book widget is reset to hidden before it is shown conditionally, as in the
                // video delegate.
                holder.binding.bookWidget.isVisible = false
                // it now refers to the ad book bean, and its cover is rounded by 4dp.
                it.mAdBookBean?.let {
                    // Shown only when mAdBookBean is non-null; the hide just above covers every
                    // other post.
                    holder.binding.bookWidget.isVisible = true
                    // The cover loads with no placeholder and 4dp corners, against 8dp for the
                    // post picture and 20dp for the avatar.
                    Glide.with(Utils.getApp().applicationContext)
                        .load(it.bookCover).transform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(ScreenUtils.dpToPx(4f))
                            )
                        ).into(holder.binding.picChapterBottom)
                    holder.binding.bookTitleBottom.text = it.title
                    holder.binding.bookDescriptionBottom.text = it.description
                }
            }
        }
    }
