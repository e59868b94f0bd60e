/*
 * Two adapter listeners, bookAdapter and chapterAdapter, turn a DiscoverItemBean into a book row
 * or a chapter row of a multi-type list. onCreate inflates the row binding into a holder, and
 * onBind fills that holder from the bean and sets every click listener again. A like or collect
 * tap reads the bean's current flag to choose the request. The repository callback then writes the
 * new flag and count into the same bean and into the holder captured at tap time. Because the bean
 * is changed in place, the next onBind of that item shows the updated state without a reload.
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
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeBookBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeChapterBinding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Binds book-type discover feed rows: author, follow state, like/collect/comment counts, tags and
 * cover picture.
 */
val bookAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BookVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BookVH> {

    // Opens the feedback popup for the item; data must be a DiscoverItemBean, since the cast
    // inside throws ClassCastException otherwise.
    private fun onMoreClick(
        data: Any,
        view: View
    ) {
        // The popup is shown on the current top activity, not one tied to the clicked view.
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, data as DiscoverItemBean)
    }

    // Chooses like or unlike from isLike as it stands when tapped, so a second tap made before the
    // first reply arrives sends the same request again.
    private fun onLikeClick(
        data: Any,
        vh: BookVH,
        view: View
    ) {
        val feedDetailBean = data as DiscoverItemBean
        // isLike 0 means not yet liked, so this branch makes the like request; any other value,
        // not only 1, takes the unlike path.
        if (feedDetailBean.isLike == 0) {
            // Both ids are converted with toString before the call; the trailing lambda receives
            // the DataResult<String> reply.
            DiscoverActionRepository.getInstance().like(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                // vh is captured when tapped; if the row is recycled before the reply, the icon
                // and count of whichever item now uses this holder get changed.
                onLikeSuccess(vh, data, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                feedDetailBean.feedId.toString(),
                feedDetailBean.userId.toString()
            ) {
                onUnlikeSuccess(vh, data, it)
            }
        }
    }

    // Worked example: isLike 0 and likeCount 12 before the tap; a successful reply sets isLike to
    // 1 and likeCount to 13, selects favorButton and shows NumFormatUtils.format(13, "like").
    private fun onLikeSuccess(
        vh: BookVH,
        data: Any,
        it: DataResult<String>
    ) {
        // Counts and icon change only after the server reports success; on failure the bean and
        // the row stay as they were, so the next tap sends the same request again.
        if (it.status.isSuccess) {
            vh.binding.favorButton.isSelected = true
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isLike = 1
            // The bean is changed in place, so a later rebind of this row reads the new state
            // instead of the value first loaded.
            feedDetailBean.likeCount += 1
            // The label is rebuilt from the bean rather than from the old text, so it always
            // matches likeCount.
            vh.binding.favorCount.text = NumFormatUtils.format(feedDetailBean.likeCount, "like")
        }
    }

    // Reverse of onLikeSuccess: with likeCount 13 and a successful unlike, isLike becomes 0 and
    // the label is rebuilt from 12.
    private fun onUnlikeSuccess(
        vh: BookVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.favorButton.isSelected = false
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isLike = 0
            // No floor at zero: if the loaded likeCount is 0 while isLike is 1, this shows -1.
            feedDetailBean.likeCount -= 1
            vh.binding.favorCount.text = NumFormatUtils.format(feedDetailBean.likeCount, "like")
        }
    }

    // Sends collect or uncollect with the same feedId and userId as the like button; only the flag
    // and count it changes differ.
    private fun onCollectClick(
        data: Any,
        vh: BookVH,
        view: View
    ) {
        val feedDetailBean = data as DiscoverItemBean
        // Same toggle as likes: isCollect 0 sends the collect request, anything else sends the
        // uncollect request.
        if (feedDetailBean.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                onCollectSuccess(vh, data, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                onUncollectSuccess(vh, data, it)
            }
        }
    }

    // On success isCollect goes to 1 and collectCount rises by one, for example from 4 to 5, and
    // starCount is redrawn from the bean.
    private fun onCollectSuccess(
        vh: BookVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.starButton.isSelected = true
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isCollect = 1
            feedDetailBean.collectCount += 1
            vh.binding.starCount.text = NumFormatUtils.format(feedDetailBean.collectCount, "collect")
        }
    }

    // On success isCollect goes back to 0 and collectCount falls by one, for example from 5 to 4;
    // on failure nothing changes.
    private fun onUncollectSuccess(
        vh: BookVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.starButton.isSelected = false
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isCollect = 0
            // No floor at zero here either, so a stale collectCount of 0 would show -1.
            feedDetailBean.collectCount -= 1
            vh.binding.starCount.text = NumFormatUtils.format(feedDetailBean.collectCount, "collect")
        }
    }

    // The search text comes from the bean's tag list at tap time, not from the text already on the
    // tag view.
    private fun onTagClick(data: Any, position: Int, view: View) {
        // position is the tag's index in mTagBeans fixed when the tag view was built; if the list
        // shrinks before a tap, this throws IndexOutOfBoundsException.
        val tagName = (data as DiscoverItemBean).mTagBeans[position].tagName
        openSearch(tagName)
    }

    // Listeners are set again on every bind so each click acts on the item now shown, not one from
    // an earlier use of this holder.
    override fun onBind(vh: BookVH, position: Int, item: Any?) {
        // bean and item are the same object; item is handed to the click helpers as Any, and they
        // cast it again. A null item or one of another type makes this cast throw.
        val bean = item as DiscoverItemBean

        vh.binding.moreBtn.setOnClickListener {
            onMoreClick(item, it)
        }
        //like点击
        vh.binding.favorButton.setOnClickListener {
            onLikeClick(item, vh, it)
        }
        //收藏点击
        vh.binding.starButton.setOnClickListener {
            onCollectClick(item, vh, it)
        }

        vh.binding.userName.text = bean.nickname

        // Only isFollow 1 counts as followed; 0 or any other value shows btnFollow, so exactly one
        // of the two buttons is visible.
        if (bean.isFollow == 1) {
            vh.binding.btnFollowed.visibility = View.VISIBLE
            vh.binding.btnFollow.visibility = View.GONE
        } else {
            vh.binding.btnFollowed.visibility = View.GONE
            vh.binding.btnFollow.visibility = View.VISIBLE
        }

        // The application context is used, so loads are not tied to the activity lifecycle and go
        // on if the screen closes.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))
                )
            )
            .into(vh.binding.avatar)
        // Selected state is reset from the bean on each bind, clearing what a recycled holder
        // showed for a previous item.
        vh.binding.favorButton.isSelected = bean.isLike == 1

        // Only the value 1 selects the star, the same rule as favorButton above.
        vh.binding.starButton.isSelected = bean.isCollect == 1
        // Counts come straight from the bean, so values changed by an earlier like or collect
        // reply are shown here.
        vh.binding.favorCount.text = NumFormatUtils.format(bean.likeCount, "like")
        // commentCount is only displayed; nothing in this listener changes it.
        vh.binding.commentCount.text = NumFormatUtils.format(bean.commentCount, "comment")
        vh.binding.starCount.text = NumFormatUtils.format(bean.collectCount, "collect")

        vh.binding.publishTime.text = TimeUtil.formatTime(bean.createTime)

        // With no tags the old tag views are left in the container but hidden with the layout, so
        // they cannot be seen or clicked.
        if (bean.mTagBeans.isEmpty()) {

            vh.binding.tagsHolder.visibility = View.GONE

        } else {

            vh.binding.tagsHolder.visibility = View.VISIBLE
            // Cleared first because recycled holders still hold the previous item's tag views;
            // without it tags would pile up.
            vh.binding.tagsHolderInner.removeAllViews()

            // Builds one tag view per bean tag, in list order; index is the loop value that each
            // view's listener captures.
            for (index in 0 until bean.mTagBeans.size) {

                // Inflated with the container as parent but not attached, so
                // LinearLayout.LayoutParams exist for the cast below while addView attaches it.
                val v = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext), vh.binding.tagsHolderInner, false
                ).root

                // The !! throws NullPointerException if the inflated tag layout has no view with
                // id real_tag.
                v.findViewById<TextView>(R.id.real_tag)!!.text = bean.mTagBeans[index].tagName

                // Each listener keeps its own index, so the third tag view searches for
                // mTagBeans[2].
                v.setOnClickListener {
                    onTagClick(item, index, it)
                }
                // Only gaps between tags get a 6dp start margin; the first tag sits flush with the
                // container edge.
                if (index != 0) {
                    (v.layoutParams as LinearLayout.LayoutParams).marginStart = ScreenUtils.dpToPx(6f)
                }
                // The margin is set before addView, so the tag is laid out with it from the start.
                vh.binding.tagsHolderInner.addView(v)
            }
        }

        // Uses the first picture if there is one; a null picture bean, null list or empty list
        // falls back to the default long image.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl
                ?: R.mipmap.mine_icon_publish_default_long)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.mine_icon_publish_default_long)
            )
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(vh.binding.picBook)
        // Title and description are set even when empty, unlike the chapter row, which hides an
        // empty title and empty content.
        vh.binding.bookTitle.text = bean.title
        vh.binding.bookDescription.text = bean.content

    }

    // Runs once per new holder; later rows reuse the holder and only onBind runs, so per-item
    // state must not be set here.
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): BookVH {
        val binding = DiscoverpageFollowTypeBookBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BookVH(binding)

    }
}

/**
 * Binds chapter-type discover feed rows; same actions as the book rows, plus optional title and
 * content and a linked book block.
 */
val chapterAdapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ChapterVH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ChapterVH> {

    // Same popup path as the book row: the top activity and the bean cast to DiscoverItemBean.
    private fun onMoreClick(
        data: Any,
        view: View
    ) {
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, data as DiscoverItemBean)
    }

    // Same toggle as bookAdapter's, but the success helpers write into a ChapterVH binding.
    private fun onLikeClick(
        data: Any,
        vh: ChapterVH,
        view: View
    ) {
        val feedDetailBean = data as DiscoverItemBean
        if (feedDetailBean.isLike == 0) {
            DiscoverActionRepository.getInstance().like(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                onLikeSuccess(vh, data, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                feedDetailBean.feedId.toString(),
                feedDetailBean.userId.toString()
            ) {
                onUnlikeSuccess(vh, data, it)
            }
        }
    }

    // Example: likeCount 7 with isLike 0; success gives isLike 1, likeCount 8 and a favorCount
    // rebuilt from 8.
    private fun onLikeSuccess(
        vh: ChapterVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.favorButton.isSelected = true
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isLike = 1
            feedDetailBean.likeCount += 1
            vh.binding.favorCount.text = NumFormatUtils.format(feedDetailBean.likeCount, "like")
        }
    }

    // Example: likeCount 8 with isLike 1; success gives isLike 0 and likeCount 7, while a failed
    // reply leaves both unchanged.
    private fun onUnlikeSuccess(
        vh: ChapterVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.favorButton.isSelected = false
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isLike = 0
            feedDetailBean.likeCount -= 1
            vh.binding.favorCount.text = NumFormatUtils.format(feedDetailBean.likeCount, "like")
        }
    }

    // isCollect 0 sends collect and any other value sends uncollect; the bean changes only in the
    // success helpers below.
    private fun onCollectClick(
        data: Any,
        vh: ChapterVH,
        view: View
    ) {
        val feedDetailBean = data as DiscoverItemBean
        if (feedDetailBean.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                onCollectSuccess(vh, data, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                feedDetailBean.feedId.toString(), feedDetailBean.userId.toString()
            ) {
                onUncollectSuccess(vh, data, it)
            }
        }
    }

    // On success collectCount rises by one and starButton is selected; the bean keeps the change
    // for later binds.
    private fun onCollectSuccess(
        vh: ChapterVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.starButton.isSelected = true
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isCollect = 1
            feedDetailBean.collectCount += 1
            vh.binding.starCount.text = NumFormatUtils.format(feedDetailBean.collectCount, "collect")
        }
    }

    // On success collectCount falls by one and starButton is deselected.
    private fun onUncollectSuccess(
        vh: ChapterVH,
        data: Any,
        it: DataResult<String>
    ) {
        if (it.status.isSuccess) {
            vh.binding.starButton.isSelected = false
            val feedDetailBean = data as DiscoverItemBean
            feedDetailBean.isCollect = 0
            feedDetailBean.collectCount -= 1
            vh.binding.starCount.text = NumFormatUtils.format(feedDetailBean.collectCount, "collect")
        }
    }

    // Looks up the tag by the index captured in onBind and searches for its name.
    private fun onTagClick(data: Any, position: Int, view: View) {
        val tagName = (data as DiscoverItemBean).mTagBeans[position].tagName
        openSearch(tagName)
    }

    // Fills a chapter row. Unlike the book row, it hides empty content and an empty title, and it
    // fills a linked book block instead of a picture.
    override fun onBind(vh: ChapterVH, position: Int, item: Any?) {
        val bean = item as DiscoverItemBean

        vh.binding.moreBtn.setOnClickListener {
            onMoreClick(item, it)
        }
        //like点击
        vh.binding.favorButton.setOnClickListener {
            onLikeClick(item, vh, it)
        }
        //收藏点击
        vh.binding.starButton.setOnClickListener {
            onCollectClick(item, vh, it)
        }

        // Empty content hides the view; setting VISIBLE again in the other branch is needed
        // because a recycled holder may have been hidden.
        if (bean.content.isEmpty()) {
            vh.binding.mainText.visibility = View.GONE
        } else {
            vh.binding.mainText.visibility = View.VISIBLE
            vh.binding.mainText.text = bean.content
        }


        vh.binding.userName.text = bean.nickname

        // As in the book row, only isFollow 1 shows btnFollowed.
        if (bean.isFollow == 1) {
            vh.binding.btnFollowed.visibility = View.VISIBLE
            vh.binding.btnFollow.visibility = View.GONE
        } else {
            vh.binding.btnFollowed.visibility = View.GONE
            vh.binding.btnFollow.visibility = View.VISIBLE
        }

        // The avatar uses the same 20dp-corner crop as the book row, with the default avatar shown
        // while it loads.
        Glide.with(Utils.getApp().applicationContext)
            .load(bean.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))
                )
            )
            .into(vh.binding.avatar)
        // Selection is taken from the bean on every bind; only the value 1 counts as liked or
        // collected.
        vh.binding.favorButton.isSelected = bean.isLike == 1

        vh.binding.starButton.isSelected = bean.isCollect == 1
        vh.binding.favorCount.text = NumFormatUtils.format(bean.likeCount, "like")
        vh.binding.commentCount.text = NumFormatUtils.format(bean.commentCount, "comment")
        vh.binding.starCount.text = NumFormatUtils.format(bean.collectCount, "collect")

        vh.binding.publishTime.text = TimeUtil.formatTime(bean.createTime)

        // Title uses the same hide-when-empty rule as content, with VISIBLE restored for reused
        // holders.
        if (bean.title.isEmpty()) {
            vh.binding.mainTitle.visibility = View.GONE
        } else {
            vh.binding.mainTitle.visibility = View.VISIBLE
            vh.binding.mainTitle.text = bean.title
        }



        // Same tag rebuild as the book row: the holder is hidden when there are no tags; otherwise
        // it is cleared and one view is inflated per tag.
        if (bean.mTagBeans.isEmpty()) {

            vh.binding.tagsHolder.visibility = View.GONE

        } else {

            vh.binding.tagsHolder.visibility = View.VISIBLE
            vh.binding.tagsHolderInner.removeAllViews()

            for (index in 0 until bean.mTagBeans.size) {

                val v = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext), vh.binding.tagsHolderInner, false
                ).root

                // The !! throws if the tag layout lacks a view with id real_tag.
                v.findViewById<TextView>(R.id.real_tag)!!.text = bean.mTagBeans[index].tagName

                v.setOnClickListener {
                    onTagClick(item, index, it)
                }
                // Tags after the first get a 6dp start margin, so two tags have one gap.
                if (index != 0) {
                    (v.layoutParams as LinearLayout.LayoutParams).marginStart = ScreenUtils.dpToPx(6f)
                }
                vh.binding.tagsHolderInner.addView(v)
            }
        }

        // With no book bean the cover, title and description are cleared, so a recycled holder
        // does not keep the previous item's book.
        bean.mAdBookBean?.let { it ->
            Glide.with(Utils.getApp().applicationContext)
                .load(it.bookCover)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.mine_icon_publish_default_long)
                )
                .transform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4f))
                    )
                )
                .into(vh.binding.picChapter)
            // The book description is written into picChapterFrame, next to the cover in
            // picChapter.
            vh.binding.bookTitle.text = it.title
            vh.binding.picChapterFrame.text = it.description
        } ?: run {
            // Clearing cancels any pending Glide load into picChapter, so a late load for the
            // previous item cannot land in this row.
            Glide.with(Utils.getApp().applicationContext).clear(vh.binding.picChapter)
            vh.binding.bookTitle.text = ""
            vh.binding.picChapterFrame.text = ""
        }

    }

    // Layout is inflated without attaching to parent; the RecyclerView attaches the holder's root
    // itself.
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): ChapterVH {
        val binding = DiscoverpageFollowTypeChapterBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ChapterVH(binding)

    }
}
