/*
 * Supplies the view-holder factories and binders for a multi-type history list built on
 * BaseMultiItemAdapter, one listener per card kind plus a header and an end-of-list footer. Each
 * listener inflates its own layout binding in onCreate and fills it in onBind, casting the untyped
 * bean to the class that card expects, so a bean of another class throws ClassCastException.
 * Text-bearing cards hide an empty title, and otherwise wait for the title's first layout to learn
 * its line count and then shrink the content's maxLines so title and content share a fixed line
 * budget. Image cards load a cover through Glide with the application context and a center crop.
 * The public getters hand out single file-level instances that keep no per-list state, so every
 * adapter registering them shares the same objects.
 */
package com.zennora.reader.jinshu.module_mine.view

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_common.utils.Utils
import com.zennora.reader.jinshu.lib_ui.R
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.module_mine.data.bean.CollectionItemBean
import com.zennora.reader.jinshu.module_mine.data.bean.HistoryHeaderBean
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryAudioBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryHeaderBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNoMoreBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelAudioBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryNovelBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryPicBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryTextBinding
import com.zennora.reader.jinshu.module_mine.databinding.MineHistoryVideoBinding

/**
 * Text-only card fed by DiscoverItemBean, with a budget of 8 lines for title plus content: no
 * title gives content 8 lines, a one-line title leaves 7 and a two-line title leaves 6.
 */
private val textAdapter = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryTextVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryTextVH {
            val binding =
                MineHistoryTextBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryTextVH(binding)
        }

        // Register this listener only for item types whose data is a DiscoverItemBean, since the
        // cast below has no fallback.
        override fun onBind(holder: HistoryTextVH, position: Int, bean: Any?) {
            bean as DiscoverItemBean
            holder.binding.textTitle.text = bean.title
            holder.binding.textContent.text = bean.content
            // The check reads the TextView after assignment, so a null title, which setText shows
            // as empty, also takes the no-title path.
            if (holder.binding.textTitle.text.isEmpty()) {
                holder.binding.textTitle.visibility = View.GONE
                // Set here because a recycled holder may still carry a smaller value from a
                // previous item that had a title.
                holder.binding.textContent.maxLines = 8
            } else {
                holder.binding.textTitle.visibility = View.VISIBLE
                // The content gets fewer lines the more lines the title takes
                holder.binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    // lineCount is only meaningful after the title has been measured and laid out,
                    // which is why it is read in this callback rather than right after the text is
                    // set.
                    override fun onGlobalLayout() {
                        // Read once per bind: the listener removes itself, so rebinds do not pile
                        // up listeners that hold old holders and reset maxLines on every layout.
                        holder.binding.textTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val lineCount = holder.binding.textTitle.lineCount
                        // Example: a title that wraps to 2 lines gives content 6 lines, keeping
                        // the card at 8. Any other count, such as 3 or more, leaves maxLines
                        // unchanged.
                        when (lineCount) {
                            1 -> {
                                holder.binding.textContent.maxLines = 7
                            }
                            2 -> {
                                holder.binding.textContent.maxLines = 6
                            }
                        }
                    }
                })
            }
        }
    }

/**
 * Novel card fed by CollectionItemBean: the title is built from a fixed template around the book
 * title with the chapter name appended, and it uses the same 8-line budget as the text card.
 */
private val novelAdapter = object :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNovelVH> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryNovelVH {
            val binding =
                MineHistoryNovelBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryNovelVH(binding)
        }

        // The cast requires a CollectionItemBean, unlike the DiscoverItemBean used by the text,
        // picture, video and audio cards.
        override fun onBind(holder: HistoryNovelVH, position: Int, bean: Any?) {
            bean as CollectionItemBean
            // String templates print a null title or chapterName as the text "null" rather than
            // failing.
            holder.binding.textTitle.text = "小说《${bean.title}》${bean.chapterName}"
            holder.binding.textContent.text = bean.content
            if (holder.binding.textTitle.text.isEmpty()) {
                holder.binding.textTitle.visibility = View.GONE
                holder.binding.textContent.maxLines = 8
            } else {
                holder.binding.textTitle.visibility = View.VISIBLE
                // The content gets fewer lines the more lines the title takes
                holder.binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.textTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Same rule as the text card: 1 title line leaves 7 content lines, 2 leave
                        // 6, and other counts change nothing.
                        val lineCount = holder.binding.textTitle.lineCount
                        when (lineCount) {
                            1 -> {
                                holder.binding.textContent.maxLines = 7
                            }
                            2 -> {
                                holder.binding.textContent.maxLines = 6
                            }
                        }
                    }
                })
            }

        }
    }

/**
 * Picture card: a cropped top image from the first picture entry, then title and content under a
 * tighter 2-line text budget.
 */
private val picAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryPicVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryPicVH {
            val binding = MineHistoryPicBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryPicVH(binding)
        }

        override fun onBind(holder: HistoryPicVH, position: Int, bean: Any?) {
            bean as DiscoverItemBean
            // Loading through the application context ties the request to the app rather than to
            // the hosting screen. into() on the same ImageView replaces any earlier request when
            // the holder is recycled.
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(MultiTransformation(arrayListOf<Transformation<Bitmap>>(CenterCrop())))
                .into(holder.binding.picTop)
            holder.binding.textTitle.text = bean.title
            holder.binding.textContent.text = bean.content
            if (holder.binding.textTitle.text.isEmpty()) {
                holder.binding.textTitle.visibility = View.GONE
                // With no title, content gets the whole 2-line budget.
                holder.binding.textContent.maxLines = 2
            } else {
                holder.binding.textTitle.visibility = View.VISIBLE
                // The content gets fewer lines the more lines the title takes
                holder.binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.textTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val lineCount = holder.binding.textTitle.lineCount
                        // Example: a one-line title leaves content 1 line, and a two-line title
                        // sets maxLines to 0 so the title uses the whole budget.
                        when (lineCount) {
                            1 -> {
                                holder.binding.textContent.maxLines = 1
                            }
                            2 -> {
                                holder.binding.textContent.maxLines = 0
                            }
                        }
                    }
                })
            }

        }
    }

/**
 * Video card: same binding and 2-line budget as the picture card, with the first picture entry
 * loaded into videoPicTop as the cover.
 */
private val videoAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryVideoVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryVideoVH {
            val binding = MineHistoryVideoBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryVideoVH(binding)
        }

        override fun onBind(holder: HistoryVideoVH, position: Int, bean: Any?) {
            bean as DiscoverItemBean
            // The same null-tolerant load as the picture card: getOrNull keeps an empty picture
            // list from throwing.
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.mPictureTextBean?.mPictureBean?.getOrNull(0)?.imageUrl)
                .placeholder(R.mipmap.common_icon_default_avatar)
                .transform(MultiTransformation(arrayListOf<Transformation<Bitmap>>(CenterCrop())))
                .into(holder.binding.videoPicTop)
            holder.binding.textTitle.text = bean.title
            holder.binding.textContent.text = bean.content
            if (holder.binding.textTitle.text.isEmpty()) {
                holder.binding.textTitle.visibility = View.GONE
                holder.binding.textContent.maxLines = 2
            } else {
                holder.binding.textTitle.visibility = View.VISIBLE
                // The content gets fewer lines the more lines the title takes
                holder.binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.textTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val lineCount = holder.binding.textTitle.lineCount
                        // 1 title line leaves 1 content line, 2 leave none, and other counts keep
                        // the current value.
                        when (lineCount) {
                            1 -> {
                                holder.binding.textContent.maxLines = 1
                            }
                            2 -> {
                                holder.binding.textContent.maxLines = 0
                            }
                        }
                    }
                })
            }

        }
    }

/**
 * Audio card: cover comes from the first audio content entry's bookCover, and text follows the
 * 2-line budget of the picture card.
 */
private val audioAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryAudioVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryAudioVH {
            val binding = MineHistoryAudioBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryAudioVH(binding)
        }

        override fun onBind(holder: HistoryAudioVH, position: Int, bean: Any?) {
            bean as DiscoverItemBean
            // No placeholder is set here, unlike the picture and video cards.
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.mAudioBean?.mAudioContentBeans?.get(0)?.bookCover)
                .transform(MultiTransformation(arrayListOf<Transformation<Bitmap>>(CenterCrop())))
                .into(holder.binding.picTop)
            holder.binding.textTitle.text = bean.title
            holder.binding.textContent.text = bean.content
            if (holder.binding.textTitle.text.isEmpty()) {
                holder.binding.textTitle.visibility = View.GONE
                holder.binding.textContent.maxLines = 2
            } else {
                holder.binding.textTitle.visibility = View.VISIBLE
                // The content gets fewer lines the more lines the title takes
                holder.binding.textTitle.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        holder.binding.textTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val lineCount = holder.binding.textTitle.lineCount
                        // Same budget split as the picture card: 1 title line leaves 1 content
                        // line, 2 leave 0.
                        when (lineCount) {
                            1 -> {
                                holder.binding.textContent.maxLines = 1
                            }
                            2 -> {
                                holder.binding.textContent.maxLines = 0
                            }
                        }
                    }
                })
            }

        }
    }

/**
 * Novel audio card fed by CollectionItemBean: cover image, templated book title and the chapter
 * name as content, with no line-budget adjustment, so text lengths rest on the layout alone.
 */
private val novelAudioAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNovelAudioVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryNovelAudioVH {
            val binding = MineHistoryNovelAudioBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return HistoryNovelAudioVH(binding)
        }

        override fun onBind(holder: HistoryNovelAudioVH, position: Int, bean: Any?) {
            bean as CollectionItemBean
            Glide.with(Utils.getApp().applicationContext)
                .load(bean.cover)
                .transform(MultiTransformation(arrayListOf<Transformation<Bitmap>>(CenterCrop())))
                .into(holder.binding.picTop)
            // Unlike the novel card, the title carries only the book name, and the chapter name
            // goes into the content line below.
            holder.binding.textTitle.text = "小说《${bean.title}》"
            holder.binding.textContent.text = bean.chapterName.toString()
        }
    }

/**
 * End-of-list footer: its layout is static, so there is nothing to bind.
 */
private val noMoreAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNoMoreVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryNoMoreVH {
            val binding = MineHistoryNoMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryNoMoreVH(binding)
        }

        override fun onBind(holder: HistoryNoMoreVH, position: Int, bean: Any?) {

        }
    }

/**
 * Section header: shows the header text carried by a HistoryHeaderBean.
 */
private val headerAdapter = object :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryHeaderVH> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HistoryHeaderVH {
            val binding = MineHistoryHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            return HistoryHeaderVH(binding)
        }

        override fun onBind(holder: HistoryHeaderVH, position: Int, bean: Any?) {
            bean as HistoryHeaderBean
            holder.binding.headerText.text = bean.headerText
        }
    }

/**
 * Each getter returns the same file-level instance on every call, so registering it with several
 * adapters shares one listener object.
 */
fun getAudioAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryAudioVH> {
    return audioAdapter
}

fun getHeaderAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryHeaderVH> {
    return headerAdapter
}

fun getNovelAudioAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNovelAudioVH> {
    return novelAudioAdapter
}

fun getNovelAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNovelVH> {
    return novelAdapter
}

fun getNoMoreAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryNoMoreVH> {
    return noMoreAdapter
}

fun getPicAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryPicVH> {
    return picAdapter
}

fun getTextAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryTextVH> {
    return textAdapter
}

/**
 * Like the other getters, this exposes the private listener by its listener type, without creating
 * a new object.
 */
fun getVideoAdapter(): BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, HistoryVideoVH> {
    return videoAdapter
}
