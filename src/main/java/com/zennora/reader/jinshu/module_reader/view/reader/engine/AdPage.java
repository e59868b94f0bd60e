/*
 * Keeps a native ad with a reader page built as page type 4. setAd stores the ad and redraws
 * through drawHelper for render type 1. recycle first releases the base page, then flags the page
 * as released and destroys the ad.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_ad.data.bean.LianAdvNativeAd;

import java.util.List;

/**
 * 广告页
 */
public class AdPage extends Page {
    /**
     * Null until setAd runs; recycle destroys the ad and clears this field.
     */
    public LianAdvNativeAd ad;
    public boolean adReleased = false;

    public AdPage(List<Line> lines, int startIndex, int endIndex, float lineGap, int part, int startLine,
                  int totalPages, int width, int height, int chapterId, int bookType, int chapterSeq, int bookId) {
        // Passes the fixed page type 4 to the base page; the other values are forwarded unchanged.
        super(lines, startIndex, endIndex, lineGap, 4, part, startLine, totalPages,
                width, height, chapterId, bookType, chapterSeq, bookId);
    }


    @Override
    public void recycle() {
        super.recycle();
        setAdReleased(true);
        if (ad != null) {
            ad.destroy();
            // Clearing the field makes a repeated recycle skip the destroy call.
            ad = null;
        }
    }

    public LianAdvNativeAd getAd() {
        return ad;
    }

    public boolean getAdReleased() {
        return adReleased;
    }

    public void setAd(LianAdvNativeAd ad) {
        LogUtils.d("tagReaderAdView",
                "设置广告： " + chapterId + " - " + pageIndex + " - "+(ad != null));
        this.ad = ad;
        // A null ad or any other render type is only stored, with no redraw.
        if (ad != null && ad.renderType() == 1) {
            if (drawHelper != null) {
                drawHelper.refresh();
            }
        }
    }

    public void setAdReleased(boolean adReleased) {
        this.adReleased = adReleased;
    }
}
