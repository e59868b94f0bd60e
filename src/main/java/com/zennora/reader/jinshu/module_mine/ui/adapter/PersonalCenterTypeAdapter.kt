/*
 * Chooses a view-type id for each item of a mixed list so that BaseMultiItemAdapter shows it with
 * the matching binding and view holder. The init block pairs integer ids with binding factories.
 * It then installs getItemType as the onItemViewType callback, which the library calls with a
 * position and its current list. The list holds Any, so the choice rests on runtime type checks
 * and on fields of DiscoverItemBean. Items that are not recognised get a fallback id.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.zennora.reader.jinshu.lib_ui.data.bean.DiscoverItemBean
import com.zennora.reader.jinshu.lib_ui.data.bean.RecommendWrapperBean
import com.zennora.reader.jinshu.lib_ui.ui.view.BookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ChapterVH
import com.zennora.reader.jinshu.lib_ui.ui.view.EmptyVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ForwardPicBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.ForwardPicVH
import com.zennora.reader.jinshu.lib_ui.ui.view.MarqueeVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelDetailBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelOnlineBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.NovelRelatedBookVH
import com.zennora.reader.jinshu.lib_ui.ui.view.Pic2VH
import com.zennora.reader.jinshu.lib_ui.ui.view.Pic3VH
import com.zennora.reader.jinshu.lib_ui.ui.view.PicHVH
import com.zennora.reader.jinshu.lib_ui.ui.view.PicVVH
import com.zennora.reader.jinshu.lib_ui.ui.view.SquareHotVH
import com.zennora.reader.jinshu.lib_ui.ui.view.TextVH
import com.zennora.reader.jinshu.lib_ui.ui.view.Video2VH
import com.zennora.reader.jinshu.lib_ui.ui.view.VideoVH
import com.zennora.reader.jinshu.lib_ui.ui.view.bookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.chapterBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.emptyBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.forwardPicBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.forwardPicBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.marqueeBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelDetailBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelOnlineBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.novelRelatedBookBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.pic2Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.pic3Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.picHBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.picVBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.squareHotBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.textBinding
import com.zennora.reader.jinshu.lib_ui.ui.view.video2Binding
import com.zennora.reader.jinshu.lib_ui.ui.view.videoBinding

class PersonalCenterTypeAdapter constructor(data: List<Any> = listOf()) : BaseMultiItemAdapter<Any>(
    data
) {
    /**
     * Each addItemType call returns the adapter, so the registrations chain. An id returned by
     * getItemType is rendered by the binding registered here: for example, 5 uses bookBinding and
     * 4 uses emptyBinding.
     */
    init {
        addItemType(
            0, textBinding()
        ).addItemType(
            14, novelDetailBookBinding()
        ).addItemType(
            13, novelOnlineBookBinding()
        ).addItemType(
            12, novelRelatedBookBinding()
        ).addItemType(
            8, squareHotBinding()
        ).addItemType(
            9, marqueeBinding()
        ).addItemType(
            15, videoBinding()
        ).addItemType(
            16, video2Binding()
        ).addItemType(
            1, picHBinding()
        ).addItemType(
            7, picVBinding()
        ).addItemType(
            2, pic2Binding()
        ).addItemType(
            3, pic3Binding()
        ).addItemType(
            5, bookBinding()
        ).addItemType(
            6, chapterBinding()
        ).addItemType(
            10, forwardPicBinding()
        ).addItemType(
            11, forwardPicBookBinding()
        ).addItemType(
            4, emptyBinding()
        ).onItemViewType { position, list ->
            getItemType(position, list)
        }
    }

    /**
     * Living in the companion, the type decision depends only on the position and list passed in,
     * never on adapter state.
     */
    companion object {
        /**
         * 根据列表项内容计算视图类型
         */
        private fun getItemType(position: Int, list: List<Any>): Int {
            // Indexes directly, so the position must lie within the list's bounds.
            val item = list[position]
            // Only DiscoverItemBean gets the detailed checks; any other item falls through to the
            // final return.
            if (item is DiscoverItemBean) {
                // Long text takes precedence over every other field: an item with isLongText 1
                // gets 5 even if it also carries pictures or video.
                if (item.isLongText == 1) { // 长文
                    return 5
                }
                // A share holding at least one picture is treated as a forward before itemType is
                // looked at. A null share, picture text or picture list makes this test false and
                // skips the branch.
                if (item.share?.mPictureTextBean?.mPictureBean?.isNotEmpty() == true) {
                    // The ad book is read from the shared content, not from the item itself:
                    // share.mAdBookBean present gives 11, absent gives 10.
                    return if (item.share?.mAdBookBean != null) 11 else 10 // 图片转发
                }
                // The remaining ids follow itemType; values other than 1, 2 and 4 get 4, the empty
                // binding.
                return when (item.itemType) {
                    // For itemType 1 the chapter layout needs the item's own mAdBookBean; without
                    // it the item gets 4.
                    1 -> if (item.mAdBookBean != null) 6 else 4 // 小说章节 or 缺省
                    // A null picture text or list makes the subject null, which only the else
                    // branch matches. So it gives 4, as does an empty list.
                    2 -> when (item.mPictureTextBean?.mPictureBean?.size) { // 图片
                        // Orientation comes from the first picture only: 800x600 gives 1 and
                        // 600x800 gives 7. A square 600x600 is not wider, so it also gives 7.
                        1 -> if (item.mPictureTextBean.mPictureBean[0].width > item.mPictureTextBean.mPictureBean[0].height) 1 else 7 // 横图 or 竖图
                        2 -> 2 // 双图
                        in 3 .. Int.MAX_VALUE -> 3 // 三图
                        else -> 4
                    }
                    // A non-empty video list picks by the first video's size: 1280x720 gives 15,
                    // while 720x1280 or a square gives 16. A null or empty list gives 4.
                    4 -> when (item.mVideoBean?.mShortVideoBean?.size) { // 视频
                        in 1 .. Int.MAX_VALUE -> if (item.mVideoBean.mShortVideoBean[0].videoWidth > item.mVideoBean.mShortVideoBean[0].videoHeight) 15 else 16 // 横频 or 竖频
                        else -> 4
                    }
                    else -> 4 // 缺省
                }
            }
            // RecommendWrapperBean gets 8 (squareHotBinding); every other type, including unknown
            // ones, gets 9 (marqueeBinding).
            return if (item is RecommendWrapperBean) 8 else 9
        }
    }
}
