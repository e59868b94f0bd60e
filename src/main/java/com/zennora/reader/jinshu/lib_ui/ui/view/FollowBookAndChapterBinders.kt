/*
 * Defines two adapter listeners that create and bind the book and chapter rows of a follow feed,
 * each driven by a DiscoverItemBean. onCreate inflates a row and onBind fills it from the item:
 * name, avatar, counts, time, tags and picture. Bind also sets the click listeners. Like and
 * collect taps call DiscoverActionRepository, and its callback flips the button, the item's flag
 * and the count together. The item object is the shared state: callbacks change it in place, so a
 * later rebind of the same item shows the new flags and counts. onBind only writes into views that
 * onCreate has inflated, so each holder is created before it is bound.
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
 * Listener for book rows. onCreate inflates the book layout, onBind fills it from a
 * DiscoverItemBean, and the private handlers keep the like and collect buttons in step with the
 * server's answer.
 */
val followBookAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BookVH> {

    override fun onBind(holder: BookVH, position: Int, item: Any?) {
        // The cast throws ClassCastException for any item that is not a DiscoverItemBean, so only
        // such items may be routed to this view type.
        val feed = item as DiscoverItemBean
        // Listeners are set again on each bind so a recycled holder acts on the current item, not
        // the one it was first bound to.
        holder.binding.moreBtn.setOnClickListener {
            onContentClick(item, it)
        }

        holder.binding.favorButton.setOnClickListener {
            onLikeClick(item, holder, it)
        }

        holder.binding.starButton.setOnClickListener {
            onCollectClick(item, holder, it)
        }

        holder.binding.userName.text = feed.nickname

        // Glide is given the application context, so these loads follow the application's
        // lifecycle rather than that of the screen showing the row.
        val avatarRequest = Glide.with(Utils.getApp().applicationContext)
            .load(feed.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
        // CenterCrop runs before RoundedCorners so the 20dp corners are cut from the already
        // cropped square.
        val avatarTransforms = listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f)))
        avatarRequest.transform(MultiTransformation(avatarTransforms)).into(holder.binding.avatar)
        // Server flags use 1 for set; any other value shows the button unselected.
        holder.binding.favorButton.isSelected = feed.isLike == 1
        holder.binding.starButton.isSelected = feed.isCollect == 1
        // Each count goes through NumFormatUtils.format with a key for its kind. The like and
        // collect handlers reuse the same keys when they redraw a count after a tap.
        holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(feed.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(feed.createTime)
        // With no tags the whole tag row is hidden. Otherwise the container is emptied first
        // because recycled holders still carry the tag views of the item they showed before.
        if (feed.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            holder.binding.tagsHolderInner.removeAllViews()
            // pos is captured per iteration so each click listener opens the search for its own
            // tag.
            for (pos in 0 until feed.mTagBeans.size) {
                // Inflating with the container as parent but attachToRoot false yields
                // LinearLayout.LayoutParams, which the marginStart cast below relies on.
                val root = DiscoverpageFollowTagBinding.inflate(LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner,
                    false).root
                // The !! requires the tag layout to contain a real_tag TextView. Without it,
                // binding throws NullPointerException.
                root.findViewById<TextView>(R.id.real_tag)!!.text = feed.mTagBeans[pos].tagName
                root.setOnClickListener {
                    onTagClick(item, pos, it)
                }

                // Only tags after the first get a 6dp start gap, so the row starts flush and tags
                // are spaced evenly.
                if (pos != 0) {
                    (root.layoutParams as LinearLayout.LayoutParams).marginStart = ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsHolderInner.addView(root)
            }

        }

        // Falls back to the default cover when the feed has no picture
        val coverRequest =
            Glide.with(Utils.getApp().applicationContext)
                .load(feed.mPictureTextBean?.mPictureBean?.firstOrNull()?.imageUrl ?: R.mipmap.mine_icon_publish_default_long)
                .apply(RequestOptions().placeholder(R.mipmap.mine_icon_publish_default_long))

        // 6dp corners for the post picture, smaller than the 20dp avatar rounding.
        val corners = listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f)))
        coverRequest.transform(MultiTransformation(corners)).into(holder.binding.picBook)

        // Title and content are written as they are. Unlike in the chapter row, an empty string
        // here keeps its view visible.
        holder.binding.bookTitle.text = feed.title
        holder.binding.bookDescription.text = feed.content

    }

    // A tap on the content area opens the feedback popup on whichever activity is on top, not a
    // detail page.
    private fun onContentClick(item: Any, view: View) {
        // The top activity is looked up when the user taps, not at bind time, so the popup opens
        // over whatever activity is in front at that moment.
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, item as DiscoverItemBean)

    }

    // isLike is read when the user taps. After a successful like has set it to 1, the next tap
    // goes down the unlike path.
    private fun onLikeClick(item: Any, holder: BookVH, view: View) {
        // isLike == 0 means not yet liked, so this branch calls like and on success
        // onLikeSuccess marks the item liked; the else branch calls unlike to undo it.
        if ((item as DiscoverItemBean).isLike == 0) {
            // Both ids are sent as strings built from the item's feedId and userId.
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            // The lambda receives the repository's DataResult. Only onLikeSuccess decides whether
            // anything on screen changes.
            DiscoverActionRepository.getInstance().like(feedId, userId) {
                onLikeSuccess(holder, item, it)
            }
        } else {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().unlike(feedId, userId) {
                onUnlikeSuccess(holder, item, it)
            }
        }
    }

    // Only a response whose status.data is true changes state. The button, the isLike flag and the
    // count move together, so a failed call leaves the item exactly as it was bound.
    private fun onLikeSuccess(holder: BookVH, item: Any, response: DataResult<*>) {
        // status.isSuccess is the only gate. The response's data is never read here.
        if (response.status.isSuccess) {
            holder.binding.favorButton.isSelected = true
            (item as DiscoverItemBean).isLike = 1
            // The count is updated locally instead of refetched: 41 likes becomes 42 and is shown
            // through formatCount with the "like" key.
            item.likeCount++
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // On a success status this clears the selection, sets isLike to 0 and lowers likeCount by one.
    // Any other status leaves the row untouched.
    private fun onUnlikeSuccess(holder: BookVH, item: Any, response: DataResult<*>) {
        if (response.status.isSuccess) {
            holder.binding.favorButton.isSelected = false
            (item as DiscoverItemBean).isLike = 0
            // Mirrors onLikeSuccess; 42 becomes 41. The item object is mutated, so a later rebind
            // of the same item shows the new value.
            item.likeCount--
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    private fun onCollectClick(item: Any, holder: BookVH, view: View) {
        // isCollect == 0 means not yet collected: collect sets it, uncollect clears
        // it. Both pass feedId and the poster's userId as strings.
        if ((item as DiscoverItemBean).isCollect == 0) {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            // The same feedId and userId strings are passed to collect and uncollect as to like
            // and unlike.
            DiscoverActionRepository.getInstance().collect(feedId, userId) {
                onCollectSuccess(holder, item, it)
            }
        } else {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().uncollect(feedId, userId) {
                onUncollectSuccess(holder, item, it)
            }
        }
    }

    // As with likes, the selected state, isCollect and collectCount change only when status.data
    // is true.
    private fun onCollectSuccess(holder: BookVH, item: Any, response: DataResult<*>) {
        // The callback writes to the holder and item captured when the tap happened, not to
        // whatever the list later binds to that holder.
        if (response.status.isSuccess) {
            holder.binding.starButton.isSelected = true
            (item as DiscoverItemBean).isCollect = 1
            item.collectCount++
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // Reverses onCollectSuccess: it deselects the star, sets isCollect to 0 and lowers
    // collectCount by one, for example 12 to 11, but only on a success status.
    private fun onUncollectSuccess(holder: BookVH, item: Any, response: DataResult<*>) {
        if (response.status.isSuccess) {
            holder.binding.starButton.isSelected = false
            (item as DiscoverItemBean).isCollect = 0
            item.collectCount--
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // The tag index comes from bind time; the tag list is read again at click time.
    private fun onTagClick(item: Any, position: Int, view: View) {
        // position indexes the item's mTagBeans as it is when the user taps. A list shorter than
        // at bind time would throw IndexOutOfBoundsException.
        openSearch((item as DiscoverItemBean).mTagBeans[position].tagName)
    }

    // Inflates without attaching; the RecyclerView attaches the row itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BookVH {

        // The book layout is inflated against parent for its layout params but not attached. The
        // returned holder wraps that binding.
        val binding = DiscoverpageFollowTypeBookBinding.inflate(LayoutInflater.from(context), parent, false)
        return BookVH(binding)
    }


}

/**
 * Listener for chapter rows, built like followBookAdapter. Its text views are hidden when empty,
 * and its book block is taken from mAdBookBean.
 */
val followChapterAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ChapterVH> {
    override fun onBind(holder: ChapterVH, position: Int, item: Any?) {
        // Same binding rules as bookAdapter, applied to the chapter layout, whose like count view
        // is boookLikeCount.
        val feed = item as DiscoverItemBean
        holder.binding.moreBtn.setOnClickListener {
            onContentClick(item, it)
        }

        holder.binding.favorButton.setOnClickListener {
            onLikeClick(item, holder, it)
        }

        holder.binding.starButton.setOnClickListener {
            onCollectClick(item, holder, it)
        }

        // An empty summary hides the view so it takes no space in the row.
        if (feed.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = feed.content
        }

        holder.binding.userName.text = feed.nickname
        val avatarRequest = Glide.with(Utils.getApp().applicationContext)
            .load(feed.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
        val avatarTransforms =
            listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f)))
        avatarRequest.transform(MultiTransformation(avatarTransforms)).into(holder.binding.avatar)

        // The selected states come from the item on every bind, so a recycled holder drops the
        // previous row's like and collect state.
        holder.binding.favorButton.isSelected = feed.isLike == 1
        holder.binding.starButton.isSelected = feed.isCollect == 1

        holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(feed.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")

        holder.binding.publishTime.text = TimeUtil.formatTime(feed.createTime)


        // The title is shown as the chapter line and hidden when empty.
        if (feed.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = feed.title
        }

        // An empty tag list hides tagsHolder but keeps its old children. They are only removed on
        // the next bind that has tags.
        if (feed.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Cleared before refilling for the same recycled-holder reason as in bookAdapter.
            holder.binding.tagsHolderInner.removeAllViews()
            for (pos in 0 until feed.mTagBeans.size) {
                val root = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner,
                    false
                ).root
                // As in the book row, the !! needs a real_tag TextView in the tag layout, and each
                // tag view shows one tagName.
                root.findViewById<TextView>(R.id.real_tag)!!.text = feed.mTagBeans[pos].tagName
                root.setOnClickListener {
                    onTagClick(item, pos, it)
                }

                if (pos != 0) {
                    (root.layoutParams as LinearLayout.LayoutParams).marginStart = ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsHolderInner.addView(root)
            }

        }

        // Cover, title and description are filled from mAdBookBean when present. With none,
        // these views are cleared.
        val bookBean = feed.mAdBookBean

        if (bookBean != null) {
            val coverRequest =
                Glide.with(Utils.getApp().applicationContext)
                    .load(bookBean.bookCover)
                    .apply(RequestOptions().placeholder(R.mipmap.mine_icon_publish_default_long))

            // The book cover uses 4dp corners.
            val corner = listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4f)))
            coverRequest.transform(MultiTransformation(corner)).into(holder.binding.picChapter)

            holder.binding.bookTitle.text = bookBean.title
            holder.binding.picChapterFrame.text = bookBean.description
        } else {
            // Clearing the Glide target cancels any load still running for the previous item, so
            // that load cannot put a cover into this row after it has been blanked.
            Glide.with(Utils.getApp().applicationContext).clear(holder.binding.picChapter)
            holder.binding.picChapter.setImageDrawable(null)
            holder.binding.bookTitle.text = ""
            holder.binding.picChapterFrame.text = ""
        }


    }

    // Opens the same feedback popup as the book row, over the activity that is on top when the
    // user taps.
    private fun onContentClick(item: Any, view: View) {
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, item as DiscoverItemBean)

    }

    private fun onLikeClick(item: Any, holder: ChapterVH, view: View) {
        // Same pairing as bookAdapter: like when not yet liked, unlike when already
        // liked.
        if ((item as DiscoverItemBean).isLike == 0) {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().like(feedId, userId) {
                // The callback goes to the chapter row's own onLikeSuccess, which updates the
                // chapter layout's favor views.
                onLikeSuccess(holder, item, it)
            }
        } else {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().unlike(feedId, userId) {
                onUnlikeSuccess(holder, item, it)
            }
        }
    }

    // State and count change only when status.data is true.
    private fun onLikeSuccess(holder: ChapterVH, item: Any, response: DataResult<*>) {
        // As in the book row, status.isSuccess alone decides, and the response's data is not read.
        if (response.status.isSuccess) {
            holder.binding.favorButton.isSelected = true
            (item as DiscoverItemBean).isLike = 1
            item.likeCount++
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    // Undoes onLikeSuccess for the chapter layout. On a success status 10 likes becomes 9;
    // otherwise nothing changes.
    private fun onUnlikeSuccess(holder: ChapterVH, item: Any, response: DataResult<*>) {
        if (response.status.isSuccess) {
            holder.binding.favorButton.isSelected = false
            (item as DiscoverItemBean).isLike = 0
            item.likeCount--
            holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        }
    }

    private fun onCollectClick(item: Any, holder: ChapterVH, view: View) {
        // collect collects and uncollect uncollects, as in bookAdapter.
        if ((item as DiscoverItemBean).isCollect == 0) {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().collect(feedId, userId) {
                onCollectSuccess(holder, item, it)
            }
        } else {
            val feedId = item.feedId.toString()
            val userId = item.userId.toString()
            DiscoverActionRepository.getInstance().uncollect(feedId, userId) {
                onUncollectSuccess(holder, item, it)
            }
        }
    }

    // collectCount is adjusted locally, for example 7 becomes 8 here and back to 7 on uncollect.
    private fun onCollectSuccess(holder: ChapterVH, item: Any, response: DataResult<*>) {
        if (response.status.isSuccess) {
            holder.binding.starButton.isSelected = true
            (item as DiscoverItemBean).isCollect = 1
            item.collectCount++
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // On a success status the star is deselected, isCollect goes to 0 and collectCount drops by
    // one. Other statuses leave the row as bound.
    private fun onUncollectSuccess(holder: ChapterVH, item: Any, response: DataResult<*>) {
        if (response.status.isSuccess) {
            holder.binding.starButton.isSelected = false
            (item as DiscoverItemBean).isCollect = 0
            item.collectCount--
            holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        }
    }

    // Same lookup as the book row: the index from bind time into the item's tag list as it is when
    // the user taps, then a search by that name.
    private fun onTagClick(item: Any, position: Int, view: View) {
        openSearch((item as DiscoverItemBean).mTagBeans[position].tagName)
    }

    // Inflates the chapter layout without attaching it; the list adds the returned holder's root
    // to parent itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ChapterVH {

        val binding = DiscoverpageFollowTypeChapterBinding.inflate(LayoutInflater.from(context), parent, false)
        return ChapterVH(binding)
    }


}
