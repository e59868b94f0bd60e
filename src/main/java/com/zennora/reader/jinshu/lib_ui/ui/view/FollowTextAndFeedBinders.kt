/*
 * Binds discover-feed rows for a multi-type adapter: each listener inflates its own view binding
 * in onCreate, wraps it in a holder, and fills it from a DiscoverItemBean in onBind. The
 * follow-text, feed-text and picture-text binders share a like toggle. A tap sends like or unlike
 * through the DiscoverActionRepository singleton and, on success, updates both the button and the
 * bean's isLike and likeCount. Because the bean itself is changed, the new state is still there
 * when the same instance is bound again. Items arrive as Any and are cast, so each listener may
 * only serve view types whose items are DiscoverItemBean.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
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
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeTextBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessRecommendHeaderBinding
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextBinding
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeTextPicBinding
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Binder for the follow-style text card, which has a feedback menu, a like toggle and a collect
 * toggle, all driven by one DiscoverItemBean per row.
 */
val followTextAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TextVH> {
    // Inflating with attachToRoot false lets the parent supply layout params while leaving the
    // attaching to the RecyclerView, which adds the item view itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TextVH {
        val binding =
            DiscoverpageFollowTypeTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return TextVH(binding)
    }

    // The steps run in a set order: hide follow, cast, wire the three click listeners, set the
    // avatar, then sync the selected states. Every listener is replaced on each bind, so a tap
    // always uses the bean from the latest bind.
    override fun onBind(
        holder: TextVH,
        position: Int,
        item: Any?,
    ) {
        // The follow button is hidden on every bind, so a recycled holder never keeps it visible.
        holder.binding.btnFollow.visibility = View.GONE
        // The cast throws if the adapter hands over null or any type other than DiscoverItemBean,
        // so this listener must only be registered for item types backed by that bean.
        item as DiscoverItemBean

        val binding = holder.binding

        // The popup is anchored on the activity returned by Utils.getTopActivity rather than the
        // holder's own context, and it receives the whole bean.
        binding.moreButton.setOnClickListener {
            showFeedbackPop(Utils.getTopActivity(), item)
        }

        binding.favorButton.setOnClickListener {
            // An isLike of 0 counts as not liked and any other value counts as liked. The view and
            // the count change only after the request reports success, so a failed request leaves
            // both as they were.
            when (item.isLike) {
                0 -> {
                    // Both ids are sent as strings. Only res.status.isSuccess decides whether
                    // anything local changes.
                    DiscoverActionRepository.getInstance().like(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            // The callback captures the binding from this bind. If the holder has
                            // been rebound to another item by the time the response arrives, the
                            // change lands on whatever row the holder now shows.
                            binding.favorButton.isSelected = true
                            // Once isLike is 1, the next tap on the same bean falls into the else
                            // branch and sends unlike.
                            item.isLike = 1
                            // The bean is updated along with the view, so a later rebind shows the
                            // same state. For example, a likeCount of 99 becomes 100 and is passed
                            // to NumFormatUtils.format with the "like" kind.
                            item.likeCount = item.likeCount + 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }

                else -> {
                    // The un-like path mirrors the like path: a likeCount of 100 drops to 99 and
                    // isLike goes back to 0, so the following tap sends like again.
                    DiscoverActionRepository.getInstance().unlike(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.favorButton.isSelected = false
                            item.isLike = 0
                            item.likeCount = item.likeCount - 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }
            }
        }

        binding.starButton.setOnClickListener {
            // Collecting follows the same rule as liking: 0 means not collected, and the state,
            // the count and starCount change only when the request succeeds.
            when (item.isCollect) {
                0 -> {
                    // The collect request takes the same feedId and userId pair as like. The
                    // callback updates starButton and collectCount instead of the like fields.
                    DiscoverActionRepository.getInstance().collect(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.starButton.isSelected = true
                            item.isCollect = 1
                            item.collectCount = item.collectCount + 1
                            binding.starCount.text =
                                NumFormatUtils.format(item.collectCount, "collect")
                        }
                    }
                }

                else -> {
                    // Reached for any non-zero isCollect. On success it resets isCollect to 0, so
                    // the next tap collects again.
                    DiscoverActionRepository.getInstance().uncollect(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.starButton.isSelected = false
                            item.isCollect = 0
                            // For example, a collectCount of 5 drops to 4 after a successful
                            // un-collect.
                            item.collectCount = item.collectCount - 1
                            binding.starCount.text =
                                NumFormatUtils.format(item.collectCount, "collect")
                        }
                    }
                }
            }
        }

        // The avatar here is always the bundled bg_discover_tab image, and item.avatar is not
        // used. The resource is decoded again on every bind.
        val bitmap: Bitmap = BitmapFactory.decodeResource(
            Utils.getApp().applicationContext.resources,
            R.drawable.bg_discover_tab
        )
        // The bitmap is wrapped with the application's resources, so the drawable takes its
        // density from the app-wide display metrics.
        val bitmapDrawable = BitmapDrawable(
            Utils.getApp().applicationContext.resources,
            bitmap
        )
        // This replaces whatever image the recycled holder showed before.
        binding.avatar.setImageDrawable(bitmapDrawable)

        // Both buttons follow isLike and isCollect on every bind, where 0 means not selected. A
        // tap still branches on the bean fields, not on this selected state.
        binding.favorButton.isSelected = item.isLike != 0
        // Setting the selected state last means it reflects the bean even when the holder was last
        // used for a different item.
        binding.starButton.isSelected = item.isCollect != 0
    }
}

/**
 * Binder for the guess-recommend header row, whose layout is fixed and has nothing to fill per
 * item.
 */
val feedHeaderAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedHeaderVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedHeaderVH {
        // As with the other binders, the parent is passed only so the header receives matching
        // layout params.
        val binding = DiscoverpageGuessRecommendHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeedHeaderVH(binding)
    }

    // The header has no per-item data, so binding does nothing.
    override fun onBind(
        holder: FeedHeaderVH,
        position: Int,
        item: Any?,
    ) {

    }

}

/**
 * Binder for a plain text feed card with title, body, avatar, nickname and a like toggle. It has
 * no collect or feedback controls.
 */
val feedTextAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedTextVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedTextVH {
        val binding = FeedTypeTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeedTextVH(binding)
    }

    override fun onBind(
        holder: FeedTextVH,
        position: Int,
        item: Any?,
    ) {
        // The bean captured here is the one the favor listener below mutates when a request
        // succeeds.
        item as DiscoverItemBean
        val binding = holder.binding
        // The click listener is replaced on every bind, so it always acts on the item bound last.
        binding.favorButton.setOnClickListener {
            // An isLike of 0 sends like, and any other value sends unlike, in the same way as the
            // follow-text binder.
            when (item.isLike) {
                0 -> {
                    DiscoverActionRepository.getInstance().like(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.favorButton.isSelected = true
                            item.isLike = 1
                            item.likeCount = item.likeCount + 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }

                else -> {
                    DiscoverActionRepository.getInstance().unlike(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.favorButton.isSelected = false
                            item.isLike = 0
                            item.likeCount = item.likeCount - 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }
            }
        }
        // Title and content are set on every bind, so a recycled card always shows this item's
        // text.
        binding.currentTitle.text = item.title
        binding.currentText.text = item.content
        // Glide is started with the application context, so the load follows the app's lifetime
        // instead of the hosting activity. The placeholder shows until the avatar URL resolves.
        Glide.with(Utils.getApp().applicationContext)
            .load(item.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .apply {
                // The image is center-cropped first and then given 20dp corners, so the round
                // corners sit on the cropped square and not on the source image.
                transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20f))
                    )
                )
            }
            .into(binding.avatarIcon)
        // The nickname is copied straight from the bean with no fallback text.
        binding.nickName.text = item.nickname
        // Only an isLike of exactly 1 shows as selected.
        binding.favorButton.isSelected = item.isLike == 1
        // The count is rewritten on every bind. For example, a likeCount of 1500 is passed to
        // NumFormatUtils.format with the "like" kind.
        binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
    }

}


/**
 * Binder for a card with media, title, a horizontal tag strip, avatar, nickname and a like toggle.
 * The media area shows one large image, a small thumbnail with a count, or a video cover with a
 * play icon.
 */
val feedPicTextAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedPicTextVH> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FeedPicTextVH {
        val binding = FeedTypeTextPicBinding.inflate(LayoutInflater.from(context), parent, false)
        return FeedPicTextVH(binding)
    }

    override fun onBind(
        holder: FeedPicTextVH,
        position: Int,
        item: Any?,
    ) {
        // 先填充 10 个占位标签
        for (i in 1 until 11) {
            // Each tag is inflated against tagContainer, so its root gets the container's layout
            // params without being attached yet.
            val tagBinding = DiscoverpageFollowTagBinding.inflate(
                LayoutInflater.from(Utils.getApp().applicationContext),
                holder.binding.tagContainer, false
            )
            val itemView = tagBinding.root
            // The loop runs for i from 1 to 10, so ten placeholders are added and only the first
            // has no start margin.
            if (i != 1) {
                // The cast holds because the tag is inflated against tagContainer with
                // attachToRoot false, which gives it LinearLayout.LayoutParams. The margin has to
                // be set before addView so it is applied in the first layout pass.
                val lp = itemView.layoutParams as LinearLayout.LayoutParams
                // dpToPx turns 6dp into whole pixels for marginStart, which is a pixel value.
                lp.marginStart = ScreenUtils.dpToPx(6f)
            }
            // These views are added on every bind and are not cleared here. When the item has
            // tags, the container is emptied below before the real tags go in. When it has none,
            // the scroll view is hidden instead.
            holder.binding.tagContainer.addView(itemView)
        }
        // The cast comes after the placeholders, so they are added before a non-DiscoverItemBean
        // item would throw.
        item as DiscoverItemBean
        val binding = holder.binding
        binding.favorButton.setOnClickListener {
            when (item.isLike) {
                0 -> {
                    DiscoverActionRepository.getInstance().like(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.favorButton.isSelected = true
                            item.isLike = 1
                            item.likeCount = item.likeCount + 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }

                else -> {
                    DiscoverActionRepository.getInstance().unlike(
                        item.feedId.toString(),
                        item.userId.toString()
                    ) { res ->
                        if (res.status.isSuccess) {
                            binding.favorButton.isSelected = false
                            item.isLike = 0
                            item.likeCount = item.likeCount - 1
                            binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
                        }
                    }
                }
            }
        }

        // itemType 2 is a picture post and 4 is a short video. Any other type gets no media views
        // made visible here.
        binding.firstPicture.visibility = View.GONE
        binding.secondPicture.visibility = View.GONE
        binding.pictureCount.visibility = View.GONE
        binding.playIcon.visibility = View.GONE
        // All four media views were reset to GONE just above, so each branch only has to switch on
        // the views it uses.
        when (item.itemType) {
            2 -> {
                // If mPictureTextBean or its picture list is null, the let block is skipped and no
                // media is shown.
                item.mPictureTextBean?.mPictureBean?.let {
                    // 一张图，展示大图
                    if (it.size == 1) {
                        binding.firstPicture.visibility = View.VISIBLE
                        Glide.with(Utils.getApp().applicationContext)
                            .load(item.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
                            .apply {
                                transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(ScreenUtils.dpToPx(8f))
                                    )
                                )
                            }
                            .into(binding.firstPicture)
                    }
                    // 多张，小图显示第一张，显示数字
                    else {
                        // For example, a post with three pictures shows the small secondPicture
                        // view with a badge reading 3.
                        binding.secondPicture.visibility = View.VISIBLE
                        binding.pictureCount.visibility = View.VISIBLE
                        // The badge shows the list size, not the number of images actually loaded.
                        // Only index 0 is ever loaded.
                        binding.pictureCount.text = it.size.toString()
                        // The thumbnail gets the same 8dp rounded center-crop as the large
                        // picture, but it is drawn into secondPicture.
                        Glide.with(Utils.getApp().applicationContext)
                            .load(item.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
                            .apply {
                                transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(ScreenUtils.dpToPx(8f))
                                    )
                                )
                            }
                            .into(binding.secondPicture)
                    }
                }
            }

            4 -> {
                // A null mVideoBean or short-video list skips the block and leaves the media area
                // hidden.
                item.mVideoBean?.mShortVideoBean?.let {
                    // Only the first video's cover is loaded, and the play icon marks it as a
                    // video. An empty list leaves the media area hidden.
                    if (it.isNotEmpty()) {
                        binding.firstPicture.visibility = View.VISIBLE
                        binding.playIcon.visibility = View.VISIBLE
                        // The video cover goes into firstPicture, the view the single-picture case
                        // uses for its large image, with the same 8dp corners.
                        Glide.with(Utils.getApp().applicationContext)
                            .load(item.mVideoBean?.mShortVideoBean?.get(0)?.videoCover)
                            .apply {
                                transform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(ScreenUtils.dpToPx(8f))
                                    )
                                )
                            }
                            .into(binding.firstPicture)
                    }
                }
            }
        }
        // 标题
        binding.title.text = item.title
        // 标签
        if (item.mTagBeans.isEmpty()) {
            // With no tags the whole strip is hidden, so whatever views tagContainer holds are not
            // seen.
            binding.tagScroll.visibility = View.GONE
        } else {
            // Clearing first drops the placeholder tags, or tags from a previous item, before the
            // real ones are added.
            binding.tagContainer.removeAllViews()
            binding.tagScroll.visibility = View.VISIBLE
            // Tags are added in list order, so the first tag in mTagBeans appears at the left edge
            // of the strip.
            for (i in 0 until item.mTagBeans.size) {
                val tagBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagContainer, false
                )
                val itemView = tagBinding.root

                // The non-null assertion throws if the tag layout has no real_tag TextView.
                val tagText = itemView.findViewById<TextView>(R.id.real_tag)!!
                tagText.text = item.mTagBeans[i].tagName
                // The click captures the tag name at index i, so each tag opens a search for its
                // own text.
                itemView.setOnClickListener {
                    // The search opens with the tag's name exactly as it is stored in the bean.
                    openSearch(item.mTagBeans[i].tagName)
                }

                // The first tag gets no start margin and every later one gets 6dp, the same
                // spacing as the placeholders.
                if (i != 0) {
                    val lp = itemView.layoutParams as LinearLayout.LayoutParams
                    lp.marginStart = ScreenUtils.dpToPx(6f)
                }
                // The margin was set on the same params object before addView, so it applies in
                // the first layout.
                holder.binding.tagContainer.addView(itemView)
            }
        }
        // 头像
        Glide.with(Utils.getApp().applicationContext)
            .load(item.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .apply {
                // The avatar gets the same 20dp rounded center-crop and default placeholder as in
                // the plain text feed card.
                transform(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(ScreenUtils.dpToPx(20f))
                    )
                )
            }
            .into(binding.avatarIcon)
        // 昵称
        binding.nickName.text = item.nickname
        // 点赞数
        binding.favorButton.isSelected = item.isLike == 1
        // The count is set on every bind, so a recycled holder never shows the previous item's
        // likes.
        binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
    }

}
