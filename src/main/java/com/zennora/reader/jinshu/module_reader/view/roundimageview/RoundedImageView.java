/*
 * Clips an image view's drawing to a rounded rectangle the size of the view, using a 6dp radius
 * converted to pixels once at construction.
 */
package com.zennora.reader.jinshu.module_reader.view.roundimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view clipped to rounded corners (6dp). */
public class RoundedImageView extends AppCompatImageView {
    public final Path clipPath = new Path();
    public final RectF rect = new RectF();
    public float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // At density 2.0 this gives a 12px radius.
        cornerRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so it follows size changes. save and restore keep the
        // clip from affecting later drawing on the same canvas.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
