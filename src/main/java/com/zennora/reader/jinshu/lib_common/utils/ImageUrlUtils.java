/*
 * Collects a processing mode, a size and a quality through chained setters; build then appends
 * them to the URL as an imageView2 query.
 */
package com.zennora.reader.jinshu.lib_common.utils;

/**
 * Builds a CDN image URL with Qiniu imageView2 processing: resize (fit inside w x h, a 0 side
 * follows the ratio), resizeExact (crop to w x h) and quality. A null or empty URL builds null.
 */
public class ImageUrlUtils {
    private final String url;
    /**
     * -1 means no size was set; resize stores 2 and resizeExact stores 1.
     */
    private int mode = -1;
    private int width;
    private int height;
    private int quality;

    public ImageUrlUtils(String url) {
        this.url = url;
    }

    public ImageUrlUtils resize(int width, int height) {
        return size(2, width, height);
    }

    public ImageUrlUtils resizeExact(int width, int height) {
        return size(1, width, height);
    }

    private ImageUrlUtils size(int mode, int width, int height) {
        this.mode = mode;
        this.width = width;
        this.height = height;
        return this;
    }

    public ImageUrlUtils quality(int quality) {
        this.quality = quality;
        return this;
    }

    public String build() {
        if (url == null || url.isEmpty()) return null;
        if (mode < 0 && quality <= 0) return url;
        // Example: new ImageUrlUtils("a.jpg").resize(200, 0).quality(80).build() gives
        // a.jpg?imageView2/2/w/200/q/80. An existing query is joined with & instead, and quality
        // alone still uses mode 2.
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?')
                .append("imageView2/").append(mode < 0 ? 2 : mode);
        if (width > 0) sb.append("/w/").append(width);
        if (height > 0) sb.append("/h/").append(height);
        if (quality > 0) sb.append("/q/").append(quality);
        return sb.toString();
    }
}
