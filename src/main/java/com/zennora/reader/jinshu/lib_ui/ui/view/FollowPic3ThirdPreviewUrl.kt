/*
 * Maps a PictureBean to its imageUrl for the pic-3 binder's third-picture preview list.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import com.zennora.reader.jinshu.lib_ui.data.bean.PictureBean

/**
 * A function object that maps a picture to its imageUrl, usable as a lambda.
 */
internal object FollowPic3ThirdPreviewUrl: (PictureBean) -> String {

    override operator fun invoke(bean: PictureBean): String {
        return bean.imageUrl
    }
}
