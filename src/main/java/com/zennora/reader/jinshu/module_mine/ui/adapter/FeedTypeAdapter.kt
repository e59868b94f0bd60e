/*
 * Chooses a feed row layout for each list entry and registers the binding that draws each layout.
 * The init block pairs each view-type constant with a binding from the shared UI library. It then
 * installs a selector that inspects a DiscoverItemBean and returns one of those constants, which
 * BaseMultiItemAdapter uses to find the registered binding. Entries that are not a
 * DiscoverItemBean, or whose data fits no layout, get TYPE_EMPTY. Every number the selector can
 * return has a registration in init.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.ui.view.AudioVH
import com.zennora.reader.jinshu.lib_ui.ui.view.BookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ChapterVH
import com.zennora.reader.jinshu.lib_ui.ui.view.EmptyVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ForwardPicBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ForwardPicVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelDetailBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelOnlineBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelRelatedBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.Pic2VH
import com.zennora.reader.jinshu.lib_ui.ui.view.Pic3VH
import com.zennora.reader.jinshu.lib_ui.ui.view.PicHVH
import com.zennora.reader.jinshu.lib_ui.ui.view.PicVVH
import com.zennora.reader.jinshu.lib_ui.ui.view.TextVH
import com.zennora.reader.jinshu.lib_ui.ui.view.Video2VH
import com.zennora.reader.jinshu.lib_ui.ui.view.VideoVH
import com.zennora.reader.jinshu.lib_ui.ui.view.audioBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.bookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.chapterBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.emptyBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.forwardPicBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.forwardPicBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelDetailBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelOnlineBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelRelatedBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.pic2Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.pic3Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.picHBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.picVBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.textBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.video2Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.videoBinding

class FeedTypeAdapter(data: List<Any> = emptyList()) :
    BaseMultiItemAdapter<Any>(data) {
    init {
        // TYPE_UNKNOWN_BOOK and TYPE_TEXT both equal 0, so this registration is the one that
        // either name reaches.
        addItemType(TYPE_UNKNOWN_BOOK, textBinding())
        addItemType(TYPE_NOVEL_DETAIL_BOOK, novelDetailBookBinding())
        addItemType(TYPE_NOVEL_ONLINE_BOOK, novelOnlineBookBinding())
        addItemType(
            TYPE_NOVEL_RELATED_BOOK,
            novelRelatedBookBinding()
        )
        addItemType(TYPE_VIDEO, videoBinding())
        addItemType(TYPE_VIDEO_2, video2Binding())
        addItemType(TYPE_HPIC, picHBinding())
        addItemType(TYPE_VPIC, picVBinding())
        addItemType(TYPE_2PIC, pic2Binding())
        addItemType(TYPE_3PIC, pic3Binding())
        addItemType(TYPE_BOOK, bookBinding())
        addItemType(TYPE_CHAPTER, chapterBinding())
        addItemType(TYPE_AUDIO, audioBinding())
        addItemType(TYPE_FORWARD_PIC, forwardPicBinding())
        addItemType(TYPE_FORWARD_PIC_BOOK, forwardPicBookBinding())
        addItemType(TYPE_EMPTY, emptyBinding())
        // Checks run in a fixed order: long text first, then shared picture posts, then the raw
        // itemType. The first match wins, so a long-text item that also carries a picture share
        // still gets TYPE_BOOK.
        onItemViewType { position, list ->
            val item = list[position]
            if (item is DiscoverItemBean) {
                when {
                    item.isLongText == 1 -> TYPE_BOOK
                    // The forward layouts require a share that holds a non-null picture-text bean
                    // with at least one picture. A share with an empty picture list falls through
                    // to the itemType switch.
                    item.share != null && item.share!!.mPictureTextBean != null
                            && item.share!!.mPictureTextBean.mPictureBean.isNotEmpty() -> {
                        // 含有转发图片书籍
                        if (item.share!!.mAdBookBean != null) {
                            // A book bean on the share picks the combined forward layout; without
                            // one, the row shows the forwarded pictures only.
                            TYPE_FORWARD_PIC_BOOK
                        } else {
                            TYPE_FORWARD_PIC
                        }
                    }

                    else -> {
                        when (item.itemType) {
                            1 -> {
                                // 书籍
                                if (item.mAdBookBean != null) {
                                    TYPE_CHAPTER
                                } else {
                                    TYPE_EMPTY
                                }
                            }
                            2 -> {
                                // 图片
                                val imgSize = item.mPictureTextBean?.mPictureBean?.size
                                if (imgSize != null && item.itemType == 2) {
                                    if (imgSize == 1) {
                                        // For example, a single 1200x800 picture is wider than
                                        // tall and gives TYPE_HPIC (1). A 800x1200 or a square
                                        // 800x800 picture gives TYPE_VPIC (7), because only a
                                        // strictly wider picture counts as horizontal.
                                        if (item.mPictureTextBean.mPictureBean[0].width > item.mPictureTextBean.mPictureBean[0].height) {
                                            TYPE_HPIC
                                        } else {
                                            TYPE_VPIC
                                        }
                                    } else if (imgSize == 2) {
                                        TYPE_2PIC
                                    } else if (imgSize >= 3) {
                                        TYPE_3PIC
                                    } else TYPE_EMPTY
                                } else {
                                    TYPE_EMPTY
                                }
                            }
                            3 -> {
                                // 音频
                                if (item.mAdBookBean != null) {
                                    TYPE_AUDIO
                                } else {
                                    TYPE_EMPTY
                                }
                            }
                            4 -> {
                                // 视频
                                val videoSize = item.mVideoBean?.mShortVideoBean?.size
                                if (videoSize != null && item.itemType == 4) {
                                    if (videoSize >= 1) {
                                        if (item.mVideoBean.mShortVideoBean[0].videoWidth > item.mVideoBean.mShortVideoBean[0].videoHeight) {
                                            TYPE_VIDEO
                                        } else {
                                            TYPE_VIDEO_2
                                        }
                                    } else TYPE_EMPTY
                                } else {
                                    TYPE_EMPTY
                                }
                            }
                            else -> {
                                // Any other itemType, including 0 or a negative code, renders as
                                // empty.
                                TYPE_EMPTY
                            }
                        }
                    }
                }
            } else {
                TYPE_EMPTY
            }
        }
    }

    companion object {
        /**
         * These numbers only need to be distinct per layout within this adapter. The selector's
         * itemType values 1 to 4 are a separate code space; for example, itemType 2 can yield view
         * type 1, 7, 2 or 3.
         */
        const val TYPE_UNKNOWN_BOOK = 0

        const val TYPE_TEXT = 0
        const val TYPE_3PIC = 3
        const val TYPE_2PIC = 2
        const val TYPE_HPIC = 1
        const val TYPE_VPIC = 7
        const val TYPE_VIDEO = 15
        const val TYPE_VIDEO_2 = 16
        const val TYPE_BOOK = 5
        const val TYPE_CHAPTER = 6
        const val TYPE_AUDIO = 17
        const val TYPE_EMPTY = 4

        // 转发图片
        const val TYPE_FORWARD_PIC = 10

        const val TYPE_FORWARD_PIC_BOOK = 11

        const val TYPE_NOVEL_RELATED_BOOK = 12

        const val TYPE_NOVEL_ONLINE_BOOK = 13

        const val TYPE_NOVEL_DETAIL_BOOK = 14
    }
}
