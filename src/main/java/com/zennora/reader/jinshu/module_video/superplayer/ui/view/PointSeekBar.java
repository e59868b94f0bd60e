/*
 * Progress stays within 0..max. onDraw maps it to an x on the track and trackTouch maps a touch x
 * back to a value, both using the same inset, so drawing and dragging agree. The listener hears
 * start and stop around each gesture, and hears a change only when the value actually moves.
 */
package com.zennora.reader.jinshu.module_video.superplayer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Thin progress bar with a thumb, dragged by touch. With startEndIgnoreThumb the bar spans the whole
 * width and the thumb may overhang the ends; otherwise the bar is inset by half the thumb.
 */
public class PointSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;
    private int barHeight;
    private int progressColor = Color.WHITE;
    private int backgroundColor = 0x4DFFFFFF;
    private Drawable thumb;
    private boolean startEndIgnoreThumb;
    private OnSeekBarChangeListener listener;

    public PointSeekBar(Context context) {
        this(context, null);
    }

    public PointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default bar height is 4dp converted to pixels.
        barHeight = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A negative max becomes 0, and the progress is clamped again: progress 80 with setMax(50)
        // becomes 50.
        this.max = Math.max(max, 0);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setBarHeight(int height) {
        barHeight = height;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    public void setThumbDrawable(Drawable drawable) {
        thumb = drawable;
        invalidate();
    }

    public void setStartEndIgnoreThumb(boolean ignore) {
        startEndIgnoreThumb = ignore;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    private int inset() {
        // Half the thumb width on each side: a 12px-wide thumb insets the bar by 6px, and no thumb
        // means no inset.
        return startEndIgnoreThumb || thumb == null ? 0 : thumb.getIntrinsicWidth() / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = inset(), right = getWidth() - inset();
        float top = (getHeight() - barHeight) / 2f;
        // With width 212 and inset 6 the track runs from 6 to 206, so progress 25 of 100 puts x at
        // 6 + 200 × 0.25 = 56; a max of 0 pins x at the left end.
        float x = max == 0 ? left : left + (right - left) * (float) progress / max;
        paint.setColor(backgroundColor);
        canvas.drawRect(left, top, right, top + barHeight, paint);
        paint.setColor(progressColor);
        canvas.drawRect(left, top, x, top + barHeight, paint);
        if (thumb != null) {
            int w = thumb.getIntrinsicWidth() / 2, h = thumb.getIntrinsicHeight() / 2, cy = getHeight() / 2;
            // The thumb is centred on x and on the view's middle; with no inset it hangs past the
            // ends.
            thumb.setBounds((int) x - w, cy - h, (int) x + w, cy + h);
            thumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release point also counts before the stop is reported.
                trackTouch(event.getX());
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouch(float x) {
        int width = getWidth() - 2 * inset();
        // Before layout, or when the thumb is wider than the view, the width is not positive and
        // the touch is ignored, which also avoids dividing by zero.
        if (width <= 0) return;
        // In the 212-wide example, x 106 gives (106 − 6) × 100 / 200 = 50.
        int value = Math.round((x - inset()) * max / width);
        value = Math.max(0, Math.min(value, max));
        // An unchanged value fires no callback.
        if (value == progress) return;
        setProgress(value);
        if (listener != null) listener.onProgressChanged(this, value, true);
    }

    public interface OnSeekBarChangeListener {
        void onProgressChanged(PointSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(PointSeekBar seekBar);

        void onStopTrackingTouch(PointSeekBar seekBar);
    }
}
