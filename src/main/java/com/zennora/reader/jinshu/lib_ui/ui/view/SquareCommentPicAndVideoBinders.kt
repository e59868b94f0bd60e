/*
 * Binds four more kinds of discover feed rows: comment rows through MainCommentBinder, and
 * picture-and-text, picH and video rows through adapter listener objects. Each onCreate inflates a
 * row binding into its holder. Each onBind casts the item, registers every click listener again,
 * then fills text, counts, tags, media and an optional book block from the bean. Like and collect
 * taps choose the request from the bean's current flag; a successful reply writes the new flag and
 * count into the same bean and into the holder captured at tap time. Comment rows act on the
 * commentId of a CommentBean, the others on the feedId of a DiscoverItemBean.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_common.view.BigImageHelper
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.CommentBean
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageCommentItemBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicHBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicTextBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePicVideoBinding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * 前台广场的评论item
 */
class MainCommentBinder() : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CommentVH> {

    /**
     * 喜欢
     */
    private fun toggleLike(data: Any, holder: CommentVH, view: View) {
        // The cast throws ClassCastException if the adapter passes anything but a CommentBean.
        data as CommentBean
        // isLike is treated as a flag where only 1 means liked; any other value takes the like
        // branch.
        if (data.isLike == 1) {
            // Unlike sends the comment's commentId, where the feed rows send a feedId, together
            // with the bean's userId.
            DiscoverActionRepository.getInstance().unlike(
                data.commentId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.favorButton.isSelected = false
                    // Flag and count change only when the reply succeeds; a failed reply leaves
                    // the bean and the button as they were.
                    data.isLike = 0
                    // The count is changed in place on the bean; a later rebind of the same bean
                    // shows the new count without reloading.
                    data.likeCount--
                    holder.mViewBinding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        } else {
            // Example: isLike 0 and likeCount 3; a successful like makes isLike 1 and likeCount 4,
            // and redraws favorCount from 4.
            DiscoverActionRepository.getInstance().like(
                data.commentId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.favorButton.isSelected = true
                    data.isLike = 1
                    data.likeCount++
                    holder.mViewBinding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        }

    }

    /**
     * 收集
     */
    private fun toggleCollect(data: Any, holder: CommentVH, view: View) {
        // Only the value 1 counts as collected; any other value takes the collect branch.
        data as CommentBean
        // isCollect 1 takes the uncollect branch; every other value takes the collect branch.
        if (data.isCollect == 1) {
            // Example: isCollect 1 and collectCount 9; a successful uncollect leaves isCollect 0
            // and collectCount 8.
            DiscoverActionRepository.getInstance().uncollect(
                data.commentId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.starButton.isSelected = false
                    data.isCollect = 0
                    data.collectCount--
                    holder.mViewBinding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        } else {
            // A successful collect sets isCollect to 1, adds one to collectCount, then redraws
            // starCount from the bean.
            DiscoverActionRepository.getInstance().collect(
                data.commentId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.starButton.isSelected = true
                    data.isCollect = 1
                    data.collectCount++
                    holder.mViewBinding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }

        }

    }

    /**
     * The item is inflated with attachToParent false so the RecyclerView can attach it itself.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CommentVH {
        val binding = DiscoverpageCommentItemBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return CommentVH(binding)
    }

    /**
     * Every listener is reassigned on each bind so a recycled holder never acts on the bean it
     * showed before.
     */
    override fun onBind(holder: CommentVH, position: Int, data: Any?) {

        // After this line the smart cast lets the rest of onBind use data as a CommentBean; a null
        // item or one of another type throws here.
        data as CommentBean


        // The click keeps a reference to this bean and holder; the callback writes to that holder
        // even if it has been rebound by then.
        holder.mViewBinding.favorButton.setOnClickListener {
            toggleLike(data, holder, it)
        }

        // The collect tap keeps the bean and holder the same way as the like tap above.
        holder.mViewBinding.starButton.setOnClickListener {
            toggleCollect(data, holder, it)
        }

        // commentBrief is given the action type and the nickname; how it combines them is left to
        // that view.
        holder.mViewBinding.commentBrief.setTypeWithUserName(
            data.actionType, data.nickname
        )
        // The avatar is cropped and rounded with a 20dp radius, the same size as the avatars on
        // the feed rows.
        Glide.with(Utils.getApp().applicationContext)
            .load(data.avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20F))
                )
            )
            .into(holder.mViewBinding.commentUserAvatar)
        holder.mViewBinding.commentContent.text = data.actionContent
        // A non-empty actionId selects the book-and-chapter title; an empty one falls back to the
        // parent cover and title only.
        if (data.actionId.isNotEmpty()) {
            // With an actionId, the cover is bookCover, and the title combines actionTitle,
            // bookTitle and chapterTitle.
            Glide.with(Utils.getApp().applicationContext)
                .load(data.bookCover)
                .transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(7F))
                    )
                )
                .into(holder.mViewBinding.mainParentCover)
            holder.mViewBinding.mainParentTitle.setTitleWithBookTitle(
                data.actionTitle,
                data.bookTitle,
                data.chapterTitle
            )
        } else {
            // 所聊书籍以及所聊的章节标记为无效,则认为是全局的聊天
            Glide.with(Utils.getApp().applicationContext)
                .load(data.parentCover)
                .transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(7F)))
                )
                .into(holder.mViewBinding.mainParentCover)
            // Only parentTitle is shown in this branch, next to parentCover.
            holder.mViewBinding.mainParentTitle.setTitleTextOnly(data.parentTitle)
        }

        // Selection state is set from the bean on every bind, because recycled views keep the
        // state of their last item.
        holder.mViewBinding.favorButton.isSelected = data.isLike == 1
        holder.mViewBinding.starButton.isSelected = data.isCollect == 1
        // The counts are formatted with a type key so each kind of count gets its own format.
        holder.mViewBinding.favorCount.text =
            NumFormatUtils.format(data.likeCount, "like")
        // The comment count here uses replyCount, where the feed rows use commentCount.
        holder.mViewBinding.commentCount.text =
            NumFormatUtils.format(data.replyCount, "comment")
        holder.mViewBinding.starCount.text =
            NumFormatUtils.format(data.collectCount, "collect")


        // The book panel is hidden when any of bookId, title or cover is null or empty; it shows
        // only when all three are present.
        val needLayoutBookToGone: Boolean = if (data.highlightBook == null) {
            true
        } else {
            val focusBook = data.highlightBook
            if (focusBook == null) {
                true
            } else {
                // Checks run in the order bookId, title, cover; for example, a bookId "b1" with an
                // empty title stops at the title check and hides the panel.
                if (TextUtils.isEmpty(focusBook.bookId)) {
                    true
                } else if (TextUtils.isEmpty(focusBook.title)) {
                    true
                } else if (TextUtils.isEmpty(focusBook.cover)) {
                    true
                } else {
                    false
                }
            }
        }

        if (needLayoutBookToGone) {
            holder.mViewBinding.mainCommentBookInfo.visibility = View.GONE
        } else {
            holder.mViewBinding.mainCommentBookInfo.visibility = View.VISIBLE
            // The value is re-read here because the one checked above is scoped to the earlier
            // branch; it is the same object and is known to be complete.
            val focusBook = data.highlightBook
            // focusBook is non-null in this branch, so the ?. calls always reach title, cover and
            // bookId.
            holder.mViewBinding.mainCommentBookTitle.text = focusBook?.title
            // The book cover loads with no crop or corner transform, unlike the other covers in
            // this row.
            Glide.with(Utils.getApp().applicationContext)
                .load(focusBook?.cover)
                .into(holder.mViewBinding.mainCommentBookCover)
            // Tapping the item opens a search for the highlighted book's id.
            holder.mViewBinding.root.setOnClickListener {
                openSearch(focusBook?.bookId)
            }
        }


        // createTime is formatted the same way as on the feed rows.
        holder.mViewBinding.publishTime.text = TimeUtil.formatTime(data.createTime)
        // When the panel is hidden, an empty listener replaces any search listener a recycled
        // holder got on an earlier bind, so a tap on the row does nothing.
        if (needLayoutBookToGone) {
            holder.mViewBinding.root.setOnClickListener {
            }
        }

        // An empty listener makes the parent cover clickable, so the cover takes taps on it and
        // they do not reach the row's listener.
        holder.mViewBinding.mainParentCover.setOnClickListener {
        }

        holder.mViewBinding.btnMoreSelection.setOnClickListener {
            // The popup is attached to the activity on top at tap time, not to the context used to
            // build the view.
            val activity: Activity = Utils.getTopActivity()
            showFeedbackPop(activity, data)
        }
    }
}


/**
 * 带有图片+文章的item，属于三种item排序
 */
val textPicItemBinder = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TextPicVH> {

    // isLike 0 is the not-liked state; success in that branch sets it to 1 and adds one to the
    // count.
    private fun onLikeClick(data: Any, holder: TextPicVH, it: View) {
        // A null item or one that is not a DiscoverItemBean throws here; afterwards data is used
        // as that type.
        data as DiscoverItemBean
        if (data.isLike == 0) {

            // Example: isLike 0 and likeCount 20; a successful like makes them 1 and 21 and
            // redraws favorCount.
            DiscoverActionRepository.getInstance().like(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.favorButton.isSelected = true
                    data.isLike = 1
                    data.likeCount++
                    holder.mViewBinding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        } else {
            // Any isLike other than 0 sends unlike; success sets isLike to 0 and takes one off the
            // count.
            DiscoverActionRepository.getInstance().unlike(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.favorButton.isSelected = false
                    data.isLike = 0
                    data.likeCount--
                    holder.mViewBinding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        }
    }

    // isCollect 0 is the not-collected state; success sets it to 1 and adds one to the count.
    private fun onCollectClick(data: Any, holder: TextPicVH, it: View) {
        data as DiscoverItemBean
        if (data.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.starButton.isSelected = true
                    data.isCollect = 1
                    data.collectCount++
                    holder.mViewBinding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        } else {
            // Any isCollect other than 0 sends uncollect; success sets isCollect to 0 and takes
            // one off collectCount.
            DiscoverActionRepository.getInstance().uncollect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.mViewBinding.starButton.isSelected = false
                    data.isCollect = 0
                    data.collectCount--
                    holder.mViewBinding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        }
    }

    // Inflated without attaching; onBind fills the holder again every time it is reused.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextPicVH {
        val itemBinding = DiscoverpageFollowTypePicTextBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return TextPicVH(itemBinding)
    }

    // Binds a text-with-picture row: listeners first, then text, author, counts, tags, the first
    // picture and an optional book widget.
    override fun onBind(holder: TextPicVH, position: Int, data: Any?) {

        data as DiscoverItemBean


        // 更多
        holder.mViewBinding.moreButton.setOnClickListener {
            // The popup uses the activity that is on top at tap time.
            val activity: Activity = Utils.getTopActivity()
            showFeedbackPop(activity, data)
        }
        // 点赞
        holder.mViewBinding.favorButton.setOnClickListener {
            onLikeClick(data, holder, it)
        }
        // 收藏
        holder.mViewBinding.starButton.setOnClickListener {
            onCollectClick(data, holder, it)
        }

        // Empty content hides the text view; otherwise it is made visible again, so a recycled
        // holder that hid it shows the next item's content.
        if (data.content.isEmpty()) {
            holder.mViewBinding.mainText.visibility = View.GONE
        } else {
            holder.mViewBinding.mainText.visibility = View.VISIBLE
            holder.mViewBinding.mainText.text = data.content
        }
        holder.mViewBinding.userName.text = data.nickname
        // Only 1 counts as followed; exactly one of the two follow buttons is visible after this.
        if (data.isFollow == 1) {
            holder.mViewBinding.btnFollowed.visibility = View.VISIBLE
            holder.mViewBinding.btnFollow.visibility = View.GONE
        } else {
            holder.mViewBinding.btnFollowed.visibility = View.GONE
            holder.mViewBinding.btnFollow.visibility = View.VISIBLE
        }

        // The placeholder shows while the avatar loads; CenterCrop runs before RoundedCorners so
        // the corners are cut on the cropped image.
        val avatarThumbnail: RequestBuilder<Drawable> = Glide.with(
            Utils.getApp().applicationContext
        ).load(
            data.avatar
        ).placeholder(R.mipmap.common_icon_default_avatar)
        avatarThumbnail.transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(ScreenUtils.dpToPx(20F))
            )
        ).into(holder.mViewBinding.avatar)


        // Only the value 1 marks the buttons selected, so a recycled holder drops the previous
        // item's state.
        holder.mViewBinding.favorButton.isSelected = data.isLike == 1
        holder.mViewBinding.starButton.isSelected = data.isCollect == 1


        // Counts are redrawn from the bean, which the like and collect replies keep current.
        holder.mViewBinding.favorCount.text =
            NumFormatUtils.format(data.likeCount, "like")
        holder.mViewBinding.commentCount.text =
            NumFormatUtils.format(data.commentCount, "comment")
        holder.mViewBinding.starCount.text =
            NumFormatUtils.format(data.collectCount, "collect")

        holder.mViewBinding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // As with the content, an empty title hides the view and a non-empty one sets it back to
        // visible.
        if (data.title.isEmpty()) {
            holder.mViewBinding.mainTitle.visibility = View.GONE
        } else {
            holder.mViewBinding.mainTitle.visibility = View.VISIBLE
            holder.mViewBinding.mainTitle.text = data.title
        }
        // An empty tag list hides the holder; a non-empty list is rebuilt from scratch each bind.
        if (data.mTagBeans.isEmpty()) {
            holder.mViewBinding.tagsHolder.visibility = View.GONE
        } else {
            holder.mViewBinding.tagsHolder.visibility = View.VISIBLE
            // Old tag views are removed first, so rebinding a recycled holder does not pile up
            // tags.
            holder.mViewBinding.tagsHolderInner.removeAllViews()
            // Each tag is inflated against the inner holder without attaching, so its layout
            // params are LinearLayout params that can be changed before addView.
            data.mTagBeans.forEachIndexed { index, tagBean ->
                val itemBinding = DiscoverpageFollowTagBinding
                    .inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.mViewBinding.tagsHolderInner,
                        false
                    )
                // The !! throws NullPointerException if the tag layout has no view with id
                // real_tag.
                itemBinding.root.findViewById<TextView>(R.id.real_tag)!!.text = tagBean.tagName
                // 标签点击
                itemBinding.root.setOnClickListener {
                    // The listener captures tagBean itself, so the search uses the name the tag
                    // was built with even if the list changes later.
                    openSearch(tagBean.tagName)
                }
                // Every tag after the first gets a 6 dp start margin, so three tags have two gaps
                // and none before the first.
                if (index != 0) {
                    // The safe cast leaves the margin unset, instead of throwing, when the params
                    // are not LinearLayout params.
                    val layoutParams =
                        itemBinding.root.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.marginStart = ScreenUtils.dpToPx(6F)
                }

                holder.mViewBinding.tagsHolderInner.addView(itemBinding.root)
            }

        }

        // The first picture URL is used only when the list is non-empty; otherwise null goes to
        // Glide, which shows nothing in the view.
        val imageToShow = if (data.mPictureTextBean?.mPictureBean?.isNotEmpty() == true) {
            // get(0) cannot go out of range here, because the list was just checked to be
            // non-empty.
            data.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl
        } else {
            null
        }

        // Corners are 6dp here and on the picH row, against 4dp for book covers and 20dp for
        // avatars.
        Glide.with(Utils.getApp().applicationContext)
            .load(imageToShow)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6F))
                )
            )
            .into(holder.mViewBinding.picH)


        // The preview shows the same picture passed to Glide above, starting at index 0.
        holder.mViewBinding.picH.setOnClickListener {
            // The preview list always has exactly one entry, and that entry is null when the bean
            // has no picture.
            BigImageHelper.getInstance().showPreview(
                Utils.getTopActivity(),
                listOf(imageToShow),
                0
            )
        }

        // The book widget shows only when mAdBookBean is present and is hidden again otherwise, so
        // a recycled holder never keeps an old book.
        if (data.mAdBookBean != null) {
            holder.mViewBinding.bookWidget.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(
                    data.mAdBookBean?.bookCover
                )
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(4F))
                    )
                )
                .into(holder.mViewBinding.picChapterBottom)

            // A null title or description from the book bean shows as empty text, since TextView
            // treats null text as empty.
            holder.mViewBinding.bookTitleBottom.text =
                data.mAdBookBean?.title
            holder.mViewBinding.bookDescriptionBottom.text =
                data.mAdBookBean?.description

        } else {
            holder.mViewBinding.bookWidget.visibility = View.GONE
        }


    }
}


/**
 * Bound the same way as the text-and-picture item, with tag clicks going through the tag index.
 */
val picHItemBinder = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, PicHVH> {

    // Searches for the tag name at the given index; the cast throws for any other item type.
    private fun onTagClick(data: Any, position: Int, view: View) {
        data as DiscoverItemBean
        // The index comes from the tag loop in onBind, so it is always within mTagBeans when the
        // click happens.
        val tagBean = data.mTagBeans[position]
        openSearch(tagBean.tagName)
    }

    // Shows the feedback popup on the current top activity; the cast throws for anything that is
    // not a DiscoverItemBean.
    private fun onMoreClick(data: Any, view: View) {
        val activity: Activity = Utils.getTopActivity()
        showFeedbackPop(activity, data as DiscoverItemBean)
    }

    // The image is read again at click time, with the same rules for an empty list as the bind.
    private fun onPictureClick(data: Any, view: View) {
        data as DiscoverItemBean
        // The list always has one entry; firstOrNull gives null for an empty list, so no index
        // error can happen here.
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(),
            listOf(data.mPictureTextBean?.mPictureBean?.firstOrNull()?.imageUrl),
            0
        )
    }

    private fun onLikeClick(data: Any, holder: PicHVH, it: View) {
        data as DiscoverItemBean
        // isLike 0 takes the like branch; success sets it to 1 and adds one.
        if (data.isLike == 0) {
            // Example: isLike 0 and likeCount 5; success leaves isLike 1 and likeCount 6, with
            // favorCount redrawn.
            DiscoverActionRepository.getInstance().like(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.favorButton.isSelected = true
                    data.isLike = 1
                    data.likeCount++
                    holder.binding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        } else {
            // A successful unlike takes one off likeCount, for example from 6 back to 5.
            DiscoverActionRepository.getInstance().unlike(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.favorButton.isSelected = false
                    data.isLike = 0
                    data.likeCount--
                    holder.binding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        }
    }

    private fun onCollectClick(data: Any, holder: PicHVH, it: View) {
        data as DiscoverItemBean
        // isCollect 0 takes the collect branch; success sets it to 1 and adds one.
        if (data.isCollect == 0) {
            // Example: isCollect 0 and collectCount 2; success gives 1 and 3 and redraws
            // starCount.
            DiscoverActionRepository.getInstance().collect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.starButton.isSelected = true
                    data.isCollect = 1
                    data.collectCount++
                    holder.binding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        } else {
            // A successful uncollect sets isCollect to 0 and takes one off collectCount.
            DiscoverActionRepository.getInstance().uncollect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.starButton.isSelected = false
                    data.isCollect = 0
                    data.collectCount--
                    holder.binding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        }
    }

    // Inflated without attaching; the holder keeps the binding that onBind reuses.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PicHVH {
        val itemBinding = DiscoverpageFollowTypePicHBinding
            .inflate(LayoutInflater.from(context), parent, false)
        return PicHVH(itemBinding)
    }

    // Binds a picH row like the text-and-picture row, but its clicks go through the private
    // helpers above.
    override fun onBind(holder: PicHVH, position: Int, data: Any?) {


        // Throws for a null item or one that is not a DiscoverItemBean; data is smart-cast from
        // here on.
        data as DiscoverItemBean

        // 更多
        holder.binding.moreButton.setOnClickListener {
            onMoreClick(data, it)
        }
        // 喜欢
        holder.binding.favorButton.setOnClickListener {
            onLikeClick(data, holder, it)
        }
        // 收藏
        holder.binding.starButton.setOnClickListener {
            onCollectClick(data, holder, it)
        }
        // Empty content hides mainText; otherwise it is shown again and filled, which covers
        // recycled holders.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = data.content
        }
        holder.binding.userName.text = data.nickname
        // Only isFollow 1 shows btnFollowed; any other value shows btnFollow.
        if (data.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }
        // The avatar request gets the default avatar as placeholder before the crop-and-round
        // transform is added.
        val avatarThumbnail: RequestBuilder<Drawable> = Glide.with(
            Utils.getApp().applicationContext
        ).load(
            data.avatar
        ).placeholder(R.mipmap.common_icon_default_avatar)
        avatarThumbnail.transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(ScreenUtils.dpToPx(20F))
            )
        ).into(holder.binding.avatar)


        // State and counts are reset from the bean so a recycled view shows the right values.
        holder.binding.favorButton.isSelected = data.isLike == 1
        holder.binding.starButton.isSelected = data.isCollect == 1
        holder.binding.favorCount.text =
            NumFormatUtils.format(data.likeCount, "like")
        holder.binding.commentCount.text =
            NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.starCount.text =
            NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)
        // An empty title hides mainTitle; VISIBLE is set again in the other branch for reused
        // holders.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = data.title
        }
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Tags are cleared before they are rebuilt so repeated binds don't duplicate them.
            holder.binding.tagsHolderInner.removeAllViews()
            // One tag view per bean tag, in order; each view's listener keeps its own index.
            data.mTagBeans.forEachIndexed { index, tagBean ->
                val itemBinding = DiscoverpageFollowTagBinding
                    .inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsHolderInner,
                        false
                    )
                // The !! throws NullPointerException if the tag layout has no view with id
                // real_tag.
                itemBinding.root.findViewById<TextView>(R.id.real_tag)!!.text = tagBean.tagName
                // 标签点击
                itemBinding.root.setOnClickListener { view ->
                    onTagClick(data, index, view)
                }
                // The hard cast throws if the tag root's params are not LinearLayout params.
                if (index != 0) {
                    val layoutParams =
                        itemBinding.root.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6F)
                }
                holder.binding.tagsHolderInner.addView(itemBinding.root)
            }
        }

        // The first picture is used when there is one; a null bean, null list or empty list gives
        // null.
        val imageToShow = data.mPictureTextBean?.mPictureBean?.firstOrNull()?.imageUrl
        Glide.with(Utils.getApp().applicationContext)
            .load(
                imageToShow
            )
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(6F))
                )
            )
            .into(holder.binding.picH)
        // At tap time the preview reads the bean again through onPictureClick instead of using
        // imageToShow.
        holder.binding.picH.setOnClickListener {
            onPictureClick(data, it)
        }

        // The book widget is shown only when there is an mAdBookBean and is hidden otherwise, so
        // reused holders lose old books.
        if (data.mAdBookBean != null) {
            holder.binding.bookWidget.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(
                    data.mAdBookBean?.bookCover
                )
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(4F))
                    )
                )
                .into(holder.binding.picChapterBottom)

            // A null title or description shows as empty text.
            holder.binding.bookTitleBottom.text =
                data.mAdBookBean?.title
            holder.binding.bookDescriptionBottom.text =
                data.mAdBookBean?.description

        } else {
            holder.binding.bookWidget.visibility = View.GONE
        }

    }
}


/**
 * The video item uses the same like, collect, tag and book rules as the picture items; only the
 * media part differs.
 */
val videoAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, VideoVH> {

    // Same popup path as the other rows: the top activity at tap time, with the bean cast to
    // DiscoverItemBean.
    private fun onMoreClick(data: Any, view: View) {
        val activity: Activity = Utils.getTopActivity()
        showFeedbackPop(activity, data as DiscoverItemBean)
    }

    private fun onLikeClick(data: Any, holder: VideoVH, view: View) {
        data as DiscoverItemBean
        // isLike 0 takes the like branch; success sets it to 1 and adds one.
        if (data.isLike == 0) {
            // Example: isLike 0 and likeCount 40; success gives 1 and 41 and redraws favorCount.
            DiscoverActionRepository.getInstance().like(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.favorButton.isSelected = true
                    data.isLike = 1
                    data.likeCount++
                    holder.binding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        } else {
            // A successful unlike sets isLike to 0 and takes one off, for example from 41 back to
            // 40.
            DiscoverActionRepository.getInstance().unlike(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.favorButton.isSelected = false
                    data.isLike = 0
                    data.likeCount--
                    holder.binding.favorCount.text =
                        NumFormatUtils.format(data.likeCount, "like")
                }
            }
        }
    }

    private fun onCollectClick(data: Any, holder: VideoVH, view: View) {
        data as DiscoverItemBean
        // isCollect 0 takes the collect branch; success sets it to 1 and adds one.
        if (data.isCollect == 0) {
            // Example: isCollect 0 and collectCount 0; success gives 1 and 1 and redraws
            // starCount.
            DiscoverActionRepository.getInstance().collect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.starButton.isSelected = true
                    data.isCollect = 1
                    data.collectCount++
                    holder.binding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        } else {
            // A successful uncollect sets isCollect to 0 and takes one off collectCount.
            DiscoverActionRepository.getInstance().uncollect(
                data.feedId.toString(),
                data.userId.toString()
            ) { result ->
                if (result.status.isSuccess()) {
                    holder.binding.starButton.isSelected = false
                    data.isCollect = 0
                    data.collectCount--
                    holder.binding.starCount.text =
                        NumFormatUtils.format(data.collectCount, "collect")
                }
            }
        }
    }

    // Inflated without attaching; the player view in this binding is videoH.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): VideoVH {
        val itemBinding =
            DiscoverpageFollowTypePicVideoBinding
                .inflate(LayoutInflater.from(context), parent, false)
        return VideoVH(itemBinding)
    }

    // The index is captured when the tags are built, so it points into the list bound at that
    // time.
    private fun onTagClick(data: Any, position: Int, view: View) {
        data as DiscoverItemBean
        val tagBean = data.mTagBeans[position]
        openSearch(tagBean.tagName)
    }

    // Binds a video row: listeners, text, author, counts and tags, then the player and the book
    // widget.
    override fun onBind(holder: VideoVH, position: Int, data: Any?) {

        data as DiscoverItemBean

        // 更多
        holder.binding.moreButton.setOnClickListener {
            onMoreClick(data, it)
        }
        // 喜欢
        holder.binding.favorButton.setOnClickListener {
            onLikeClick(data, holder, it)
        }
        // 收藏
        holder.binding.starButton.setOnClickListener {
            onCollectClick(data, holder, it)
        }

        // Empty content hides mainText; non-empty content shows and fills it.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = data.content
        }
        holder.binding.userName.text = data.nickname
        // Only isFollow 1 shows btnFollowed; any other value shows btnFollow.
        if (data.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }
        val avatarThumbnail: RequestBuilder<Drawable> = Glide.with(
            Utils.getApp().applicationContext
        ).load(
            data.avatar
        ).placeholder(R.mipmap.common_icon_default_avatar)
        avatarThumbnail.transform(
            MultiTransformation(
                CenterCrop(),
                RoundedCorners(ScreenUtils.dpToPx(20F))
            )
        ).into(holder.binding.avatar)


        // Selection is reset from the bean, so only the value 1 shows as liked or collected.
        holder.binding.favorButton.isSelected = data.isLike == 1
        holder.binding.starButton.isSelected = data.isCollect == 1
        holder.binding.favorCount.text =
            NumFormatUtils.format(data.likeCount, "like")
        holder.binding.commentCount.text =
            NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.starCount.text =
            NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // An empty title hides mainTitle; VISIBLE is restored otherwise.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = data.title
        }
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Old tags are removed before the loop so each bind shows only the current bean's
            // tags.
            holder.binding.tagsHolderInner.removeAllViews()
            // Each tag view gets its name and a listener that holds its index into mTagBeans.
            data.mTagBeans.forEachIndexed { index, tagBean ->
                val itemBinding = DiscoverpageFollowTagBinding
                    .inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsHolderInner,
                        false
                    )
                // The !! throws if the tag layout has no view with id real_tag.
                itemBinding.root.findViewById<TextView>(R.id.real_tag)!!.text = tagBean.tagName
                // 标签点击
                itemBinding.root.setOnClickListener { view ->
                    onTagClick(data, index, view)
                }
                // A 6 dp start margin goes only between tags, never before the first one.
                if (index != 0) {
                    val layoutParams =
                        itemBinding.root.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6F)
                }
                holder.binding.tagsHolderInner.addView(itemBinding.root)
            }

        }


        val video = data.mVideoBean
        // With no video bean, or an empty list, the player keeps whatever it was set to before.
        if (video != null) {
            // Only the first entry of mShortVideoBean is used; later entries are ignored.
            val videos = video.mShortVideoBean
            // 播放器处于激活状态时不重新设置视频
            if (videos != null && videos.isNotEmpty() && !holder.binding.videoH.isActivated) {
                // The URL and the cover both come from entry 0; while videoH is activated this
                // call is skipped, even if the bean now holds a different video.
                holder.binding.videoH.setupPlayer(videos[0].videoUrl, videos[0].videoCover)
            }
        }


        // The book widget is shown or hidden on every bind, so it always matches the current bean.
        if (data.mAdBookBean != null) {
            // Same book widget as the picture rows: the cover with 4dp corners, then the title and
            // description.
            holder.binding.bookWidget.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(
                    data.mAdBookBean?.bookCover
                )
                .transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(4F))
                    )
                )
                .into(holder.binding.picChapterBottom)

            holder.binding.bookTitleBottom.text =
                data.mAdBookBean?.title
            holder.binding.bookDescriptionBottom.text =
                data.mAdBookBean?.description

        } else {
            holder.binding.bookWidget.visibility = View.GONE
        }

    }
}
