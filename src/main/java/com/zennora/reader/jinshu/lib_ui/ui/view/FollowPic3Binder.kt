/*
 * Binds a DiscoverItemBean into a feed row with an avatar, three pictures, an optional title,
 * text, tags and book block, and it wires the row's taps. onCreate inflates the row and wraps it
 * in a Pic3VH. onBind fills every view from the bean and installs listeners that capture the bean
 * and the holder. Like and collect taps send a request through DiscoverActionRepository, and only
 * the success callbacks change the bean and the views, so the bean stays the record that the next
 * bind reads. Picture taps pass a filtered URL list to BigImageHelper, and tag taps start a search
 * with the tag's name.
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
import com.zennora.reader.jinshu.lib_ui.data.bean.PictureBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypePic3Binding
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

// The picture-3 follow adapter, which binds follow items with their avatar,
// pictures, tags, ad block and like/collect actions.
val FOLLOW_BINDING_PIC_3_TYPE = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, Pic3VH> {
    // The row is inflated with the parent but with attachToRoot false. The root gets layout params
    // from the RecyclerView, and attaching it is left to the adapter.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): Pic3VH {
        val binding = DiscoverpageFollowTypePic3Binding.inflate(
            LayoutInflater.from(context), parent, false
        )

        // Pic3VH only carries the binding. onBind and every callback reach the row's views through
        // holder.binding.
        return Pic3VH(binding)
    }

    override fun onBind(
        holder: Pic3VH,
        position: Int,
        item: Any?
    ) {
        // The cast throws ClassCastException for anything but DiscoverItemBean, so this listener
        // must be registered only for that item type.
        val discoverBean = item as DiscoverItemBean

        // Listeners are set again on every bind. On a recycled holder they replace the listeners
        // that captured the previous item.
        holder.binding.moreBtn.setOnClickListener { v: View? ->
            onMoreClick(
                item,
                v
            )
        }

        // The favor and star listeners also pass the holder. The result callbacks use it to update
        // this row's button and count.
        holder.binding.favorButton.setOnClickListener { v: View? ->
            onLikeClick(
                item,
                holder,
                v
            )
        }

        holder.binding.starButton.setOnClickListener { v: View? ->
            onCollectClick(
                item,
                holder,
                v
            )
        }

        // An empty string hides the text view rather than leaving a blank line in the layout.
        if (discoverBean.content.isEmpty()) {
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = discoverBean.content
        }

        holder.binding.userName.text = discoverBean.nickname

        // The image loads go through the application context instead of the view, so they are not
        // tied to any screen's lifecycle.
        Glide.with(Utils.getApp().applicationContext)
            .load(discoverBean.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))))
            .into(holder.binding.avatar)

        // Only the value 1 counts as liked or collected; any other value shows the button
        // unselected.
        holder.binding.favorButton.isSelected = discoverBean.isLike == 1
        holder.binding.starButton.isSelected = discoverBean.isCollect == 1

        // Counts go through NumFormatUtils with a key for each kind. The result callbacks format
        // the same way, so a live update and a later rebind look the same.
        holder.binding.favorCount.text = NumFormatUtils.format(discoverBean.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(discoverBean.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(discoverBean.collectCount, "collect")

        holder.binding.publishTime.text = TimeUtil.formatTime(discoverBean.createTime)

        // Title follows the same rule as content: an empty string hides mainTitle. VISIBLE is set
        // explicitly, so a row that was hidden for an earlier item shows again.
        if (discoverBean.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = discoverBean.title
        }

        // With no tags the whole tag row is hidden and tagsHolderInner is left as it is. Its old
        // children stay out of sight because their container is GONE.
        if (discoverBean.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Tag views are recreated on every bind. Clearing first stops a recycled holder from
            // stacking the tags of earlier items.
            holder.binding.tagsHolderInner.removeAllViews()

            for (i in 0 until discoverBean.mTagBeans.size) {
                // The tag view is inflated with the container as parent but not attached. This
                // gives it LinearLayout.LayoutParams, which the margin cast below depends on.
                val itemBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner, false
                )
                val view = itemBinding.root
                // The !! requires the tag layout to contain real_tag. Without it, binding throws
                // NullPointerException.
                val tvTag = view.findViewById<TextView>(R.id.real_tag)!!
                tvTag.text = discoverBean.mTagBeans.get(i).tagName
                // The click captures the index i, and onTagClick looks the tag up again in
                // mTagBeans at that index.
                view.setOnClickListener { v: View? -> onTagClick(item, i, v) }

                // The first tag has no leading gap. Each later tag is spaced 6dp from the one
                // before it.
                if (i != 0) {
                    val params = view.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = ScreenUtils.dpToPx(6f)
                }

                // addView appends, and the loop walks mTagBeans from index 0, so tags appear from
                // start to end in list order.
                holder.binding.tagsHolderInner.addView(view)
            }
        }

        // get(0), get(1) and get(2) are only guarded against a null list, not a short one. A list
        // with fewer than three pictures throws IndexOutOfBoundsException during bind.
        Glide.with(Utils.getApp().applicationContext)
            .load(discoverBean.mPictureTextBean?.mPictureBean?.get(0)?.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
            .into(holder.binding.pic31)

        // The second and third slots repeat the first load with indices 1 and 2 and the same 6dp
        // corners.
        Glide.with(Utils.getApp().applicationContext)
            .load(discoverBean.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
            .into(holder.binding.pic32)

        Glide.with(Utils.getApp().applicationContext)
            .load(discoverBean.mPictureTextBean?.mPictureBean?.get(2)?.imageUrl)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f))))
            .into(holder.binding.pic33)

        // Shows how many pictures there are beyond the three displayed ones
        val pictureBeans = discoverBean.mPictureTextBean?.mPictureBean
        // A null picture list leaves morePicLayout as the recycled row last set it; only a
        // non-null list resets it. For example, 5 pictures show "2" here, and 3 or fewer hide the
        // badge.
        if (pictureBeans != null) {
            if (pictureBeans.size > 3) {
                holder.binding.morePicText.visibility = View.VISIBLE
                // Concatenating with an empty string turns the Int difference into the badge text.
                holder.binding.morePicNumber.text = "" + (pictureBeans.size - 3)
            } else {
                holder.binding.morePicText.visibility = View.GONE
            }
        }

        // Each picture slot gets its own handler, so the preview opens at that slot's start index
        // of 0, 1 or 2.
        holder.binding.pic31.setOnClickListener { v: View? ->
            onFirstPictureClick(
                item,
                v
            )
        }
        holder.binding.pic32.setOnClickListener { v: View? ->
            onSecondPictureClick(
                item,
                v
            )
        }
        holder.binding.pic33.setOnClickListener { v: View? ->
            onThirdPictureClick(
                item,
                v
            )
        }

        // The ad block is hidden first, so a recycled row whose item has no ad does not keep the
        // previous ad visible.
        holder.binding.bookWidget.visibility = View.GONE
        // Copying mAdBookBean into a local val lets the compiler treat it as non-null inside the
        // check below, with no !! on each use.
        val adBean = discoverBean.mAdBookBean

        if (adBean != null) {
            holder.binding.bookWidget.visibility = View.VISIBLE

            // The book cover is center-cropped and rounded at 4dp, against 6dp for the pictures
            // and 20dp for the avatar.
            Glide.with(Utils.getApp().applicationContext)
                .load(adBean.bookCover)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(4f))))
                .into(holder.binding.picChapterBottom)

            // Title and description are set as given. Only the outer null check decides whether
            // the block shows.
            holder.binding.bookTitleBottom.text = adBean.title

            holder.binding.bookDescriptionBottom.text = adBean.description
        }
    }

    // pos is the index captured when the tag view was built. The tag name at that index in
    // mTagBeans goes to openSearch.
    private fun onTagClick(item: Any, pos: Int, view: View?) {
        val discoverBean = item as DiscoverItemBean
        val tagName = discoverBean.mTagBeans[pos].tagName
        openSearch(tagName)
    }

    // The popup is shown on Utils.getTopActivity() rather than on the clicked view's context, and
    // the whole bean is passed along.
    private fun onMoreClick(item: Any, v: View?) {
        val discoverBean = item as DiscoverItemBean
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, discoverBean)
    }

    // The three picture handlers differ only in the start index and in the mapper object that
    // turns each PictureBean into its imageUrl.
    private fun onFirstPictureClick(item: Any, v: View?) {
        val discoverBean = item as DiscoverItemBean
        // The preview list keeps only pictures with a positive width and height, but the start
        // index stays fixed at 0, 1 or 2. If an earlier picture is dropped by the filter, the
        // preview opens on a different picture than the one tapped.
        BigImageHelper.getInstance().showPreview(Utils.getTopActivity(),
            discoverBean.mPictureTextBean?.mPictureBean
                ?.asSequence()
                ?.filter { bean: PictureBean ->
                    bean.width > 0 && bean.height > 0
                }?.map(FollowPic3FirstPreviewUrl)?.toList(), 0)
    }

    // With four pictures that all have a positive size, the list holds four URLs and index 1 opens
    // on the second one. A null picture list passes null as the list.
    private fun onSecondPictureClick(item: Any, v: View?) {
        val discoverBean = item as DiscoverItemBean
        BigImageHelper.getInstance().showPreview(Utils.getTopActivity(),
            discoverBean.mPictureTextBean?.mPictureBean
                ?.asSequence()
                ?.filter { bean: PictureBean ->
                    bean.width > 0 && bean.height > 0
                }?.map(FollowPic3SecondPreviewUrl)?.toList(), 1)
    }

    // Works like the other two picture handlers, with the start index fixed at 2.
    private fun onThirdPictureClick(item: Any, v: View?) {
        val discoverBean = item as DiscoverItemBean
        BigImageHelper.getInstance().showPreview(Utils.getTopActivity(),
            discoverBean.mPictureTextBean?.mPictureBean
                ?.asSequence()
                ?.filter { bean: PictureBean ->
                    bean.width > 0 && bean.height > 0
                }?.map(FollowPic3ThirdPreviewUrl)?.toList(), 2)
    }

    // feedId and userId are turned into strings for the repository call. The holder and bean are
    // passed on so the callback can update both.
    private fun onLikeClick(
        item: Any,
        holder: Pic3VH,
        view: View?
    ) {
        val discoverBean = item as DiscoverItemBean

        // Only isLike == 0 sends like; any other value sends unlike.
        if (discoverBean.isLike == 0) {
            // Whether to like or unlike is decided from isLike at tap time. The bean changes only
            // when the callback reports success, so two quick taps before a reply both send the
            // same request.
            DiscoverActionRepository.getInstance().like(
                discoverBean.feedId.toString(),
                discoverBean.userId.toString()
            ) { result: DataResult<String> ->
                onLikeResult(
                    holder,
                    item,
                    result
                )
            }
        } else {
            // Any isLike other than 0 lands here and sends unlike. Its callback clears the flag
            // when the request succeeds.
            DiscoverActionRepository.getInstance().unlike(
                discoverBean.feedId.toString(),
                discoverBean.userId.toString()
            ) { result: DataResult<String> ->
                onUnlikeResult(
                    holder,
                    item,
                    result
                )
            }
        }
    }

    // The holder is captured when the click happens. If the row has been recycled for another item
    // before the reply arrives, these view updates land on whatever that holder now shows.
    private fun onUnlikeResult(
        holder: Pic3VH,
        item: Any,
        result: DataResult<String>
    ) {
        // The bean is mutated as well as the views, so a later rebind of this row shows the new
        // state. On failure nothing changes and the button keeps its old selection.
        if (result.status.isSuccess()) {
            // Button selection, flag and count move together, so the views and the bean stay in
            // step.
            holder.binding.favorButton.isSelected = false
            val discoverBean = item as DiscoverItemBean

            discoverBean.isLike = 0
            // Decrementing assumes the count included this user's like; a count of 0 becomes -1.
            --discoverBean.likeCount
            holder.binding.favorCount.text = NumFormatUtils.format(discoverBean.likeCount, "like")
        }
    }

    // Mirrors onUnlikeResult. On success the button is selected, isLike becomes 1 and likeCount
    // rises by one, for example from 41 to 42, and the count is reformatted.
    private fun onLikeResult(
        holder: Pic3VH,
        item: Any,
        result: DataResult<String>
    ) {
        if (result.status.isSuccess()) {
            holder.binding.favorButton.isSelected = true
            val discoverBean = item as DiscoverItemBean

            discoverBean.isLike = 1
            ++discoverBean.likeCount
            holder.binding.favorCount.text = NumFormatUtils.format(discoverBean.likeCount, "like")
        }
    }

    // Same shape as onLikeClick, but for the star button. It calls collect or uncollect with the
    // same string ids.
    private fun onCollectClick(
        item: Any,
        holder: Pic3VH,
        view: View?
    ) {
        val discoverBean = item as DiscoverItemBean
        // Collect and uncollect follow the same pattern as like. The state is read from isCollect
        // at tap time and written back only on success.
        if (discoverBean.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                discoverBean.feedId.toString(),
                discoverBean.userId.toString()
            ) { result: DataResult<String> ->
                onCollectResult(
                    holder,
                    item,
                    result
                )
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                discoverBean.feedId.toString(),
                discoverBean.userId.toString()
            ) { result: DataResult<String> ->
                onUncollectResult(
                    holder,
                    item,
                    result
                )
            }
        }
    }

    // On success the star is deselected, isCollect is set to 0 and the count text is reformatted
    // after the decrement.
    private fun onUncollectResult(
        holder: Pic3VH,
        item: Any,
        result: DataResult<String>
    ) {
        if (result.status.isSuccess()) {
            holder.binding.starButton.isSelected = false
            val discoverBean = item as DiscoverItemBean
            discoverBean.isCollect = 0
            // As with likes, a collectCount of 0 drops to -1 here.
            --discoverBean.collectCount
            holder.binding.starCount.text = NumFormatUtils.format(discoverBean.collectCount, "collect")
        }
    }

    // On success the star is selected, isCollect becomes 1 and collectCount goes up by one, for
    // example from 7 to 8.
    private fun onCollectResult(
        holder: Pic3VH,
        item: Any,
        result: DataResult<String>
    ) {
        if (result.status.isSuccess()) {
            holder.binding.starButton.isSelected = true
            val discoverBean = item as DiscoverItemBean
            discoverBean.isCollect = 1
            ++discoverBean.collectCount
            holder.binding.starCount.text = NumFormatUtils.format(discoverBean.collectCount, "collect")
        }
    }
}
