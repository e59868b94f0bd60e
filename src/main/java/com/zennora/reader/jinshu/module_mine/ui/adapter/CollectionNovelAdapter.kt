/*
 * Binds collected novels into rows that show the title, the current chapter, the count of unread
 * chapters and a rounded cover, and opens the text reader when the row's jump area is tapped. It
 * follows the same bind-then-route flow as the audio collection rows, but with its own layout and
 * view ids. It routes to the main reader with a chapter_id key instead of audio_chapter_id.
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

class CollectionNovelAdapter : BaseQuickAdapter<CollectionItemBean, QuickViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.mine_collection_type_novel, parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: CollectionItemBean?
    ) {
        // The item is asserted non-null here, so a null entry throws before anything is bound.
        // After this line, item is smart-cast for the rest of the method.
        holder.setText(R.id.novel_title, item!!.title)
        holder.setText(R.id.novel_current_read, item.chapterName)
        // Builds the unread label from remainNum; for example, remainNum 5 yields 还剩5章未读.
        holder.setText(R.id.novel_remain, "还剩${item.remainNum}章未读")
        // The cover pipeline shows the default image when cover is null and a placeholder while
        // loading, then applies a center-crop followed by 6 dp rounded corners.
        Glide.with(Utils.getApp().applicationContext)
            .load(item.cover ?: com.zennora.reader.jinshu.lib_ui.R.mipmap.mine_icon_publish_default_long)
            .apply(
                RequestOptions()
                    .placeholder(com.zennora.reader.jinshu.lib_ui.R.mipmap.mine_icon_publish_default_long)
            )
            .transform(MultiTransformation(ArrayList<Transformation<Bitmap>>().apply {
                add(CenterCrop())
                add(RoundedCorners(ScreenUtils.dpToPx(6f)))
            }))
            .into(holder.getView<ImageView>(R.id.pic_novel))
        // The click handler takes the non-null item captured at bind time.
        holder.getView<LinearLayout>(R.id.novel_jump_area)
            .setOnClickListener { view -> openNovelReader(item, view) }
    }

    companion object {
        private fun openNovelReader(item: CollectionItemBean, view: View) {
            // Routes to the main reader container, passing param_from 3 and the book and chapter
            // ids as Int extras, and navigates from the application context.
            ARouter.getInstance().build("/reader/main/container")
                .withInt("param_from", 3)
                .withInt("book_id", item.bookId)
                .withInt("chapter_id", item.chapterId)
                .navigation(Utils.getApp())
        }
    }
}
