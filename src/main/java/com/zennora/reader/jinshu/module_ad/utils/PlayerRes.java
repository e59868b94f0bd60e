/*
 * Holds one shared Drawable, a grey cross drawn with a Paint. Because closeDrawable is a single
 * static instance, an alpha or colour filter set through one view affects every place that draws
 * it.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Drawables the ad module draws itself (it ships no image resources).
 */
public class PlayerRes {

    /** A grey "X" filling its bounds. */
    public static final Drawable closeDrawable = new Drawable() {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The inset is a quarter of the width on every side, top and bottom included. On 48 px
            // wide bounds, the lines start 12 px in and the stroke is 4 px. Below 24 px wide, the
            // stroke stays at 2 px.
            float inset = b.width() / 4f;
            paint.setColor(0xFF999999);
            paint.setStrokeWidth(Math.max(2f, b.width() / 12f));
            canvas.drawLine(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset, paint);
            canvas.drawLine(b.right - inset, b.top + inset, b.left + inset, b.bottom - inset, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };
}
