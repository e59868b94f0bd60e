/*
 * Holds one reader theme as a set of int fields filled through setters, plus three bitmaps decoded
 * lazily from the bgRes, coverRes and jinRes drawables. Each bitmap getter decodes its resource on
 * the first call and keeps the result, so later calls share one instance. recycle() frees all
 * three and clears the references; a getter called after that decodes the resource again.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.reader;

import android.graphics.Bitmap;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.utils.BitmapUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;

public class BackgroundColorBean {
    public boolean isNight = false;

    /**
     * Drawable id read by getBgBitmap(); with no bitmap setter, that getter returns null unless
     * this id is above zero.
     */
    private int bgRes;
    private Bitmap bgBitmap;
    private int bgColor;
    private int bgColorRes;
    private int textColorRes;
    private int topColor;
    private int lineColor;
    private int coverRes;
    private Bitmap coverBitmap;
    private int coverTitleColorRes;
    private int coverTagBgColorRes;
    private int coverTextColorRes;
    private int coverTipColorRes;
    private int checkIconRes;
    private int progressColorRes;
    private int progressBgColorRes;
    private int strokeColorRes;

    private int jinRes;
    private Bitmap jinBitmap;

    /**
     * Lazy decode: the bitmap is built only when the id is positive and nothing is cached yet. For
     * example, with bgRes 0 the result is always null, and with a positive id the second call
     * returns the same Bitmap as the first.
     */
    public Bitmap getBgBitmap() {
        if (bgRes > 0 && bgBitmap == null) {
            // The target size is the full screen width and height. ARGB_8888 is requested here,
            // while the cover and jin decodes pass null and leave the config to the decoder.
            bgBitmap = BitmapUtils.decodeSampledResource(ReaderApplication.getInstance().getResources(), bgRes, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        }
        return bgBitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }

    public int getBgRes() {
        return bgRes;
    }

    public int getCheckIconRes() {
        return checkIconRes;
    }

    /**
     * Follows the same lazy, cache-once rule as getBgBitmap, keyed on coverRes.
     */
    public Bitmap getCoverBitmap() {
        if (coverRes > 0 && coverBitmap == null) {
            coverBitmap = BitmapUtils.decodeSampledResource(ReaderApplication.getInstance().getResources(), coverRes, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), null);
        }
        return coverBitmap;
    }

    public int getCoverRes() {
        return coverRes;
    }

    public int getCoverTagBgColorRes() {
        return coverTagBgColorRes;
    }

    public int getCoverTextColorRes() {
        return coverTextColorRes;
    }

    public int getCoverTipColorRes() {
        return coverTipColorRes;
    }

    public int getCoverTitleColorRes() {
        return coverTitleColorRes;
    }

    /**
     * Follows the same lazy, cache-once rule as getBgBitmap, keyed on jinRes.
     */
    public Bitmap getJinBitmap() {
        if (jinRes > 0 && jinBitmap == null) {
            jinBitmap = BitmapUtils.decodeSampledResource(ReaderApplication.getInstance().getResources(), jinRes, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), null);
        }
        return jinBitmap;
    }

    public int getJinRes() {
        return jinRes;
    }

    public int getLineColor() {
        return lineColor;
    }

    public int getProgressBgColorRes() {
        return progressBgColorRes;
    }

    public int getProgressColorRes() {
        return progressColorRes;
    }

    public int getStrokeColorRes() {
        return strokeColorRes;
    }

    public int getTextColorRes() {
        return textColorRes;
    }

    public int getTopColor() {
        return topColor;
    }

    /**
     * The isRecycled check lets this run on a bitmap recycled elsewhere, and calling recycle()
     * twice is harmless. Callers must not keep drawing a Bitmap they got before this call.
     */
    public void recycle() {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
        }
        // Clearing the field is what lets the next getBgBitmap() call decode a fresh bitmap
        // instead of returning a recycled one.
        bgBitmap = null;
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
        coverBitmap = null;
        if (jinBitmap != null && !jinBitmap.isRecycled()) {
            jinBitmap.recycle();
        }
        jinBitmap = null;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    public void setBgRes(int bgRes) {
        this.bgRes = bgRes;
    }

    public void setCheckIconRes(int checkIconRes) {
        this.checkIconRes = checkIconRes;
    }

    public void setCoverRes(int coverRes) {
        this.coverRes = coverRes;
    }

    public void setCoverTagBgColorRes(int coverTagBgColorRes) {
        this.coverTagBgColorRes = coverTagBgColorRes;
    }

    public void setCoverTextColorRes(int coverTextColorRes) {
        this.coverTextColorRes = coverTextColorRes;
    }

    public void setCoverTipColorRes(int coverTipColorRes) {
        this.coverTipColorRes = coverTipColorRes;
    }

    public void setCoverTitleColorRes(int coverTitleColorRes) {
        this.coverTitleColorRes = coverTitleColorRes;
    }

    public void setJinRes(int jinRes) {
        this.jinRes = jinRes;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setProgressBgColorRes(int progressBgColorRes) {
        this.progressBgColorRes = progressBgColorRes;
    }

    public void setProgressColorRes(int progressColorRes) {
        this.progressColorRes = progressColorRes;
    }

    public void setStrokeColorRes(int strokeColorRes) {
        this.strokeColorRes = strokeColorRes;
    }

    public void setTextColorRes(int textColorRes) {
        this.textColorRes = textColorRes;
    }

    public void setTopColor(int topColor) {
        this.topColor = topColor;
    }
}
