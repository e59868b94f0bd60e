/*
 * Binds DiscoverItemBean feed entries into two card layouts for a BaseMultiItemAdapter: one with
 * an ad book block and one without. Each listener inflates its binding in onCreate. onBind fills
 * text, avatar, counts, time, title and a row of tag views rebuilt on every bind, then wires the
 * more, like and star buttons. A button tap reads the item's current flag to choose the repository
 * call, and the success callback updates both the item and the holder's views, so the item stays
 * the source of state for later binds. Tag taps open search by the tag's name.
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
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeAudioBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeEmptyBinding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Binds feed items in the audio layout and handles feedback, like, collect and tag taps for them.
 */
val audioFeedAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, AudioVH> {
    // Inflates with attachToRoot false so the RecyclerView adds the view itself; parent is passed
    // only so the root gets its layout params.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioVH = AudioVH(
        DiscoverpageFollowTypeAudioBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun onBind(holder: AudioVH, position: Int, item: Any?) {
        // Every item routed to this listener must be a DiscoverItemBean; any other type throws
        // here.
        val data = item as DiscoverItemBean
        // Listeners are set on every bind so they always refer to the item currently bound to this
        // holder.
        holder.binding.moreBtn.setOnClickListener { onContentClick(item, it) }
        holder.binding.favorButton.setOnClickListener { onLikeClick(item, holder, it) }
        holder.binding.starButton.setOnClickListener { onCollectClick(item, holder, it) }

        // Empty content hides the text instead of leaving a blank line; both branches set
        // visibility because a reused holder may have been hidden by an earlier item.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.text = data.content
            holder.binding.mainText.visibility = View.VISIBLE
        }

        holder.binding.userName.text = data.nickname
        // The application context is used so the image load is not tied to the hosting screen's
        // lifecycle.
        Glide.with(Utils.getApp().applicationContext).load(data.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(mutableListOf(CenterCrop(),RoundedCorners(ScreenUtils.dpToPx(20f)))))
            .into(holder.binding.avatar)

        // Flags are stored as ints; only 1 counts as selected.
        holder.binding.favorButton.isSelected = (data.isLike == 1)
        holder.binding.starButton.isSelected = (data.isCollect == 1)
        holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        // The comment count is displayed, but no handler here changes it, unlike the like and
        // collect counts.
        holder.binding.commentCount.text = NumFormatUtils.format(data.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // Same show-or-hide rule as the content: an empty title collapses with GONE so it takes no
        // space.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.text = data.title
            holder.binding.mainTitle.visibility = View.VISIBLE
        }


        // With no tags the whole holder is hidden and its old children stay in place. They are not
        // visible, and the next item with tags clears them first.
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Holders are reused, so tags from an earlier item are removed before this item's tags
            // are added.
            holder.binding.tagsHolderInner.removeAllViews()
            for (index in data.mTagBeans.indices) {
                // A fresh tag view is inflated for every tag on every bind, against
                // tagsHolderInner without attaching, so its layout params come from that
                // container. The cast below needs them to be LinearLayout.LayoutParams.
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext)
                    , holder.binding.tagsHolderInner, false
                )
                // The text view is looked up by id inside the tag root; !! throws if the tag
                // layout has no real_tag view.
                val realTag = tagBinding.root.findViewById<TextView>(R.id.real_tag)!!
                realTag.text = data.mTagBeans[index].tagName
                // The index is captured per tag so a click searches by that tag's own name.
                tagBinding.root.setOnClickListener { onTagClick(item, index, it) }
                // Only tags after the first get a 6 dp start margin, giving gaps between tags with
                // none before the first.
                if (index != 0) {
                    (tagBinding.root.layoutParams as LinearLayout.LayoutParams)
                        .marginStart = ScreenUtils.dpToPx(6f)
                }
                // Tags are appended in mTagBeans order, so the first tag in the list appears first
                // in the row.
                holder.binding.tagsHolderInner.addView(tagBinding.root)
            }
        }


        // The book block is filled only when the item carries an ad book; otherwise it is
        // cleared, so a recycled holder does not keep the previous item's book.
        data.mAdBookBean?.let { bookBean ->
            Glide.with(Utils.getApp().applicationContext).load(bookBean.bookCover)
                .apply(RequestOptions().placeholder(R.mipmap.mine_icon_publish_default_long))
                .transform(MultiTransformation(mutableListOf(CenterCrop(),RoundedCorners(ScreenUtils.dpToPx(4f)))))
                .into(holder.binding.picChapter)
            // Set after the cover request is started; the cover is center-cropped with 4 dp
            // corners, against the avatar's 20 dp.
            holder.binding.bookTitle.text = bookBean.title
            holder.binding.bookDescription.text = bookBean.description
        } ?: run {
            // Clearing the view's Glide request cancels any cover load still pending for the
            // previous item, so a late result cannot paint an old cover here.
            Glide.with(Utils.getApp().applicationContext).clear(holder.binding.picChapter)
            holder.binding.bookTitle.text = ""
            holder.binding.bookDescription.text = ""
        }
    }

    // Shows the feedback popup on the top activity rather than on a context taken from the view.
    private fun onContentClick(item: Any, view: View) {
        // The cast throws if the item is not a DiscoverItemBean, as the cast in onBind does.
        showFeedbackPop(Utils.getTopActivity(), item as DiscoverItemBean)
    }

    // Chooses the call by the item's current isLike flag: 0 goes through like and, on
    // success, marks the item liked; any other value goes through unlike and marks it unliked.
    private fun onLikeClick(item: Any, vh: AudioVH, view: View) {
        val data = item as DiscoverItemBean
        // Only exactly 0 selects like. For example, isLike 2 sends the tap through unlike, while
        // onBind shows the button selected only for 1.
        if (data.isLike == 0) {
            // feedId and userId are sent as strings; the callback passes its DataResult on
            // together with the holder captured at click time.
            DiscoverActionRepository.getInstance().like(data.feedId.toString(), data.userId.toString()) {
                onLikeSuccess(vh, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(data.feedId.toString(), data.userId.toString()) {
                onUnlikeSuccess(vh, item, it)
            }
        }
    }

    // Runs as the callback of the repository call; the holder passed in is the one bound at click
    // time, so if the view was recycled meanwhile the update lands on whatever item it now shows,
    // while the count change stays on this item.
    private fun onLikeSuccess(vh: AudioVH, item: Any, result: DataResult<String>) {
        // On failure nothing changes, so the button keeps its old state and a second tap repeats
        // the same call.
        if (result.status.isSuccess()) {
            // Example: isLike 0 and likeCount 9 with a successful like leave isLike 1, likeCount
            // 10 and the button selected.
            vh.binding.favorButton.isSelected = true
            val data = item as DiscoverItemBean
            // Setting 1 makes the next tap go through unlike and makes onBind show the button as
            // selected.
            data.isLike = 1
            // The item itself is changed, not only the view, so a later rebind shows the new state
            // and count without a reload.
            data.likeCount++
            vh.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Reverses onLikeSuccess only when the result reports success; on failure the button and count
    // keep their old state.
    private fun onUnlikeSuccess(vh: AudioVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.favorButton.isSelected = false
            val data = item as DiscoverItemBean
            // Setting 0 sends the next tap back through like.
            data.isLike = 0
            // Decrements without a floor, so the shown count follows whatever likeCount held
            // before the call.
            data.likeCount--
            vh.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Same pattern as liking: isCollect 0 goes through collect and marks the item collected;
    // any other value goes through uncollect and marks it uncollected.
    private fun onCollectClick(item: Any, vh: AudioVH, view: View) {
        val data = item as DiscoverItemBean
        // Exactly 0 chooses collect; every other value, not only 1, chooses uncollect.
        if (data.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(data.feedId.toString(), data.userId.toString()) {
                onCollectSuccess(vh, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(data.feedId.toString(), data.userId.toString()) {
                onUncollectSuccess(vh, item, it)
            }
        }
    }

    // Only a successful result flips the button, sets isCollect to 1 and adds one to collectCount.
    private fun onCollectSuccess(vh: AudioVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.starButton.isSelected = true
            val data = item as DiscoverItemBean
            data.isCollect = 1
            // Example: collectCount 4 becomes 5, and starCount is reformatted from 5.
            data.collectCount++
            vh.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Only a successful result clears the button, sets isCollect to 0 and subtracts one from
    // collectCount.
    private fun onUncollectSuccess(vh: AudioVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.starButton.isSelected = false
            val data = item as DiscoverItemBean
            data.isCollect = 0
            // Example: collectCount 5 becomes 4, mirroring onCollectSuccess.
            data.collectCount--
            vh.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Opens search with the tapped tag's name; the index was valid when the tags were built for
    // this item.
    private fun onTagClick(item: Any, index: Int, view: View) {
        val data = item as DiscoverItemBean
        openSearch(data.mTagBeans[index].tagName)
    }
}


/**
 * Same binding and click handling as audioFeedAdapter for the empty layout, without the ad book
 * block.
 */
val emptyFeedAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, EmptyVH> {
    // Inflates the empty-layout binding without attaching, as the audio listener does.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyVH = EmptyVH(
        DiscoverpageFollowTypeEmptyBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    // Mirrors the audio listener's onBind, except that the comment count and the ad book block are
    // never set here.
    override fun onBind(holder: EmptyVH, position: Int, item: Any?) {
        val data = item as DiscoverItemBean
        holder.binding.moreBtn.setOnClickListener { onContentClick(item, it) }
        holder.binding.favorButton.setOnClickListener { onLikeClick(item, holder, it) }
        holder.binding.starButton.setOnClickListener { onCollectClick(item, holder, it) }

        // Empty content is hidden and non-empty content is made visible again, so a reused holder
        // does not keep an earlier item's state.
        if (data.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.text = data.content
            holder.binding.mainText.visibility = View.VISIBLE
        }

        holder.binding.userName.text = data.nickname
        // The avatar loads through the application context with a 20 dp rounded center crop and
        // the default avatar placeholder.
        Glide.with(Utils.getApp().applicationContext).load(data.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(mutableListOf(CenterCrop(),RoundedCorners(ScreenUtils.dpToPx(20f)))))
            .into(holder.binding.avatar)
        // Same selection rule as the audio card: only a stored 1 shows as selected.
        holder.binding.favorButton.isSelected = (data.isLike == 1)
        holder.binding.starButton.isSelected = (data.isCollect == 1)
        holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(data.createTime)

        // An empty title collapses with GONE.
        if (data.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.text = data.title
            holder.binding.mainTitle.visibility = View.VISIBLE
        }


        // With no tags the holder is hidden without removing old tag views; the next bind that has
        // tags clears them before adding new ones.
        if (data.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Clears tags left from the previous item bound to this reused holder.
            holder.binding.tagsHolderInner.removeAllViews()
            for (index in data.mTagBeans.indices) {
                // Each tag view is inflated against tagsHolderInner so it takes that container's
                // layout params, which the LinearLayout.LayoutParams cast below expects.
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext)
                    , holder.binding.tagsHolderInner, false
                )
                // !! throws if the inflated tag has no real_tag view.
                val realTag = tagBinding.root.findViewById<TextView>(R.id.real_tag)!!
                realTag.text = data.mTagBeans[index].tagName
                tagBinding.root.setOnClickListener { onTagClick(item, index, it) }
                // Gaps of 6 dp go only between tags, never before the first one.
                if (index != 0) {
                    (tagBinding.root.layoutParams as LinearLayout.LayoutParams)
                        .marginStart = ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsHolderInner.addView(tagBinding.root)
            }
        }
    }

    private fun onContentClick(item: Any, view: View) {
        // As in the audio listener, the popup is shown on Utils.getTopActivity() with the item
        // cast to DiscoverItemBean.
        showFeedbackPop(Utils.getTopActivity(), item as DiscoverItemBean)
    }

    // Same rule as the audio listener: isLike 0 goes through like, any other value through
    // unlike.
    private fun onLikeClick(item: Any, vh: EmptyVH, view: View) {
        val data = item as DiscoverItemBean
        if (data.isLike == 0) {
            // The holder captured here is the one bound at click time, and the callback updates it
            // even if it has since been rebound to another item.
            DiscoverActionRepository.getInstance().like(data.feedId.toString(), data.userId.toString()) {
                onLikeSuccess(vh, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(data.feedId.toString(), data.userId.toString()) {
                onUnlikeSuccess(vh, item, it)
            }
        }
    }

    // Only a successful result marks the item liked, adds one to likeCount and refreshes the
    // button and count; a failure leaves all of them unchanged.
    private fun onLikeSuccess(vh: EmptyVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.favorButton.isSelected = true
            val data = item as DiscoverItemBean
            data.isLike = 1
            data.likeCount++
            vh.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Only on success does it clear the like, subtract one from likeCount and refresh the count;
    // for example, 10 becomes 9.
    private fun onUnlikeSuccess(vh: EmptyVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.favorButton.isSelected = false
            val data = item as DiscoverItemBean
            data.isLike = 0
            data.likeCount--
            vh.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Same rule as the audio listener: isCollect 0 goes through collect, any other value
    // through uncollect.
    private fun onCollectClick(item: Any, vh: EmptyVH, view: View) {
        val data = item as DiscoverItemBean
        if (data.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(data.feedId.toString(), data.userId.toString()) {
                onCollectSuccess(vh, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(data.feedId.toString(), data.userId.toString()) {
                onUncollectSuccess(vh, item, it)
            }
        }
    }

    // Success sets isCollect to 1 and adds one to collectCount, for example 4 becomes 5, then
    // refreshes the star.
    private fun onCollectSuccess(vh: EmptyVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.starButton.isSelected = true
            val data = item as DiscoverItemBean
            data.isCollect = 1
            data.collectCount++
            vh.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Success sets isCollect to 0, subtracts one from collectCount and refreshes the star; a
    // failure changes nothing.
    private fun onUncollectSuccess(vh: EmptyVH, item: Any, result: DataResult<String>) {
        if (result.status.isSuccess()) {
            vh.binding.starButton.isSelected = false
            val data = item as DiscoverItemBean
            data.isCollect = 0
            data.collectCount--
            vh.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Searches by the name of the tag at the index captured when its view was built.
    private fun onTagClick(item: Any, index: Int, view: View) {
        val data = item as DiscoverItemBean
        openSearch(data.mTagBeans[index].tagName)
    }
}
