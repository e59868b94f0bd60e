/*
 * Turns each two-picture feed item into a list row: onCreate inflates the row layout and wraps it
 * in a Pic2VH, and onBind fills the row from a DiscoverItemBean and wires its buttons. Each click
 * listener set in onBind holds the current item and holder and hands them to a private handler.
 * The like and collect handlers call DiscoverActionRepository, and only a successful callback
 * changes the item's flag and count and the row's button state. Because those changes are written
 * back into the same DiscoverItemBean, a later onBind of that item shows the updated values.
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
import com.zennora.reader.jinshu.lib_common.response.DataResult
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

// Item listener for the two-picture follow-style feed items. It builds each Pic2VH,
// binds item content, tags, pictures and ad data, and handles the like, collect and click actions.
@JvmField
val pic2Adapter: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Pic2VH> =
    object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Pic2VH> {
    // The row is inflated with attachToRoot false because the RecyclerView attaches the row view
    // itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): Pic2VH {
        val binding = DiscoverpageFollowTypePic2Binding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return Pic2VH(binding)
    }

    // The item is cast to DiscoverItemBean, and the feedback popup is shown over whatever activity
    // Utils reports as the top one.
    private fun onMoreClick(item: Any, v: View) {
        val feed = item as DiscoverItemBean
        showFeedbackPop(Utils.getTopActivity(), feed)
    }

    // Both picture handlers build the same two-entry URL list and differ only in the start index,
    // 0 here and 1 below. A null mPictureTextBean or a null picture list gives null entries
    // through the safe calls instead of throwing.
    private fun onFirstPictureClick(item: Any, v: View) {
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(),
            listOf(
                (item as DiscoverItemBean).mPictureTextBean?.mPictureBean?.get(0)?.imageUrl,
                item.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl,
            ), 0
        )
    }

    private fun onSecondPictureClick(item: Any, v: View) {
        BigImageHelper.getInstance().showPreview(
            Utils.getTopActivity(),
            listOf(
                (item as DiscoverItemBean).mPictureTextBean?.mPictureBean?.get(0)?.imageUrl,
                item.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl,
            ), 1
        )
    }

    // An isLike of 0 sends a like request, and any other value sends an unlike. Both requests pass
    // feedId and userId as strings, and the callback receives the same holder and item that were
    // bound when the click happened.
    private fun onLikeClick(item: Any, holder: Pic2VH, v: View) {
        val feed = item as DiscoverItemBean
        if (feed.isLike == 0) {
            DiscoverActionRepository.getInstance().like(
                feed.feedId.toString(),
                feed.userId.toString()
            ) {
                onLikeResult(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(feed.feedId.toString(), feed.userId.toString()) {
                onUnlikeResult(holder, item, it)
            }
        }
    }

    // The item and the views change only when the status reports success, so a failed request
    // leaves the button and count as they were. For example, a likeCount of 9 becomes 10 and is
    // formatted again with the "like" key.
    private fun onLikeResult(holder: Pic2VH, item: Any, it: DataResult<String>) {
        if (it.status.isSuccess()) {
            holder.binding.favorButton.isSelected = true
            val feed = item as DiscoverItemBean
            feed.isLike = 1
            feed.likeCount = feed.likeCount + 1
            holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        }
    }

    // This mirrors onLikeResult: on success the like is cleared and the count drops by one, for
    // example from 10 to 9. On failure nothing changes.
    private fun onUnlikeResult(holder: Pic2VH, item: Any, it: DataResult<String>) {
        if (it.status.isSuccess()) {
            holder.binding.favorButton.isSelected = false
            val feed = item as DiscoverItemBean
            feed.isLike = 0
            feed.likeCount = feed.likeCount - 1
            holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        }
    }

    // This follows the same pattern as onLikeClick, using isCollect and the collect and uncollect
    // calls of the repository.
    private fun onCollectClick(item: Any, holder: Pic2VH, v: View) {
        val feed = item as DiscoverItemBean
        if (feed.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                feed.feedId.toString(),
                feed.userId.toString()
            ) {
                onCollectResult(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                feed.feedId.toString(),
                feed.userId.toString()
            ) {
                onUncollectResult(holder, item, it)
            }
        }
    }

    // On success the collect flag becomes 1 and collectCount rises by one before the star count is
    // formatted again.
    private fun onCollectResult(holder: Pic2VH, item: Any, it: DataResult<String>) {
        if (it.status.isSuccess()) {
            holder.binding.starButton.isSelected = true
            val feed = item as DiscoverItemBean
            feed.isCollect = 1
            feed.collectCount = feed.collectCount + 1
            holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")
        }
    }

    // On success the collect flag becomes 0 and collectCount falls by one. A failed result leaves
    // the item and views unchanged.
    private fun onUncollectResult(holder: Pic2VH, item: Any, it: DataResult<String>) {
        if (it.status.isSuccess()) {
            holder.binding.starButton.isSelected = false
            val feed = item as DiscoverItemBean
            feed.isCollect = 0
            feed.collectCount = feed.collectCount - 1
            holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")
        }
    }

    // The index was captured when the tag view was built, and the name is read from the item's tag
    // list at click time before it is passed to openSearch.
    private fun onTagClick(item: Any, index: Int, v: View) {
        val feed = item as DiscoverItemBean
        val tagName: String = feed.mTagBeans[index].tagName
        openSearch(tagName)
    }

    // Every listener is set again on each bind, so a recycled holder always acts on the item it
    // currently shows. The follow button is hidden for every item of this type.
    override fun onBind(holder: Pic2VH, position: Int, item: Any?) {
        holder.binding.btnFollow.visibility = View.GONE
        val feed = item as DiscoverItemBean

        holder.binding.moreBtn.setOnClickListener {
            onMoreClick(item, it)
        }
        holder.binding.favorButton.setOnClickListener {
            onLikeClick(item, holder, it)
        }
        holder.binding.starButton.setOnClickListener {
            onCollectClick(item, holder, it)
        }

        // Both branches set visibility, so a holder hidden for an empty item is shown again
        // when reused for an item with text.
        if (feed.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = feed.content
        }
        holder.binding.userName.text = feed.nickname
        // Glide is given the application context rather than the holder's view. The avatar is
        // center-cropped with 20dp rounded corners and shows the default avatar until it loads.
        Glide.with(Utils.getApp().getApplicationContext())
            .load(feed.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))
                )
            )
            .into(holder.binding.avatar)

        // Only a value of exactly 1 counts as liked or collected. Any other value shows the button
        // as unselected.
        holder.binding.favorButton.isSelected = feed.isLike == 1
        holder.binding.starButton.isSelected = feed.isCollect == 1
        holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(feed.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(feed.createTime)
        // Same rule as the main text: an empty title hides the view, and a non-empty title makes
        // it visible again.
        if (feed.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = feed.title
        }

        // When the list is empty the whole tag area is hidden, and no tag views are built.
        if (feed.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            // Clearing first keeps tag views from piling up when a recycled holder is bound again;
            // the holder is set back to visible here in case an earlier bind hid it.
            holder.binding.tagsHolder.visibility = View.VISIBLE
            holder.binding.tagsHolderInner.removeAllViews()
            feed.mTagBeans.forEachIndexed { index, tagBean ->
                val tagHolder = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().getApplicationContext()),
                    holder.binding.tagsHolderInner,
                    false
                ).root
                // The tag text view is looked up inside the newly inflated tag root, not in the
                // row.
                val realTag = tagHolder.findViewById<TextView>(R.id.real_tag)!!
                realTag.text = tagBean.tagName

                tagHolder.setOnClickListener {
                    onTagClick(item, index, it)
                }

                // Only tags after the first get a 6dp start margin, so gaps appear between tags
                // but not before the first one. For three tags, indices 1 and 2 get the margin.
                // The cast relies on the params created from the tagsHolderInner parent during
                // inflation.
                if (index != 0) {
                    val llp = tagHolder.layoutParams
                    llp as LinearLayout.LayoutParams
                    llp.marginStart = ScreenUtils.dpToPx(6f)
                }

                holder.binding.tagsHolderInner.addView(tagHolder)
            }
        }

        // The first and second entries of the picture list go to picFirst and picSecond. Both use
        // the same center crop with 6dp corners.
        Glide.with(Utils.getApp().getApplicationContext())
            .load(feed.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.picFirst)

        Glide.with(Utils.getApp().getApplicationContext())
            .load(feed.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))
                )
            )
            .into(holder.binding.picSecond)

        // Each picture opens the preview at its own position, so the viewer starts on the picture
        // that was tapped.
        holder.binding.picFirst.setOnClickListener {
            onFirstPictureClick(item, it)
        }

        holder.binding.picSecond.setOnClickListener {
            onSecondPictureClick(item, it)
        }

        // The book widget is hidden before the check so that a recycled holder does not keep an
        // earlier item's ad. It becomes visible again only when mAdBookBean is not null.
        holder.binding.bookWidget.visibility = View.GONE
        feed.mAdBookBean?.let { bean ->
            holder.binding.bookWidget.visibility = View.VISIBLE
            Glide.with(Utils.getApp().getApplicationContext())
                .load(bean.bookCover)
                .transform(
                    MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4f)))
                )
                .into(holder.binding.picChapterBottom)

            // Title and description are copied from the ad bean as they are. The cover uses
            // smaller 4dp corners than the feed pictures.
            holder.binding.bookTitleBottom.text = bean.title
            holder.binding.bookDescriptionBottom.text = bean.description

        }

    }
}
