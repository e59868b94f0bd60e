/*
 * A stateless singleton function object; there is one shared instance, and each call returns the
 * field as stored.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import com.zennora.reader.jinshu.lib_ui.data.bean.PictureBean

/**
 * Maps a picture to its imageUrl, unchanged.
 */
internal object SquarePic3ThirdPreviewUrl : Function1<PictureBean, String> {
    override fun invoke(it: PictureBean): String {
        return it.imageUrl
    }
}
