/*
 * Reuses the parent's edge, so both modes track the finger the same way. Instead of covering one
 * page with the other, it draws both pages whole, at x offsets edge-width and edge, with no
 * shadow.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

/** Page mode 2: both pages move side by side. */
public class LeftRightSlideAnimation extends LeftRightCoverAnimation {
    public LeftRightSlideAnimation(Bitmap curBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(curBitmap, nextBitmap, width, height, view);
    }

    @Override
    public void drawAnimation(Canvas canvas, ReaderAdView adView) {
        int edge = edge();
        Bitmap left = direction == Direction.next ? curBitmap : nextBitmap;
        Bitmap right = direction == Direction.next ? nextBitmap : curBitmap;
        // With width 1080 and edge 780, the left page is drawn from -300 and the right from 780,
        // so together they fill the screen.
        canvas.drawBitmap(left, edge - width, 0, null);
        canvas.drawBitmap(right, edge, 0, null);
        // The rects are not used for drawing here. They are filled only so the ad view gets the
        // same geometry as in cover mode.
        srcRect.set(width - edge, 0, width, height);
        dstRect.set(0, 0, edge, height);
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.updateTurnAnimation(curBitmap, nextBitmap, srcRect, dstRect, direction);
        }
    }
}
