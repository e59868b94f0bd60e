/*
 * Binds two more follow-feed row types: an audio post read from a DiscoverItemBean and a row of
 * suggested people read from GuessPeopleBeans. The audio binder fills the title, subtitle, tags,
 * avatar and like state. Its like button calls DiscoverActionRepository and changes the button,
 * isLike and likeCount only on a success status. The people binder rebuilds one inflated card per
 * suggestion, with listeners on the picture and name and follow buttons whose callbacks update the
 * card and the bean's fans count. Both binders write into holders made by their own onCreate, and
 * every callback changes the bound beans in place.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.NumFormatUtils
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.bean.GuessPeopleBeans
import com.zennora.reader.jinshu.lib_ui.data.repository.DiscoverActionRepository
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTagBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageFollowTypeGuessPeopleBinding
import com.zennora.reader.jinshu.lib_ui.databinding.DiscoverpageGuessPeopleItemBinding
import com.zennora.reader.jinshu.lib_ui.databinding.FeedTypeAudioBinding
import com.zennora.reader.jinshu.lib_ui.utils.openSearch

/**
 * 关注页的 item 绑定与点击处理。
 * 业务上：处理“点赞/取消点赞、猜你喜欢的关注/取关、标签点击”等行为。
 */
val FOLLOW_BINDING_AUDIO_TYPE = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FeedAudioVH> {
    override fun onBind(holder: FeedAudioVH, position: Int, item: Any?) {
        for (index in 1..10) {
            val tagBinding =
                DiscoverpageFollowTagBinding.inflate(
                    LayoutInflater.from(Utils.getApp().applicationContext),
                    holder.binding.tagsInner,
                    false
                )
            // Every tag after the first gets a 6dp start margin, so gaps appear only between tags.
            if (index != 1) {
                (tagBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                    ScreenUtils.dpToPx(6f)
            }
            holder.binding.tagsInner.addView(tagBinding.root)
        }
        // The adapter hands items in as Any, so this cast assumes only DiscoverItemBean items are
        // registered for this view type. Any other type throws ClassCastException.
        val discoverItem = item as DiscoverItemBean
        // The like branch is chosen from isLike when the user taps, not at bind time. After a
        // successful like, the next tap sends unlike.
        holder.binding.favorButton.setOnClickListener {
            if (discoverItem.isLike == 0) {
                // The feedId and userId are sent as strings, the same pair the book and chapter
                // rows send.
                DiscoverActionRepository.getInstance()
                    .like(
                        discoverItem.feedId.toString(),
                        discoverItem.userId.toString()
                    ) {
                        // The local state, selection and count change only after the server
                        // reports success. A failed call leaves the button and likeCount as they
                        // were.
                        if (!it.getStatus().isSuccess()) {
                            return@like
                        }
                        holder.binding.favorButton.isSelected = true
                        discoverItem.isLike = 1
                        // The count is adjusted locally by one rather than refetched. For example,
                        // 41 becomes 42, and the text is reformatted through NumFormatUtils.
                        discoverItem.likeCount++
                        holder.binding.favorCount.text =
                            NumFormatUtils.format(discoverItem.likeCount, "like")
                    }
            } else {
                // Unlike mirrors like: on a success status the button is deselected, isLike goes
                // to 0 and likeCount drops by one, for example 42 to 41.
                DiscoverActionRepository.getInstance()
                    .unlike(discoverItem.feedId.toString(), discoverItem.userId.toString()) {
                        if (!it.getStatus().isSuccess()) {
                            return@unlike
                        }
                        holder.binding.favorButton.isSelected = false
                        discoverItem.isLike = 0
                        discoverItem.likeCount--
                        holder.binding.favorCount.text =
                            NumFormatUtils.format(discoverItem.likeCount, "like")
                    }
            }
        }
        // The background image is only made visible here. When there is no audio bean or
        // backgroundUrl, the image is hidden so a recycled holder does not show an earlier one.
        if (discoverItem.mAudioBean != null && discoverItem.mAudioBean?.backgroundUrl != null) {
            // Visibility is decided by backgroundUrl, while the picture loaded below comes from
            // the first content entry's bookCover. CircleCrop after CenterCrop gives a round
            // image.
            holder.binding.realBgImage.visibility = VISIBLE
            // The load takes the cover of the first audio content entry. A null or empty list
            // passes null to Glide instead of indexing further.
            Glide.with(Utils.getApp().applicationContext)
                .load(discoverItem.mAudioBean?.mAudioContentBeans?.firstOrNull()?.bookCover)
                .transform(MultiTransformation(CenterCrop(), CircleCrop()))
                .into(holder.binding.realBgImage)
        } else {
            holder.binding.realBgImage.visibility = GONE
        }
        // Empty bookName and title each hide their line. A non-empty one is shown and written, so
        // a recycled holder never keeps stale text visible.
        if (discoverItem.bookName.isNotEmpty()) {
            holder.binding.titleText.visibility = VISIBLE
            holder.binding.titleText.text = discoverItem.bookName
        } else {
            holder.binding.titleText.visibility = GONE
        }
        if (discoverItem.title.isNotEmpty()) {
            holder.binding.subTitleText.visibility = VISIBLE
            holder.binding.subTitleText.text = discoverItem.title
        } else {
            holder.binding.subTitleText.visibility = GONE
        }
        // When there are no tags the scroll row is hidden but its children are not removed.
        if (discoverItem.mTagBeans.isEmpty()) {
            holder.binding.tagsScroll.visibility = GONE
        } else {
            holder.binding.tagsScroll.visibility = VISIBLE
            // The tag children are cleared before the rebuild, so a recycled holder does not
            // accumulate tags from earlier binds.
            holder.binding.tagsInner.removeAllViews()
            for (tagIndex in discoverItem.mTagBeans.indices) {
                val tagBinding =
                    DiscoverpageFollowTagBinding.inflate(
                        LayoutInflater.from(Utils.getApp().applicationContext),
                        holder.binding.tagsInner,
                        false
                    )
                // The !! requires a real_tag TextView in the tag layout. A missing view throws
                // NullPointerException during bind.
                tagBinding.root.findViewById<TextView>(R.id.real_tag)!!
                    .setText(discoverItem.mTagBeans[tagIndex].tagName)
                // Each tag opens search with its own name. tagIndex is captured per iteration, so
                // every listener keeps its own index.
                tagBinding.root.setOnClickListener {
                    // The tag list is read again when the user taps, so the name searched is the
                    // one at tagIndex at that moment.
                    openSearch(discoverItem.mTagBeans[tagIndex].tagName)
                }
                // The first tag has no leading margin. Later tags are separated by 6dp.
                if (tagIndex != 0) {
                    (tagBinding.root.layoutParams as LinearLayout.LayoutParams).marginStart =
                        ScreenUtils.dpToPx(6f)
                }
                holder.binding.tagsInner.addView(tagBinding.root)
            }
        }
        // The avatar falls back to the default placeholder while loading, with 20dp rounded
        // corners after a center crop.
        Glide.with(Utils.getApp().applicationContext).load(discoverItem.avatar)
            .placeholder(R.mipmap.common_icon_default_avatar)
            .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(20f))))
            .into(holder.binding.avatarIcon)
        holder.binding.nickName.text = discoverItem.nickname
        // The selected state is set from the item on every bind, because a recycled holder may
        // still show another item's like state.
        holder.binding.favorButton.isSelected =
            discoverItem.isLike == 1
        // The count text is reset on every bind from likeCount, so it matches the selected state
        // set just above.
        holder.binding.favorCount.text =
            NumFormatUtils.format(discoverItem.likeCount, "like")
    }

    // Inflates the audio layout against parent for its layout params without attaching it; the
    // list attaches the returned holder's root.
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FeedAudioVH {
        val binding = FeedTypeAudioBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return FeedAudioVH(binding)
    }
}

/**
 * Binder for the suggested-people row. It builds one card per entry of mGuessBeans and adds the
 * cards one after another to guessPeopleHolderInner.
 */
val FOLLOW_BINDING_GUESS_PEOPLE_TYPE = object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, GuessPeopleVH> {
    override fun onBind(holder: GuessPeopleVH,position: Int,item: Any?){
        // This cast assumes the adapter only routes GuessPeopleBeans items to this view type.
        val guessPeople=item as GuessPeopleBeans
        // Holders are recycled, so the previous item's people are cleared before this item's list
        // is rebuilt. An empty mGuessBeans leaves the row with no children.
        holder.binding.guessPeopleHolderInner.removeAllViews()
        // forEachIndexed supplies the index, which is used only to space the cards below. Each
        // card's listeners capture its own guessPeopleBean.
        guessPeople.mGuessBeans.forEachIndexed { index, guessPeopleBean ->
            val guessPeopleItem = DiscoverpageGuessPeopleItemBinding.inflate(
                LayoutInflater.from(Utils.getApp().applicationContext),
                holder.binding.guessPeopleHolderInner,
                false
            )
            // The guess-people avatars use 30dp corners, larger than the 20dp used for the feed
            // avatar.
            Glide.with(Utils.getApp().applicationContext).load(guessPeopleBean. avatar)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(ScreenUtils.dpToPx(30f))))
                .into(guessPeopleItem.guessPeoplePic)
            guessPeopleItem.guessPeopleName.text=guessPeopleBean.nickName
            // The fans number is appended to a fixed label. The same string is rebuilt after a
            // confirmed follow or unfollow, so the three places stay alike.
            guessPeopleItem.guessPeopleFans.text="粉丝："+guessPeopleBean.fans
            // Only following == 1 swaps the buttons. Other values keep whatever visibility the
            // inflated layout declares.
            if (guessPeopleBean.following == 1) {
                guessPeopleItem.btnFollow.visibility = GONE
                guessPeopleItem.btnFollowed.visibility = VISIBLE
            }
                // The picture and the name each get their own listener object, built around this
                // card's bean.
                guessPeopleItem.guessPeoplePic.setOnClickListener(GuessPeoplePicProfileClickListener(guessPeopleBean))
                guessPeopleItem.guessPeopleName.setOnClickListener(GuessPeopleNameProfileClickListener(guessPeopleBean))
            // Follow sends the person's userId. The card changes only when the status is success
            // and the returned data is 1, as the callback below checks.
            guessPeopleItem.btnFollow.setOnClickListener {
                DiscoverActionRepository.getInstance()
                    .follow(guessPeopleBean.userId)
                    {
                        if (it.getStatus().isSuccess()) {
                            // The result is read as a nullable Int. A null or any value other than
                            // 1 leaves the follow button shown and the fan count untouched.
                            val followResult: Int? = it.getData()
                            if (followResult == 1) {
                                guessPeopleItem.btnFollowed.visibility = VISIBLE
                                guessPeopleItem.btnFollow.visibility = GONE
                                // The fan count shown is a local tally. For example, fans 99
                                // becomes 100 on a confirmed follow, without reloading from the
                                // server.
                                guessPeopleBean.fans += 1
                                guessPeopleItem.guessPeopleFans.text="粉丝："+guessPeopleBean.fans
                            }
                        }
                    }
            }
            // Unfollow acts on the card captured at bind. On a success status with data 0, the
            // buttons swap back and fans drops by one, for example 100 to 99.
            guessPeopleItem.btnFollowed.setOnClickListener {
                DiscoverActionRepository.getInstance()
                    .unfollow(guessPeopleBean.userId)
                    {
                        if (it.getStatus().isSuccess()) {
                            // On unfollow only a result of 0 flips the buttons back. Other values
                            // keep the followed state.
                            val followResult: Int? = it.getData()
                            if (followResult == 0) {
                                guessPeopleItem.btnFollowed.visibility=GONE
                                guessPeopleItem.btnFollow.visibility= VISIBLE
                                guessPeopleBean.fans -= 1
                                guessPeopleItem.guessPeopleFans.text="粉丝："+guessPeopleBean.fans
                            }
                        }
                    }
            }
            val view=guessPeopleItem.root
                // Each person card after the first gets a 10dp start margin, so only the gaps
                // between cards are spaced.
                if(index!=0) {
                    (view.layoutParams as LinearLayout.LayoutParams).marginStart =
                        ScreenUtils.dpToPx(10f)
                }
            // Cards are added in list order, so the first bean becomes the first child and the
            // only one without a start margin.
            holder.binding.guessPeopleHolderInner.addView(view)
        }

    }
    // Inflates the row shell without attaching it. Its inner holder stays empty until onBind adds
    // the cards.
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): GuessPeopleVH {

        val binding = DiscoverpageFollowTypeGuessPeopleBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return GuessPeopleVH(binding)
    }
}
