/*
 * Measures a FrameLayout so that its content area keeps width / height equal to ratio. When only
 * the width is exact, or the height is exact but ignored, the height is derived and made exact.
 * When only the height is exact, the width is derived instead, and normal FrameLayout measuring
 * then runs with the rewritten spec.
 */
package com.zennora.reader.jinshu.module_reader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * FrameLayout that sizes one dimension from the other by a width/height ratio.
 */
public class RatioFrameLayout extends FrameLayout {
    public float ratio = 1.0f;

    public final boolean ignoreHeightSpec;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        // A missing attribute gives 1.77, which replaces the field's initial 1.0; ignoreHeightSpec
        // lets an exact width win over an exact height.
        ratio = a.getFloat(R.styleable.RatioFrameLayout_layout_ratio,  1.77f);
        ignoreHeightSpec = a.getBoolean(R.styleable.RatioFrameLayout_layout_ignore_height_spec,false);
        a.recycle();
    }

    /**
     * Tolerance of 0.001 for the zero-ratio checks in onMeasure, which skip the derivation rather
     * than divide by a near-zero ratio.
     */
    public boolean isNearlyEqual (float a, float b) {
        float epsilon = 0.001f;
        if (Math.abs(a - b) < epsilon) {
            return true;
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        // Padding is subtracted so the ratio applies to the content area, and it is added back
        // when a new spec is built.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingLeft() - getPaddingRight();
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();


        // Example: exact width 1080, no padding and ratio 1.77 give height (int)(610.17 + 0.5) =
        // 610.
        if (widthMode != View.MeasureSpec.EXACTLY || (heightMode == View.MeasureSpec.EXACTLY && !ignoreHeightSpec) || isNearlyEqual(ratio, 0)) {
            //do not percent logic
        } else {
            //only width(EXACTLY) change to height(EXACTLY)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (widthSize/ratio + 0.5f)
                    + getPaddingTop() + getPaddingBottom(), View.MeasureSpec.EXACTLY);
        }

        // This branch needs a width that is not exact, while the first needs an exact one, so at
        // most one spec is rewritten; e.g. exact height 400 with ratio 1.5 gives width 600.
        if (widthMode == View.MeasureSpec.EXACTLY || heightMode != View.MeasureSpec.EXACTLY || isNearlyEqual(ratio, 0)) {
            //do not percent logic
        } else {
            //only height(EXACTLY) change to width(EXACTLY)
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (heightSize*ratio + 0.5f)
                    + getPaddingLeft() + getPaddingRight(), View.MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout makes the new ratio apply on the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }
}
