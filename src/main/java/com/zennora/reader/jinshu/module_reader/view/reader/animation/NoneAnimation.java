/*
 * Keeps the duration at 0 and ignores later setAnimationDuration calls, so startAnimation ends at
 * once. Each frame shows the old page while cancelled and the new page otherwise.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;

/** Page mode 0: the page changes at once. */
public class NoneAnimation extends AnimationProvider {
    public NoneAnimation(Bitmap curBitmap, Bitmap nextBitmap, int width, int height, View view) {
        super(curBitmap, nextBitmap, width, height, view);
        animationDuration = 0;
    }

    @Override
    public void setAnimationDuration(int animationDuration) {
    }

    @Override
    public void drawAnimation(Canvas canvas, ReaderAdView adView) {
        // The touch point and direction are ignored; only the cancel flag picks the bitmap.
        canvas.drawBitmap(cancel ? curBitmap : nextBitmap, 0, 0, null);
    }
}
