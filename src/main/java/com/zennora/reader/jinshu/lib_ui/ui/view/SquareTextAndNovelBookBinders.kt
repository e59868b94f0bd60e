/*
 * Defines four top-level binder objects that a BaseMultiItemAdapter uses to inflate and fill
 * holders, one item type each: a text feed card and three novel-recommendation cards. The adapter
 * calls onCreate once per new holder to inflate a view binding, then calls onBind each time that
 * holder shows an item, so whatever onBind sets must be reset on every call. Only the text card
 * reacts to taps: its like and collect buttons send requests through DiscoverActionRepository, and
 * the returned DataResult decides whether the success handlers change the bean and the views. The
 * novel cards show fixed spanned text and a bundled drawable, not data from the item.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.response.DataResult
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeTextBinding
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelDetailsBinding
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelOnlineReadBinding
import com.zennora.reader.jinshu.lib_ui.databinding.SearchRecommendNovelRelatedBinding
import com.zennora.reader.jinshu.lib_ui.utils.showFeedbackPop

/**
 * Top-level and created once, so every adapter that registers it shares this one listener object;
 * its methods keep no state of their own and act only on the holder and item passed in.
 */
val textAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TextVH> {

    private fun onMoreClick(item: Any, view: View) {
        // The popup is tied to the top activity that Utils reports, not to the context of the
        // clicked view.
        val activity: Activity = Utils.getTopActivity()
        showFeedbackPop(activity, item as DiscoverItemBean)
    }

    // Chooses like or unlike from the item's current flag and passes the response to the public
    // success handlers below, together with the holder that was bound when the listener was set.
    private fun onLikeClick(item: Any, holder: TextVH, view: View) {
        item as DiscoverItemBean
        // When isLike is 0 the item is not yet liked, so this branch runs the request that ends in
        // onLikeSuccess; any other value takes the unlike path. The local state changes only in
        // the callback, after the server reports success, so a failed request leaves the count and
        // button as they were.
        if (item.isLike == 0) {
            // Both ids are sent in their toString form, so a numeric feedId of 42 goes out as
            // "42".
            DiscoverActionRepository.getInstance().like(
                item.feedId.toString(), item.userId.toString()
            ) {
                onLikeSuccess(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().unlike(
                item.feedId.toString(), item.userId.toString()
            ) {
                onUnlikeSuccess(holder, item, it)
            }
        }
    }

    // In this file it is called only from onLikeClick's callback. The hard cast expects the same
    // DiscoverItemBean that onLikeClick received.
    fun onLikeSuccess(holder: TextVH, item: Any, dataResult: DataResult<String>) {
        if (dataResult.status.isSuccess()) {
            // All four updates sit inside the success branch, so when it finishes the button, the
            // flag and the shown count agree with one another.
            holder.binding.favorButton.isSelected = true
            val feed = (item as DiscoverItemBean)
            feed.isLike = 1
            // The count moves by exactly one per successful request, for example 9 becomes 10, and
            // is shown through formatCount with the "like" key. Because the bean itself is
            // changed, a later rebind of the same item sees the new value.
            feed.likeCount += 1
            holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")

        }
    }

    // Reverses onLikeSuccess. For example, a count of 10 becomes 9 and the button is deselected,
    // again only when the status reports success.
    fun onUnlikeSuccess(holder: TextVH, item: Any, dataResult: DataResult<String>) {
        if (dataResult.status.isSuccess()) {
            holder.binding.favorButton.isSelected = false
            val feed = (item as DiscoverItemBean)
            feed.isLike = 0
            // This mirrors onLikeSuccess. Nothing here stops the value from going below zero if
            // the server reports success while the count is already 0.
            feed.likeCount -= 1
            holder.binding.favorCount.text = NumFormatUtils.format(feed.likeCount, "like")
        }
    }

    private fun onCollectClick(item: Any, holder: TextVH, view: View) {
        item as DiscoverItemBean
        // Same rule as the like toggle: isCollect 0 means not collected, so collect leads to
        // onCollectSuccess and any other value leads to onUncollectSuccess.
        if (item.isCollect == 0) {
            DiscoverActionRepository.getInstance().collect(
                item.feedId.toString(), item.userId.toString()
            ) {
                onCollectSuccess(holder, item, it)
            }
        } else {
            DiscoverActionRepository.getInstance().uncollect(
                item.feedId.toString(), item.userId.toString()
            ) {
                onUncollectSuccess(holder, item, it)
            }
        }
    }

    // Selects the star, sets isCollect to 1 and raises collectCount by one, for example from 4 to
    // 5, formatted with the "collect" key. A status that is not successful changes nothing.
    fun onCollectSuccess(holder: TextVH, item: Any, dataResult: DataResult<String>) {
        if (dataResult.status.isSuccess()) {
            holder.binding.starButton.isSelected = true
            val feed = (item as DiscoverItemBean)
            feed.isCollect = 1
            feed.collectCount += 1
            holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")

        }
    }

    // Called from onCollectClick's uncollect callback. On success the flag returns to 0, which
    // sends the next tap down the collect branch.
    fun onUncollectSuccess(holder: TextVH, item: Any, dataResult: DataResult<String>) {
        if (dataResult.status.isSuccess()) {
            holder.binding.starButton.isSelected = false
            val feed = (item as DiscoverItemBean)
            feed.isCollect = 0
            // The collect count is handled the same way as likeCount, including the lack of a
            // lower bound at zero.
            feed.collectCount -= 1
            holder.binding.starCount.text = NumFormatUtils.format(feed.collectCount, "collect")
        }
    }

    override fun onBind(
        holder: TextVH, position: Int, item: Any?
    ) {
        // Every listener in this file uses a hard cast. An item of any other type, or null, throws
        // ClassCastException or NullPointerException while binding.
        item as DiscoverItemBean
        // Listeners are set again on every bind, so a recycled holder always acts on the item it
        // currently shows and not on one it showed before.
        holder.binding.moreButton.setOnClickListener { onMoreClick(item, it) }
        // Like and collect each capture both the item and the holder, because their success
        // handlers write back to both.
        holder.binding.favorButton.setOnClickListener { onLikeClick(item, holder, it) }
        holder.binding.starButton.setOnClickListener { onCollectClick(item, holder, it) }
        // Resources come from the application context that Utils returns, not from the holder's
        // view.
        val resources = Utils.getApp().applicationContext.resources
        // The resource is decoded into a new Bitmap on each bind, and the decoding runs on the
        // thread that calls onBind.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_discover_tab)
        // Passing resources to BitmapDrawable lets it scale the bitmap for the density of those
        // resources.
        val bitmapDrawable = BitmapDrawable(Utils.getApp().applicationContext.resources, bitmap)
        // The avatar gets the same bundled image for every item; no field of the item affects it.
        bitmapDrawable?.let { it1 -> holder.binding.avatar.setImageDrawable(it1) }
        // Both buttons are marked selected here from isLike and isCollect. Only the
        // success callbacks change them after that.
        holder.binding.favorButton.isSelected = item.isLike != 0
        // Because the test is != 0, any nonzero isCollect, not only 1, shows the star as selected.
        // The click handler likewise treats every nonzero value as collected.
        holder.binding.starButton.isSelected = item.isCollect != 0
    }

    // Runs once per new holder; the holder keeps the binding so onBind reaches its views without
    // looking them up.
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): TextVH {
        // The third argument is false because the adapter attaches the view to parent itself.
        // Passing true would attach it twice.
        val binding = DiscoverpageFollowTypeTextBinding.inflate(LayoutInflater.from(context), parent, false)
        return TextVH(binding)
    }
}
/**
 * Binder for the novel detail card. Apart from the type cast it reads nothing from the item, so
 * every bound row shows the same title.
 */
val novelDetailBookAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NovelDetailBookVH> {

    override fun onBind(
        holder: NovelDetailBookVH, position: Int, item: Any?
    ) {
        item as DiscoverItemBean
        // The text is cleared first because the lines below only append. Without this, a recycled
        // view would keep the text from its last bind and add to it.
        holder.binding.titleText.setText("")
        // A new SpannableString and span are built on each bind, so no span object is shared
        // between holders.
        val spannableString = SpannableString("海贼王")
        // A ClickableSpan only receives taps if the TextView has a movement method set, and none
        // is set in this file.
        val courseSpan = NovelDetailCourseSpan()
        // The span runs from index 0 up to but not including 3, which covers all three characters
        // of the string. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would join the
        // span and text added at the end would not. Its onClick does nothing.
        spannableString.setSpan(courseSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The title is built from three appends: the opening text, the spanned name and the
        // closing text. Only the middle part carries the span.
        holder.binding.titleText.append("小说《")
        holder.binding.titleText.append(spannableString)
        holder.binding.titleText.append("同人》")
    }

    // Inflates the detail layout without attaching it, in the same way as the text binder's
    // onCreate.
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): NovelDetailBookVH {
        val binding = SearchRecommendNovelDetailsBinding.inflate(LayoutInflater.from(context), parent, false)
        return NovelDetailBookVH(binding)
    }
}
/**
 * Binder for the online-read card. onCreate supplies the layout, and the cast in onBind is its
 * only use of the item.
 */
val novelOnlineBookAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NovelOnlineBookVH> {

    override fun onBind(
        holder: NovelOnlineBookVH, position: Int, item: Any?
    ) {
        // This only checks the item type; no view in the holder is filled.
        item as DiscoverItemBean

    }

    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): NovelOnlineBookVH {
        val binding = SearchRecommendNovelOnlineReadBinding.inflate(LayoutInflater.from(context), parent, false)
        return NovelOnlineBookVH(binding)
    }
}
/**
 * Binder for the related-works card: a heading, four title rows and four cover images, all filled
 * from string literals and one bundled drawable, not from the item.
 */
val novelRelatedBookAdapter = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, NovelRelatedBookVH> {

    override fun onBind(
        holder: NovelRelatedBookVH, position: Int, item: Any?
    ) {
        item as DiscoverItemBean
        // Each title below is cleared before appending, for the same recycling reason as titleText
        // above.
        holder.binding.somethingRelated.setText("")

        // Each TextView gets a span of its own class (heading, then first to fourth title), so one
        // row's span type can change without affecting the others.
        val spannableString = SpannableString("海贼王")
        val courseSpan = NovelRelatedHeadingSpan()
        spannableString.setSpan(courseSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.somethingRelated.append(spannableString)
        // The heading becomes the spanned name followed by the plain suffix, which lies outside
        // the span.
        holder.binding.somethingRelated.append("-相关作品")

        holder.binding.novel1Text.setText("")
        val spannableString2 = SpannableString("海贼王")
        val courseSpan2 = NovelRelatedFirstTitleSpan()
        spannableString2.setSpan(courseSpan2, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.novel1Text.append(spannableString2)
        // Appending an empty string leaves novel1Text as only the spanned name, whereas rows two
        // to four add a suffix.
        holder.binding.novel1Text.append("")

        // Rows two to four repeat the clear, span and append steps, each with its own span class.
        // Rows three and four get the same suffix.
        holder.binding.novel2Text.setText("")
        val spannableString3 = SpannableString("海贼王")
        val courseSpan3 = NovelRelatedSecondTitleSpan()
        spannableString3.setSpan(courseSpan3, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.novel2Text.append(spannableString3)
        holder.binding.novel2Text.append("之异世大陆")

        holder.binding.novel3Text.setText("")
        val spannableString4 = SpannableString("海贼王")
        val courseSpan4 = NovelRelatedThirdTitleSpan()
        spannableString4.setSpan(courseSpan4, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.novel3Text.append(spannableString4)
        holder.binding.novel3Text.append("之宇宙飞船")

        holder.binding.novel4Text.setText("")
        val spannableString5 = SpannableString("海贼王")
        val courseSpan5 = NovelRelatedFourthTitleSpan()
        spannableString5.setSpan(courseSpan5, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.novel4Text.append(spannableString5)
        holder.binding.novel4Text.append("之宇宙飞船")

        // These resources are read from the application context once and reused for the four
        // decodes below.
        val resources = Utils.getApp().applicationContext.resources
        // The same drawable is decoded four separate times, so each cover view gets its own Bitmap
        // and BitmapDrawable.
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.feed_pic_temp)
        val bitmapDrawable = BitmapDrawable(Utils.getApp().applicationContext.resources, bitmap)

        val bitmap2: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.feed_pic_temp)
        val bitmapDrawable2 = BitmapDrawable(Utils.getApp().applicationContext.resources, bitmap2)

        val bitmap3: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.feed_pic_temp)
        val bitmapDrawable3 = BitmapDrawable(Utils.getApp().applicationContext.resources, bitmap3)

        val bitmap4: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.feed_pic_temp)
        val bitmapDrawable4 = BitmapDrawable(Utils.getApp().applicationContext.resources, bitmap4)

        // The BitmapDrawable constructor never returns null, so this let block always runs.
        bitmapDrawable?.let { it1 -> holder.binding.novel1Image.setImageDrawable(it1) }
        // Covers two to four follow the same order, with one drawable per ImageView.
        bitmapDrawable2?.let { it1 -> holder.binding.novel2Image.setImageDrawable(it1) }
        bitmapDrawable3?.let { it1 -> holder.binding.novel3Image.setImageDrawable(it1) }
        bitmapDrawable4?.let { it1 -> holder.binding.novel4Image.setImageDrawable(it1) }
    }

    // Inflates the related-works layout unattached; the adapter adds it to the list itself.
    override fun onCreate(
        context: Context, parent: ViewGroup, viewType: Int
    ): NovelRelatedBookVH {
        val binding = SearchRecommendNovelRelatedBinding.inflate(LayoutInflater.from(context), parent, false)
        return NovelRelatedBookVH(binding)
    }
}
