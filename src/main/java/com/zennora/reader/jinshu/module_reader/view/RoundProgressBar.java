/*
 * Draws a square view with a rounded stroke ring in the background color, plus a progress arc that
 * starts at twelve o'clock and sweeps clockwise in proportion to progress over max. Attributes set
 * the two colors, the stroke width (4dp by default), max and progress. A max of 0 or less becomes
 * 100, and a negative progress becomes 0. onMeasure makes the view square and sets radius to half
 * the side, which turns the background round rect into a circle. applySkin re-resolves only the
 * background color.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinHelper;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.custom.SkinSupportable;
import com.zennora.reader.jinshu.module_reader.R;

public class RoundProgressBar extends View implements SkinSupportable {
    /**
     * 第一个画笔
     */
    public Paint bgPaint;


    /**
     * Stroke paint for the progress arc, in progressColor, with the same width as the background
     * ring.
     */
    public Paint progressPaint;
    /**
     * 半径
     */
    public int radius;
    /**
     * 默认最大值
     */
    public final int defaultMax = 100;

    /**
     * 默认边框宽度
     */
    public final int defaultBorderWidth = 4;
    /**
     * 内部背景色
     */
    public int bgColor;
    /**
     * Resource id of the background color. It is 0 when the attribute was a literal color, and
     * then skinning leaves the color alone.
     */
    public int bgColorRes;
    /**
     * 内部进度条颜色
     */
    public int progressColor;
    /**
     * 边框的宽度
     */
    public float borderWidth;
    /**
     * 最大进度条
     */
    public int max;
    /**
     * 当前进度条
     */
    public int progress;
    /**
     * 圆弧的长方形
     */
    public RectF ringRect;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar, defStyleAttr, 0);


        bgColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_bg_color,Color .BLACK);
        bgColorRes = typedArray.getResourceId(R.styleable.RoundProgressBar_rpb_bg_color,0);

        // The default progress color is a translucent black, given as an ARGB hex string.
        progressColor = typedArray.getColor(R.styleable.RoundProgressBar_rpb_progress_color, Color.parseColor("#1A000000"));
        // When the attribute is absent, the default of 4dp is converted to pixels through dpToPx.
        borderWidth = typedArray.getDimension(R.styleable.RoundProgressBar_rpb_border_width, dpToPx(context,defaultBorderWidth));
        max = typedArray.getInt(R.styleable.RoundProgressBar_rpb_max_progress,defaultMax);
        progress = typedArray.getInt(R.styleable.RoundProgressBar_rpb_progress,0);
        // Keeps progress from going negative and replaces a max of 0 or less with defaultMax, so
        // the sweep ratio in onDraw never divides by zero.
        progress = progress <= 0 ? 0 : progress;
        max = max <= 0? defaultMax:max;
        typedArray.recycle();

        /*第一个画笔，用来画背景*/
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStrokeWidth(borderWidth); // 线宽
        bgPaint.setDither(true); // 防抖动
        bgPaint.setColor(bgColor); // 颜色
        bgPaint.setStyle(Paint.Style.STROKE);    //空心薄圆

        /*第二个画笔，主要用来画前面的进度*/
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setDither(true); // 防抖动
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
    }

    /**
     * Invalidates only when the color changes.
     */
    private void setBgColor(@ColorInt int color){
        if(bgColor != color){
            bgColor = color;
            bgPaint.setColor(bgColor);
            invalidate();
        }
    }

    public final void applySkinBgColor(){
        bgColorRes = SkinHelper.getSkinResId(bgColorRes);
        if(bgColorRes!=0){
            setBgColor(ContextCompat.getColor(getContext(),bgColorRes));
        }
    }

    /**
     * Converts dp to pixels using the display density. For example, 4dp at density 2.0 gives 8px.
     */
    public float dpToPx(Context context, int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                value, context.getResources().getDisplayMetrics());
    }

    @Override
    public void applySkin() {
        applySkinBgColor();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Built once on the first draw from the measured size, then reused. It is inset by half
        // the stroke width, so the stroke stays inside the view's bounds.
        if (ringRect == null) {
            ringRect = new RectF(borderWidth / 2,
                    borderWidth / 2,
                    getMeasuredWidth() - borderWidth / 2,
                    getMeasuredHeight() - borderWidth / 2);
        }
        canvas.drawRoundRect(ringRect,radius,radius,bgPaint);
        // Sweep ratio. For example, progress 25 with max 100 gives 0.25, a 90-degree arc. There is
        // no upper clamp, so progress above max asks for more than a full circle.
        float currentProgress = getProgress() * 1f / getMax() * 1f;
        // A start angle of -90 degrees is twelve o'clock, and a positive sweep goes clockwise.
        canvas.drawArc(ringRect, -90, currentProgress * 360, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);
        // Both sides take the shorter measured side, so 300x200 becomes 200x200 with radius 100.
        // That radius is at least half the inset ring's side, so the round rect draws as a circle.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);
        radius = min / 2;
    }

    /**
     * A value of 0 or less falls back to 100, and a redraw is requested.
     */
    public void setMax(int max) {
        this.max = max <= 0 ? 100 : max;
        invalidate();
    }

    /**
     * Negative values become 0, and values above max are not clamped.
     */
    public void setProgress(int progress) {
        this.progress = progress <= 0 ? 0 : progress;
        invalidate();
    }

}
