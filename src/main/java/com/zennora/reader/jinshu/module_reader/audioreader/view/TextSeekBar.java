/*
 * Seek bar that paints the text "position / duration", formatted by TimeUtil.formatDuration,
 * centered on its thumb each time it draws. Callers set the public position and duration fields,
 * and onDraw reads them at draw time, so new values appear on the next redraw.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.utils.TimeUtil;

public class TextSeekBar extends AppCompatSeekBar {

    public TextPaint textPaint;
    public Rect textBounds = new Rect();
    public long duration;
    public long position;

    public TextSeekBar(Context context) {
        this(context, null);
    }

    public TextSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_666666));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The 10 dp size is converted to pixels once, when the paint is created.
        textPaint.setTextSize(ScreenUtils.dpToPx(10.0F));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String drawText = TimeUtil.formatDuration(position) + " / " + TimeUtil.formatDuration(duration);
        textPaint.getTextBounds(drawText, 0, drawText.length(), textBounds);

        final Drawable thumb = getThumb();
        // The thumb's intrinsic size is used for centering, not the size of its current bounds.
        int thumbWidth = thumb.getIntrinsicWidth();
        int thumbHeight = thumb.getIntrinsicHeight();

        // draw the text centered on the thumb
        int xCoord = thumb.getBounds().left + getPaddingLeft() + thumbWidth / 2;
        // Baseline sits half the thumb plus half the text height below the thumb top: a 40 px
        // thumb with 12 px text puts it 26 px down. Horizontal centering relies on the CENTER
        // alignment set in initPaint.
        int yCoord = thumb.getBounds().top + getPaddingTop() + (thumbHeight  + textBounds.height()) / 2;
        canvas.drawText (drawText, xCoord, yCoord, textPaint);
    }

}
