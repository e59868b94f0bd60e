/*
 * edge turns the drag offset into the right edge of the upper page. drawAnimation draws the lower
 * page full size, then the rightmost edge pixels of the upper page into the leftmost edge pixels
 * of the screen, then a 30px shadow just right of that edge. For next, the upper page is curBitmap
 * sliding off; for previous, it is nextBitmap sliding in.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

/** Page mode 1: the upper page slides off (next) or in (previous) over the still lower page. */
public class LeftRightCoverAnimation extends AnimationProvider {
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    /**
     * The shadow fades to transparent as it moves away from the page edge.
     */
    public final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
            new int[]{0x66111111, 0x00111111});

    public LeftRightCoverAnimation(Bitmap curBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(curBitmap, nextBitmap, width, height, view);
    }

    /** Right edge of the moving page: 0..width. */
    public int edge() {
        float offset = touchX - startX;
        // For next, only a leftward drag counts: with width 1080, an offset of -300 gives edge
        // 780. For prev, only a rightward drag counts: an offset of 300 gives edge 300. The clamp
        // keeps any overshoot within the page.
        int edge = direction == Direction.next ? (int) (width + Math.min(offset, 0)) : (int) Math.max(offset, 0);
        return Math.max(0, Math.min(width, edge));
    }

    @Override
    public void drawAnimation(Canvas canvas, ReaderAdView adView) {
        int edge = edge();
        Bitmap upper = direction == Direction.next ? curBitmap : nextBitmap;
        canvas.drawBitmap(direction == Direction.next ? nextBitmap : curBitmap, 0, 0, null);
        // The source is the right-hand part of the upper page, so its content appears to slide
        // rather than be squeezed.
        srcRect.set(width - edge, 0, width, height);
        dstRect.set(0, 0, edge, height);
        canvas.drawBitmap(upper, srcRect, dstRect, null);
        shadow.setBounds(edge, 0, edge + 30, height);
        shadow.draw(canvas);
        // The ad view receives the same bitmaps, rects and direction on every frame.
        if (adView != null && adView.getVisibility() == View.VISIBLE) {
            adView.updateTurnAnimation(curBitmap, nextBitmap, srcRect, dstRect, direction);
        }
    }
}
