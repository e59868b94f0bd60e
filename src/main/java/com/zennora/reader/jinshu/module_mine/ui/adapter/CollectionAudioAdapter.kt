/*
 * Binds collected audio books into rows that show the title, the current chapter name and a
 * rounded cover, and opens the audio reader when the row's jump area is tapped. Every row uses the
 * one layout created in onCreateViewHolder. Binding fills that layout from a CollectionItemBean
 * and installs a click listener. The listener routes through ARouter with the item's book and
 * chapter ids.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.QuickViewHolder
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.module_mine.R
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean

class CollectionAudioAdapter : BaseQuickAdapter<CollectionItemBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.mine_collection_type_audio, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: CollectionItemBean?
    ) {
        // A null item leaves both text views with null text through the safe calls, but the click
        // handler below still needs a non-null item.
        holder.setText(R.id.audio_title, item?.title)
        holder.setText(R.id.audio_current_read, item?.chapterName)
        // Loads through the application context, so the request follows the app lifecycle rather
        // than the hosting screen. A null cover falls back to the bundled default image, which
        // also serves as the placeholder.
        Glide.with(Utils.getApp().applicationContext)
            .load(item?.cover ?: com.zennora.reader.jinshu.lib_ui.R.mipmap.mine_icon_publish_default_long)
            .apply(
                RequestOptions()
                    .placeholder(com.zennora.reader.jinshu.lib_ui.R.mipmap.mine_icon_publish_default_long)
            )
            .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                // Cropping runs before rounding, so the 6 dp corners are cut on the final
                // view-filling bitmap.
                add(CenterCrop())
                add(RoundedCorners(ScreenUtils.dpToPx(6f)))
            }))
            .into(holder.getView<ImageView>(R.id.pic_audio))
        // The listener captures this binding's item, and rebinding a recycled holder replaces it.
        holder.getView<LinearLayout>(R.id.audio_jump_area)
            .setOnClickListener { view -> openAudioReader(item, view) }
    }

    companion object {
        private fun openAudioReader(item: CollectionItemBean?, view: View) {
            // Opens the audio reader route with param_from 3 and the audio_chapter_id key. The !!
            // throws NullPointerException when the item is null, and item is smart-cast to
            // non-null for the chapter id after it.
            ARouter.getInstance().build("/reader/audio/container")
                .withInt("param_from", 3)
                .withInt("book_id", item?.bookId!!)
                .withInt("audio_chapter_id", item.chapterId)
                .navigation(Utils.getApp())
        }
    }
}
