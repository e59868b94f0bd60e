/*
 * One shared, stateless instance wraps Glide. loadImage binds the request to the image view's
 * context, so Glide ties it to that view's lifecycle, while loadImageAsync only warms Glide's
 * cache using the application context from LianAdSdk.
 */
package com.zennora.reader.jinshu.module_ad.base.image;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;

/**
 * Loads ad creatives with Glide: into a view, or ahead of time into Glide's cache.
 */
public class ImageLoaderHelper {
    private static final ImageLoaderHelper INSTANCE = new ImageLoaderHelper();

    public static ImageLoaderHelper get() {
        return INSTANCE;
    }

    public void loadImage(String url, ImageView imageView) {
        // A null view or a null or empty URL returns without loading and leaves the view's current
        // image.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadImageAsync(String url) {
        // Skips when the application is not set yet, so Glide.with never receives null.
        if (TextUtils.isEmpty(url) || LianAdSdk.getApplication() == null) {
            return;
        }
        Glide.with(LianAdSdk.getApplication()).load(url).preload();
    }
}
