/*
 * Glide loaders bound to the given context: loadImage fills the view with a centre crop, and
 * loadAvatar crops the image to a circle.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtils {
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).centerCrop().into(view);
    }

    public static void loadAvatar(Context context, String url, ImageView view) {
        Glide.with(context).load(url).circleCrop().into(view);
    }
}
