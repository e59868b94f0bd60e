/*
 * Image view that clips its drawing to a rounded rectangle. It reads the corner radius and the
 * circle flag from XML once, in the constructor. Each onDraw rebuilds the clip from the current
 * size, so a resize needs no extra handling.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennora.reader.jinshu.lib_common.R;

/** Image view clipped to rounded corners (qmui_radius) or to a circle (qmui_is_circle). */
public class QMUIRadiusImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final int radius;
    private final boolean circle;

    public QMUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QMUIRadiusImageView);
        radius = a.getDimensionPixelSize(R.styleable.QMUIRadiusImageView_qmui_radius, 0);
        circle = a.getBoolean(R.styleable.QMUIRadiusImageView_qmui_is_circle, false);
        // The attribute values are copied into fields before the TypedArray is recycled.
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // For a circle, the radius is half the shorter side: a 200x120 view gets 60, which rounds
        // the short ends fully into a pill rather than a circle.
        float r = circle ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clip.reset();
        clip.addRoundRect(bounds, r, r, Path.Direction.CW);
        // save and restore limit the clip to the image's own drawing.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
