/*
 * Immutable description of an ad image: width, height and URL are set once by the constructor, and
 * isValid is the only check.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

/**
 * 广告里的图片基础描述
 */
public class AdImage {
    private int width;
    private int height;
    private String imageUrl;

    public AdImage(int width, int hight, String imageUrl) {
        this.width = width;
        this.height = hight;
        this.imageUrl = imageUrl;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    // 检查图片是否有效
    public boolean isValid() {
        // Zero sizes pass, e.g. (0, 0, url) is valid; a negative side, or a null or empty URL,
        // fails.
        return width >= 0 && height >= 0 && !TextUtils.isEmpty(imageUrl);
    }
}
