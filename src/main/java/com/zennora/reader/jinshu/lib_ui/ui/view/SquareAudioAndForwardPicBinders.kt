/*
 * Defines two item binders for a multi-type feed adapter, one for audio cards and one for
 * forwarded picture-text cards. Each casts the untyped item to DiscoverItemBean in onBind, fills
 * the card's views and wires the more, like, collect and tag clicks. Like and collect taps send
 * the feed and user ids through DiscoverActionRepository. On success the callback flips the bean's
 * flag, adjusts its count in place and updates the captured holder, so the bean is the shared
 * state that later rebinds read. Tag taps open search, and the forward binder also draws the
 * shared post as two tappable spans and up to three thumbnails.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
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
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeForwardPicBinding
import com.zennora.reader.jinshu.lib_ui.ui.span.LinkMovementMethodOverride
import com.zennora.reader.jinshu.lib_ui.ui.span.NoneRecordClickSpan
import com.zennora.reader.jinshu.lib_ui.ui.span.RecordClickSpan
import com.zennora.reader.jinshu.lib_ui.utils.TimeUtil
import com.zennora.reader.jinshu.lib_ui.utils.openSearch
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Item binder for audio feed cards. Items arrive typed as Any and are cast to DiscoverItemBean, so
 * any other item type routed here throws ClassCastException.
 */
val audioAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, AudioVH> {

    // Opens the feedback popup on whichever activity is on top, not necessarily the one hosting
    // the list.
    private fun onMoreClick(mData: Any, view: View) {
        val activity = Utils.getTopActivity()
        // The cast throws for any item that is not a DiscoverItemBean, so the feedback popup only
        // ever receives a feed bean.
        showFeedbackPop(activity, mData as DiscoverItemBean)
    }

    // The branch is chosen by the item's current isLike flag. The request call differs per state,
    // and the UI changes only in the callback, after the server replies.
    private fun onLikeClick(mData: Any, holder: AudioVH, view: View) {
        // A bare cast statement throws for other types and smart-casts mData for the rest of the
        // function, which is why isLike is read below without a second cast.
        mData as DiscoverItemBean
        // Only 0 counts as not liked; any other value, such as 1 or an unexpected 2, sends the
        // unlike request.
        if (mData.isLike == 0) {
            // Both ids are sent as strings, so a feedId of 77 goes out as "77". The trailing
            // lambda is the callback that receives the DataResult.
            DiscoverActionRepository.getInstance().like(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onLikeSuccess(holder, mData, it) }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onUnlikeSuccess(holder, mData, it) }
        }
    }

    // Runs as the repository callback. On a non-success status nothing changes, so the button and
    // count keep showing the state before the click.
    private fun onLikeSuccess(holder: AudioVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.favorButton.isSelected = true
            val data = mData as DiscoverItemBean
            data.isLike = 1
            // The count is adjusted locally rather than re-read, e.g. 10 likes becomes 11. The
            // bean is mutated in place so a later rebind shows the same value.
            data.likeCount = data.likeCount + 1
            holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Mirror of onLikeSuccess. It clears the flag and decrements the count, e.g. 11 becomes 10.
    private fun onUnlikeSuccess(holder: AudioVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.favorButton.isSelected = false
            val data = mData as DiscoverItemBean
            data.isLike = 0
            data.likeCount = data.likeCount - 1
            holder.binding.favorCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Same two-state pattern as likes, keyed on isCollect. 0 sends the collect request and
    // anything else sends the reverse.
    private fun onCollectClick(mData: Any, holder: AudioVH, view: View) {
        // Smart-cast as in onLikeClick; the collect and uncollect requests send the same two id
        // strings.
        mData as DiscoverItemBean
        // Only an isCollect of 0 sends collect; an item already collected (1) sends uncollect.
        if (mData.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onCollectSuccess(holder, mData, it) }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onUncollectSuccess(holder, mData, it) }
        }
    }

    // Collect counterpart of onLikeSuccess. It changes nothing unless the request succeeded, then
    // selects the star and updates the bean before the count text.
    private fun onCollectSuccess(holder: AudioVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.starButton.isSelected = true
            val data = mData as DiscoverItemBean
            data.isCollect = 1
            // Incremented locally in the bean, so 5 collects become 6, and later binds of this
            // item read 6.
            data.collectCount = data.collectCount + 1
            holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Undoes onCollectSuccess after a successful uncollect: it clears the star, sets isCollect to
    // 0 and lowers the count, so 6 goes back to 5.
    private fun onUncollectSuccess(holder: AudioVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.starButton.isSelected = false
            val data = mData as DiscoverItemBean
            data.isCollect = 0
            data.collectCount = data.collectCount - 1
            holder.binding.starCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // The index is the tag's position in mTagBeans at bind time. The keyword sent to search is
    // that tag's name.
    private fun onTagClick(mData: Any, index: Int, view: View) {
        // The index was fixed when the tag views were built, and the name is read from the bean
        // when the tag is tapped.
        openSearch((mData as DiscoverItemBean).mTagBeans[index].tagName)
    }

    // Click listeners capture this holder and item. Callbacks that finish after the holder has
    // been rebound write into whatever item it then shows.
    override fun onBind(holder: AudioVH, position: Int, mData: Any?) {
        // A null item or one of another type fails here before any view is touched. After the
        // cast, mData is smart-cast to non-null, so the lambdas below can pass it on as Any.
        val item = mData as DiscoverItemBean
        // setOnClickListener replaces the listener from the previous bind, so these three buttons
        // always act on the item bound now.
        holder.binding.moreBtn.setOnClickListener { onMoreClick(mData, it) }
        holder.binding.favorButton.setOnClickListener { onLikeClick(mData, holder, it) }
        holder.binding.starButton.setOnClickListener { onCollectClick(mData, holder, it) }
        // An empty string hides the view. Non-empty text shows it again.
        if (item.content.isEmpty()) {
            // GONE rather than INVISIBLE, so the empty text takes no space; the old text stays in
            // the view but is hidden.
            holder.binding.mainText.visibility = View.GONE
        } else {
            holder.binding.mainText.visibility = View.VISIBLE
            holder.binding.mainText.text = item.content
        }
        holder.binding.userName.text = item.nickname
        // Only 1 counts as followed; every other value shows the follow button.
        if (item.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }
        // Glide is bound to the application context, so the load is not tied to the activity
        // lifecycle. The 20dp corner radius is applied after the center crop.
        Glide.with(Utils.getApp().applicationContext)
            .load(item.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f)))))
            .into(holder.binding.avatar)
        // Selection state mirrors the flags: 1 is selected and any other value is not.
        holder.binding.favorButton.isSelected = item.isLike == 1
        holder.binding.starButton.isSelected = item.isCollect == 1
        // Counts are formatted from the bean on every bind, so a value adjusted locally after a
        // like or collect is what a rebind shows.
        holder.binding.favorCount.text = NumFormatUtils.format(item.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(item.commentCount, "comment")
        holder.binding.starCount.text = NumFormatUtils.format(item.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(item.createTime)
        // Same rule as the content: an empty title collapses mainTitle with GONE, and a non-empty
        // one shows it again.
        if (item.title.isEmpty()) {
            holder.binding.mainTitle.visibility = View.GONE
        } else {
            holder.binding.mainTitle.visibility = View.VISIBLE
            holder.binding.mainTitle.text = item.title
        }

        // With no tags, the whole row is hidden. Tag views left from an earlier item stay inside
        // it, hidden, until an item with tags is bound.
        if (item.mTagBeans.isEmpty()) {
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Old tag views are removed first. Otherwise a recycled holder would keep the previous
            // item's tags and add new ones after them.
            holder.binding.tagsHolderInner.removeAllViews()
            // The range is half-open, so with 3 tags i takes 0, 1 and 2.
            for (i in 0..<item.mTagBeans.count()) {
                // Inflated with attachToRoot false, so layoutParams are created from the parent
                // and can be cast to LinearLayout.LayoutParams below.
                val childBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner,
                    false
                )
                val childView = childBinding.root
                // The tag layout has to contain R.id.real_tag; if it is missing, the !! throws
                // NullPointerException.
                val tv = childView.findViewById<TextView>(R.id.real_tag)!!
                tv.text = item.mTagBeans[i].tagName
                // The loop index is captured per iteration, so each tag opens search for its own
                // name.
                childView.setOnClickListener { onTagClick(mData, i, it) }
                // Every tag after the first gets a 6dp start margin. With three tags the gaps are
                // 6dp and 6dp, and the first sits flush.
                if (i != 0) {
                    val layoutParams = childView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6f)
                }
                // Views are added in mTagBeans order, so the tags appear in the same order as the
                // list.
                holder.binding.tagsHolderInner.addView(childView)
            }
        }

        // The book section is filled only when an ad book is present. Its views are cleared when it
        // is null.
        val adBook = item.mAdBookBean
        if (adBook != null) {
            // Loads with the application context like the avatar, but with a 4dp corner radius
            // instead of 20dp and a book placeholder.
            Glide.with(Utils.getApp().applicationContext)
                .load(adBook.bookCover)
                .apply(RequestOptions().placeholder(R.mipmap.mine_icon_publish_default_long))
                .transform(MultiTransformation(listOf(CenterCrop(),RoundedCorners(ScreenUtils.dpToPx(4f)))))
                .into(holder.binding.picChapter)
            holder.binding.bookTitle.text = adBook.title
            holder.binding.bookDescription.text = adBook.description
        } else {
            // Clearing cancels any load still pending for this view from an earlier item, so a
            // late cover cannot appear on a card with no book.
            Glide.with(Utils.getApp().applicationContext).clear(holder.binding.picChapter)
            holder.binding.bookTitle.text = ""
            holder.binding.bookDescription.text = ""
        }
    }

    // Inflates without attaching to the parent; the RecyclerView attaches the view itself.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AudioVH {
        return AudioVH(DiscoverpageFollowTypeAudioBinding.inflate(LayoutInflater.from(context), parent, false))
    }

}

/**
 * Item binder for forwarded picture-text cards. Its like, collect and tag handling matches the
 * audio binder, using the likeButton and collectButton views.
 */
val forwardPicAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ForwardPicVH> {

    // Same flow as the audio binder: the activity on top at tap time shows the feedback popup for
    // this item.
    private fun onMoreClick(mData: Any, view: View) {
        val activity = Utils.getTopActivity()
        showFeedbackPop(activity, mData as DiscoverItemBean)
    }

    // Sends like when isLike is 0 and unlike for any other value. The captured ForwardPicVH lets
    // the callback update this holder's likeButton and likeCount.
    private fun onLikeClick(mData: Any, holder: ForwardPicVH, view: View) {
        mData as DiscoverItemBean
        if (mData.isLike == 0) {
            DiscoverActionRepository.getInstance().like(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onLikeSuccess(holder, mData, it) }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onUnlikeSuccess(holder, mData, it) }
        }
    }

    // Runs only on success. It selects likeButton, sets isLike to 1 and raises likeCount in the
    // bean, so 0 becomes 1, then rewrites the count text.
    private fun onLikeSuccess(holder: ForwardPicVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.likeButton.isSelected = true
            val data = mData as DiscoverItemBean
            data.isLike = 1
            data.likeCount = data.likeCount + 1
            holder.binding.likeCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // Reverses onLikeSuccess after a successful unlike: isLike becomes 0 and likeCount drops, so 1
    // becomes 0. A failed reply leaves the card unchanged.
    private fun onUnlikeSuccess(holder: ForwardPicVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.likeButton.isSelected = false
            val data = mData as DiscoverItemBean
            data.isLike = 0
            data.likeCount = data.likeCount - 1
            holder.binding.likeCount.text = NumFormatUtils.format(data.likeCount, "like")
        }
    }

    // An isCollect of 0 sends collect and any other value sends uncollect, with the same id
    // strings and this holder captured for the callback.
    private fun onCollectClick(mData: Any, holder: ForwardPicVH, view: View) {
        mData as DiscoverItemBean
        if (mData.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onCollectSuccess(holder, mData, it) }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                mData.feedId.toString(),
                mData.userId.toString()
            ) { onUncollectSuccess(holder, mData, it) }
        }
    }

    // Runs only on success. It selects collectButton, sets isCollect to 1 and raises collectCount,
    // so 3 becomes 4.
    private fun onCollectSuccess(holder: ForwardPicVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.collectButton.isSelected = true
            val data = mData as DiscoverItemBean
            data.isCollect = 1
            data.collectCount = data.collectCount + 1
            holder.binding.collectCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }

    // Reverses onCollectSuccess after a successful uncollect: isCollect becomes 0 and collectCount
    // drops, so 4 becomes 3.
    private fun onUncollectSuccess(holder: ForwardPicVH, mData: Any, it: DataResult<*>) {
        if (it.status.isSuccess()) {
            holder.binding.collectButton.isSelected = false
            val data = mData as DiscoverItemBean
            data.isCollect = 0
            data.collectCount = data.collectCount - 1
            holder.binding.collectCount.text = NumFormatUtils.format(data.collectCount, "collect")
        }
    }


    // The tag name is read from the bean at tap time, not copied when the tag view was built.
    private fun onTagClick(mData: Any, index: Int, view: View) {
        openSearch((mData as DiscoverItemBean).mTagBeans[index].tagName)
    }

    // Besides the shared fields, this binds the forwarded post (item.share) as clickable text plus
    // up to three thumbnails.
    override fun onBind(holder: ForwardPicVH, position: Int, mData: Any?) {
        // Same cast rule as the audio binder: a null or foreign item fails before any view is set.
        val item = mData as DiscoverItemBean
        // Buttons are rewired on every bind. This card's like and collect controls are likeButton
        // and collectButton rather than favorButton and starButton.
        holder.binding.moreBtn.setOnClickListener { onMoreClick(mData, it) }
        holder.binding.likeButton.setOnClickListener { onLikeClick(mData, holder, it) }
        holder.binding.collectButton.setOnClickListener { onCollectClick(mData, holder, it) }
        // An empty content string hides contentText with GONE; non-empty content shows it and sets
        // the text.
        if (item.content.isEmpty()) {
            holder.binding.contentText.visibility = View.GONE
        } else {
            holder.binding.contentText.visibility = View.VISIBLE
            holder.binding.contentText.text = item.content
        }
        holder.binding.userName.text = item.nickname
        // Only an isFollow of 1 shows the followed state; 0 or any other value shows the follow
        // button.
        if (item.isFollow == 1) {
            holder.binding.btnFollowed.visibility = View.VISIBLE
            holder.binding.btnFollow.visibility = View.GONE
        } else {
            holder.binding.btnFollowed.visibility = View.GONE
            holder.binding.btnFollow.visibility = View.VISIBLE
        }
        // The avatar uses the same 20dp rounded center crop and default placeholder as the audio
        // card.
        Glide.with(Utils.getApp().applicationContext)
            .load(item.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f)))))
            .into(holder.binding.avatar)
        // Selection mirrors the flags, with 1 selected and anything else not, so a bean changed by
        // an earlier success callback binds in its new state.
        holder.binding.likeButton.isSelected = item.isLike == 1
        holder.binding.collectButton.isSelected = item.isCollect == 1
        // Counts come straight from the bean; after a successful like raised 10 to 11, a rebind
        // shows 11.
        holder.binding.likeCount.text = NumFormatUtils.format(item.likeCount, "like")
        holder.binding.commentCount.text = NumFormatUtils.format(item.commentCount, "comment")
        holder.binding.collectCount.text = NumFormatUtils.format(item.collectCount, "collect")
        holder.binding.publishTime.text = TimeUtil.formatTime(item.createTime)

        // tags update
        if (item.mTagBeans.isEmpty()) {
            // With no tags, the row is hidden, and tag views from a previous item stay hidden
            // inside it.
            holder.binding.tagsHolder.visibility = View.GONE
        } else {
            holder.binding.tagsHolder.visibility = View.VISIBLE
            // Cleared before rebuilding so a recycled holder does not keep the last item's tags in
            // front of the new ones.
            holder.binding.tagsHolderInner.removeAllViews()
            // Half-open loop over every tag, so four tags use indices 0 to 3.
            for (i in 0..<item.mTagBeans.count()) {
                val childBinding = DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsHolderInner,
                    false
                )
                val childView = childBinding.root
                // The tag layout has to contain R.id.real_tag, or the !! throws.
                val tv = childView.findViewById<TextView>(R.id.real_tag)!!
                tv.text = item.mTagBeans[i].tagName
                // i is a new val in each iteration, so every tag view keeps its own index.
                childView.setOnClickListener { onTagClick(mData, i, it) }
                // A 6dp start margin goes on every tag except the first. Inflating with the parent
                // but not attached is what gives the child LinearLayout params to cast.
                if (i != 0) {
                    val layoutParams = childView.layoutParams as LinearLayout.LayoutParams
                    layoutParams.marginStart = ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsHolderInner.addView(childView)
            }
        }
        // The touch listener is installed alongside the LinkMovementMethod so taps on the spans
        // are delivered.
        holder.binding.shareText.setOnTouchListener(LinkMovementMethodOverride())
        // Reset before appending. Otherwise a recycled holder would append onto the previous
        // item's share text.
        holder.binding.shareText.text = ""
        // getInstance returns one shared LinkMovementMethod, so every holder is given the same
        // object.
        holder.binding.shareText.movementMethod = LinkMovementMethod.getInstance()
        // setup share
        val authorClickSpan = SpannableString("@${item.share.nickname}")
        // SPAN_INCLUSIVE_EXCLUSIVE over 0..length: the span covers every character of this piece
        // and does not grow when text is appended after it.
        authorClickSpan.setSpan(RecordClickSpan(item.share.userId), 0, authorClickSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The content piece, which starts with a full-width colon, gets its own span carrying the
        // shared feed id and user id. Taps on it are handled separately from taps on the author.
        val textContentSpan = SpannableString("：${item.share.content}")
        textContentSpan.setSpan(NoneRecordClickSpan(item.share.feedId, item.share.userId), 0, textContentSpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The author piece goes first and the content second. For nickname "xy" and content "hi",
        // the text is "@xy：hi", with the author span over the first 3 characters and the content
        // span over the last 3.
        holder.binding.shareText.append(authorClickSpan)
        holder.binding.shareText.append(textContentSpan)

        // The first picture is always requested. A null chain passes a null model to Glide.
        Glide.with(Utils.getApp().applicationContext)
            .load(item.share.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl)
            .transform(MultiTransformation(listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f)))))
            .into(holder.binding.picOne)

        // A null shared picture list counts as no pictures. A second image is shown only when
        // there are at least 2 pictures.
        if ((item.share.mPictureTextBean?.mPictureBean?.count() ?: 0) > 1) {
            // With 2 pictures, picTwo shows index 1 and picThree is hidden; with 1 or 0 pictures
            // both are hidden.
            holder.binding.picTwo.visibility = View.VISIBLE
            // This branch runs only after the count check has passed, so index 1 exists when
            // get(1) is called.
            Glide.with(Utils.getApp().applicationContext)
                .load(item.share.mPictureTextBean?.mPictureBean?.get(1)?.imageUrl)
                .transform(MultiTransformation(listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f)))))
                .into(holder.binding.picTwo)
        } else {
            // Setting GONE here matters because the holder may come from an item that had a second
            // picture.
            holder.binding.picTwo.visibility = View.GONE
        }

        // Third thumbnail only when there are at least 3 pictures. Pictures beyond the third are
        // not shown.
        if ((item.share.mPictureTextBean?.mPictureBean?.count() ?: 0) > 2) {
            // With 5 pictures, indices 0, 1 and 2 are shown and indices 3 and 4 are skipped.
            holder.binding.picThree.visibility = View.VISIBLE
            Glide.with(Utils.getApp().applicationContext)
                .load(item.share.mPictureTextBean?.mPictureBean?.get(2)?.imageUrl)
                .transform(MultiTransformation(listOf(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(6f)))))
                .into(holder.binding.picThree)
        } else {
            holder.binding.picThree.visibility = View.GONE
        }
    }

    // Same inflation rule as the audio binder: the parent is used for layout params only.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ForwardPicVH {
        return ForwardPicVH(
            DiscoverpageFollowTypeForwardPicBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }
}
