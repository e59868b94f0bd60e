/*
 * A plain mutable holder whose position reads 0 until the setter is called.
 */
package com.zennora.reader.wangshu.data.bean;

/**
 * Vertical feed position of the page that started playing, posted so the next page preloads.
 */
public class VHBean {
    private int verticalPosition;

    public int getVerticalPosition() {
        return verticalPosition;
    }

    public void setVerticalPosition(int verticalPosition) {
        this.verticalPosition = verticalPosition;
    }
}
