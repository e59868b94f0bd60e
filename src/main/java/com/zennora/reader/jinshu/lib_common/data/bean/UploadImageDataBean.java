/*
 * Mutable upload record: the source path is only read here, and the setters fill the uploaded url,
 * completion flag and size.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * An image to upload (realPath) and, once uploaded, its key and size.
 */
public class UploadImageDataBean {
    private String realPath;
    private String image_url;
    private int isCompleted;
    private int width;
    private int height;

    public String getRealPath() {
        return realPath;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
