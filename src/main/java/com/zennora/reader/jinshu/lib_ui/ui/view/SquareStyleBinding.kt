/*
 * Binds two row types of a multi-item RecyclerView adapter: a hot row that shows three feed
 * entries from a RecommendWrapperBean, and a marquee row of labels from a LabelWrapperBean. For
 * the hot row, onBind fills each of the three slots and wires its click listeners. Share and
 * comment taps route through RouterHelper with values taken from the entry. Like and collect taps
 * call DiscoverActionRepository with the entry's feedId and userId, and a successful callback
 * flips the entry's flag, moves its count by one and refreshes that slot's icon and text. Because
 * the bean itself is changed, a later bind of the same bean shows the updated state. The marquee
 * row builds a fresh adapter and layout manager on every bind and adds its spacing decoration only
 * once per view.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.bean.LabelWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommendWrapperBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeHotAllBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageSquareTypeMarqueeBinding
import com.zennora.reader.jinshu.lib_common.router.RouterHelper

/**
 * The item is cast to RecommendWrapperBean, so any other item type throws ClassCastException. The
 * recommend list needs at least three entries, because indexes 0 to 2 are read directly.
 */
val squareHotType = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, SquareHotVH> {

    // Every setOnClickListener call replaces the listener left by an earlier bind. A recycled
    // holder therefore never keeps a model from a previous position.
    override fun onBind(holder: SquareHotVH, position: Int, item: Any?) {
        item as RecommendWrapperBean
        // Index 0 feeds hotItemOne, index 1 feeds hotItemTwo and index 2 feeds hotItemThree; each
        // suffix of the private handlers matches one of these slots.
        val modelOne = item.recommend[0]
        with(holder.binding.hotItemOne) {
            root.setOnClickListener(HotItemOneDetailClickListener(modelOne))
            share.setOnClickListener { openShareOne(modelOne, it) }
            comment.setOnClickListener { openCommentOne(modelOne, it) }
            title.text = modelOne.title
            content.text = modelOne.content
            // Counts are rendered through the same NumFormatUtils.format call and key that the
            // success handlers use, so text written at bind time and text written after an action
            // stay consistent.
            likeText.text = NumFormatUtils.format(modelOne.likeCount, "like")
            commentText.text = NumFormatUtils.format(modelOne.commentCount, "comment")
            collectText.text = NumFormatUtils.format(modelOne.collectCount, "collect")
            // Only a flag equal to 1 shows the icon as selected; 0 or any other value leaves it
            // unselected.
            likeIcon.isSelected = modelOne.isLike == 1
            collectIcon.isSelected = modelOne.isCollect == 1

            // These lambdas capture this bind's model and holder. The success handlers change that
            // same model object and write to holder.binding.hotItemOne.
            likeIcon.setOnClickListener { onLikeClickOne(modelOne, holder, it) }
            collectIcon.setOnClickListener { onCollectClickOne(modelOne, holder, it) }
        }
        // The second slot is wired the same way as the first, but uses the Two handlers so updates
        // land in hotItemTwo.
        val modelTwo = item.recommend[1]
        with(holder.binding.hotItemTwo) {
            root.setOnClickListener(HotItemTwoDetailClickListener(modelTwo))
            share.setOnClickListener { openShareTwo(modelTwo, it) }
            comment.setOnClickListener { openCommentTwo(modelTwo, it) }

            title.text = modelTwo.title
            content.text = modelTwo.content
            likeText.text = NumFormatUtils.format(modelTwo.likeCount, "like")
            commentText.text = NumFormatUtils.format(modelTwo.commentCount, "comment")
            collectText.text = NumFormatUtils.format(modelTwo.collectCount, "collect")
            likeIcon.isSelected = modelTwo.isLike == 1
            collectIcon.isSelected = modelTwo.isCollect == 1

            likeIcon.setOnClickListener { onLikeClickTwo(modelTwo, holder, it) }
            collectIcon.setOnClickListener { onCollectClickTwo(modelTwo, holder, it) }
        }
        // The third slot is wired the same way, using the Three handlers and hotItemThree.
        val modelThree = item.recommend[2]
        with(holder.binding.hotItemThree) {
            root.setOnClickListener(HotItemThreeDetailClickListener(modelThree))
            share.setOnClickListener { openShareThree(modelThree, it) }
            comment.setOnClickListener { openCommentThree(modelThree, it) }
            title.text = modelThree.title
            content.text = modelThree.content
            likeText.text = NumFormatUtils.format(modelThree.likeCount, "like")
            commentText.text = NumFormatUtils.format(modelThree.commentCount, "comment")
            collectText.text = NumFormatUtils.format(modelThree.collectCount, "collect")
            likeIcon.isSelected = modelThree.isLike == 1
            collectIcon.isSelected = modelThree.isCollect == 1

            likeIcon.setOnClickListener { onLikeClickThree(modelThree, holder, it) }
            collectIcon.setOnClickListener { onCollectClickThree(modelThree, holder, it) }
        }
    }

    // The layout is inflated with attachToRoot false, because RecyclerView attaches the holder's
    // view itself.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SquareHotVH {
        val binding = DiscoverpageSquareTypeHotAllBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return SquareHotVH(binding)
    }

    // Opens the share screen with from_source 2 and the entry's mBaseShareBean as a parcelable
    // extra, navigating from the application context.
    private fun openShareTwo(model: DiscoverItemBean, view: View) {

        RouterHelper.getInstance()
            .build("/share/main/activity")
            .withInt("from_source", 2)
            .withParcelable("share_bean", model.mBaseShareBean)
            .navigation(Utils.getApp())
    }

    // This has the same route and extras as openShareOne and openShareTwo. Only the entry passed
    // in differs.
    private fun openShareThree(item: DiscoverItemBean, view: View) {
        RouterHelper.getInstance()
            .build("/share/main/activity")
            .withInt("from_source", 2)
            .withParcelable("share_bean", item.mBaseShareBean)
            .navigation(
                Utils.getApp()
            )
    }

    // Opens the comment container with from_source 2. feedId and bookId are converted with
    // toString, while userId, bookName and chapterId are passed as they are.
    private fun openCommentThree(
        item: DiscoverItemBean,
        view: View
    ) {
        //打开评论
        RouterHelper.getInstance()
            .build("/comment/main/container")
            .withInt("from_source", 2)
            .withString(
                "feed_id",
                item.feedId.toString()
            )
            .withString(
                "user_id",
                item.userId
            )
            .withString(
                "book_name",
                item.bookName
            )
            .withString(
                "book_id",
                item.bookId.toString()
            )
            .withString(
                "chapter_id",
                item.chapterId
            )
            .navigation(
                Utils.getApp()
            )
    }

    private fun onLikeClickThree(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        // A feed not yet liked (isLike == 0) goes through like and a liked one through
        // unlike.
        if (model.isLike == 0) {
            // The repository returns its result through the trailing callback as a
            // DataResult<String>, and the UI changes only inside that callback.
            DiscoverActionRepository.getInstance().like(
                model.feedId.toString(), model.userId.toString()
            ) { onLikeSuccessThree(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                model.feedId.toString(), model.userId.toString()
            ) { onUnlikeSuccessThree(holder, model, it) }
        }
    }

    // The UI and model change only when the call succeeds. For example, likeCount 41 becomes 42
    // and the icon turns selected. On failure nothing changes, so the next tap tries like again.
    private fun onLikeSuccessThree(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemThree.likeIcon.isSelected = true
            model.isLike = 1
            model.likeCount += 1
            holder.binding.hotItemThree.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    // This mirrors onLikeSuccessThree. On success, likeCount 42 becomes 41, isLike returns to 0
    // and the icon is cleared, so the next tap goes through like.
    private fun onUnlikeSuccessThree(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemThree.likeIcon.isSelected = false
            model.isLike = 0
            model.likeCount -= 1
            holder.binding.hotItemThree.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    private fun onCollectClickThree(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        // Not yet collected (isCollect == 0) calls collect; otherwise uncollect
        // undoes the collect. The callback chosen here must mirror that direction.
        if (model.isCollect == 0) {
            // The success callback flips isCollect, so the next tap on the same entry takes the
            // other branch.
            DiscoverActionRepository.getInstance().collect(
                model.feedId.toString(), model.userId.toString()
            ) { onCollectSuccessThree(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                model.feedId.toString(), model.userId.toString()
            ) { onUncollectSuccessThree(holder, model, it) }
        }
    }

    // On success, collectCount 7 becomes 8 and isCollect becomes 1. A failed result leaves both
    // the model and the view untouched.
    private fun onCollectSuccessThree(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemThree.collectIcon.isSelected = true
            model.isCollect = 1
            model.collectCount += 1
            holder.binding.hotItemThree.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }

    // On success, collectCount 8 becomes 7 and isCollect returns to 0, so the next tap calls
    // collect.
    private fun onUncollectSuccessThree(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemThree.collectIcon.isSelected = false
            model.isCollect = 0
            model.collectCount -= 1
            holder.binding.hotItemThree.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }

    // This is the share route for the first slot, with the same extras as the other two share
    // handlers.
    private fun openShareOne(
        item: DiscoverItemBean,
        view: View
    ) {
        RouterHelper.getInstance()
            .build("/share/main/activity")
            .withInt("from_source", 2)
            .withParcelable("share_bean", item.mBaseShareBean)
            .navigation(
                Utils.getApp()
            )
    }

    // This is the comment route for the second slot, with the same extras and conversions as
    // openCommentThree.
    private fun openCommentTwo(
        item: DiscoverItemBean,
        view: View
    ) {
        //打开评论
        RouterHelper.getInstance()
            .build("/comment/main/container")
            .withInt("from_source", 2)
            .withString(
                "feed_id",
                item.feedId.toString()
            )
            .withString(
                "user_id",
                item.userId
            )
            .withString(
                "book_name",
                item.bookName
            )
            .withString(
                "book_id",
                item.bookId.toString()
            )
            .withString(
                "chapter_id",
                item.chapterId
            )
            .navigation(
                Utils.getApp()
            )
    }

    // This follows the same branching as onLikeClickThree, but its callbacks update hotItemTwo.
    private fun onLikeClickTwo(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        if (model.isLike == 0) {
            DiscoverActionRepository.getInstance().like(
                model.feedId.toString(), model.userId.toString()
            ) { onLikeSuccessTwo(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                model.feedId.toString(), model.userId.toString()
            ) { onUnlikeSuccessTwo(holder, model, it) }
        }
    }

    // On success it marks the second slot liked and adds one to likeCount, for example 5 becomes
    // 6.
    private fun onLikeSuccessTwo(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemTwo.likeIcon.isSelected = true
            model.isLike = 1
            model.likeCount += 1
            holder.binding.hotItemTwo.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    // On success it clears the second slot's like and subtracts one, for example 6 becomes 5.
    private fun onUnlikeSuccessTwo(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemTwo.likeIcon.isSelected = false
            model.isLike = 0
            model.likeCount -= 1
            holder.binding.hotItemTwo.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    // The choice between collect and uncollect depends only on isCollect being 0, as in the third
    // slot.
    private fun onCollectClickTwo(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        if (model.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                model.feedId.toString(), model.userId.toString()
            ) { onCollectSuccessTwo(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                model.feedId.toString(), model.userId.toString()
            ) { onUncollectSuccessTwo(holder, model, it) }
        }
    }

    // On success it marks the second slot collected and adds one to collectCount.
    private fun onCollectSuccessTwo(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemTwo.collectIcon.isSelected = true
            model.isCollect = 1
            model.collectCount += 1
            holder.binding.hotItemTwo.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }

    // On success it clears the second slot's collect and subtracts one from collectCount.
    private fun onUncollectSuccessTwo(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemTwo.collectIcon.isSelected = false
            model.isCollect = 0
            model.collectCount -= 1
            holder.binding.hotItemTwo.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }

    // This is the comment route for the first slot, with the same extras as the other comment
    // handlers.
    private fun openCommentOne(
        item: DiscoverItemBean,
        view: View
    ) {
        //打开评论
        RouterHelper.getInstance()
            .build("/comment/main/container")
            .withInt("from_source", 2)
            .withString(
                "feed_id",
                item.feedId.toString()
            )
            .withString(
                "user_id",
                item.userId
            )
            .withString(
                "book_name",
                item.bookName
            )
            .withString(
                "book_id",
                item.bookId.toString()
            )
            .withString(
                "chapter_id",
                item.chapterId
            )
            .navigation(
                Utils.getApp()
            )
    }

    // A value of 0 for isLike sends like; any other value sends unlike. The callbacks update
    // hotItemOne.
    private fun onLikeClickOne(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        if (model.isLike == 0) {
            DiscoverActionRepository.getInstance().like(
                model.feedId.toString(), model.userId.toString()
            ) { onLikeSuccessOne(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                model.feedId.toString(), model.userId.toString()
            ) { onUnlikeSuccessOne(holder, model, it) }
        }
    }

    // On success it sets isLike to 1, adds one to likeCount and redraws the first slot's like icon
    // and text.
    private fun onLikeSuccessOne(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemOne.likeIcon.isSelected = true
            model.isLike = 1
            model.likeCount += 1
            holder.binding.hotItemOne.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    // On success it sets isLike to 0, subtracts one from likeCount and redraws the first slot's
    // like icon and text.
    private fun onUnlikeSuccessOne(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemOne.likeIcon.isSelected = false
            model.isLike = 0
            model.likeCount -= 1
            holder.binding.hotItemOne.likeText.text = NumFormatUtils.format(model.likeCount, "like")
        }
    }

    // A value of 0 for isCollect sends collect; any other value sends uncollect. The callbacks
    // update hotItemOne.
    private fun onCollectClickOne(
        model: DiscoverItemBean,
        holder: SquareHotVH,
        view: View
    ) {
        if (model.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                model.feedId.toString(), model.userId.toString()
            ) { onCollectSuccessOne(holder, model, it) }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                model.feedId.toString(), model.userId.toString()
            ) { onUncollectSuccessOne(holder, model, it) }
        }
    }

    // On success it sets isCollect to 1, adds one to collectCount and redraws the first slot's
    // collect icon and text.
    private fun onCollectSuccessOne(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemOne.collectIcon.isSelected = true
            model.isCollect = 1
            model.collectCount += 1
            holder.binding.hotItemOne.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }

    // On success it sets isCollect to 0, subtracts one from collectCount and redraws the first
    // slot's collect icon and text.
    private fun onUncollectSuccessOne(
        holder: SquareHotVH,
        model: DiscoverItemBean, result: DataResult<String>
    ) {
        if (result.status.isSuccess) {
            holder.binding.hotItemOne.collectIcon.isSelected = false
            model.isCollect = 0
            model.collectCount -= 1
            holder.binding.hotItemOne.collectText.text =
                NumFormatUtils.format(model.collectCount, "collect")
        }
    }
}

/**
 * Binds the label marquee row. Labels are mapped with TagNameMapper and shown in a horizontal
 * StaggeredGridLayoutManager with 3 rows.
 */
val marqueeType = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, MarqueeVH> {
    // Each bind creates a new adapter over a freshly mapped list, so a recycled holder never shows
    // labels from an earlier item. TagLogger is handed to that adapter together with the list.
    override fun onBind(holder: MarqueeVH, position: Int, item: Any?) {
        item as LabelWrapperBean
        val adapter = ViewPointMarqueeAdapter(
            item.labels.asSequence()
                .map(TagNameMapper)
                .toList(),
            TagLogger
        )
        holder.binding.marqueeView.adapter = adapter
        // A new layout manager is set on every bind as well. Span count 3 with HORIZONTAL
        // orientation lays the labels out in three rows that scroll sideways.
        holder.binding.marqueeView.setLayoutManager(StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.HORIZONTAL))
        // Decorations stay on the view across binds, so adding one each time would stack the
        // spacing. The count check adds it only when the view has no decoration yet.
        if (holder.binding.marqueeView.itemDecorationCount == 0) {
            holder.binding.marqueeView.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    Utils.getApp().resources.getDimensionPixelSize(R.dimen.ui_dp10)
                )
            )
        }
    }

    // This inflates the marquee layout without attaching it, leaving RecyclerView to add the view
    // to the parent.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MarqueeVH {
        val binding = DiscoverpageSquareTypeMarqueeBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MarqueeVH(binding)
    }
}
