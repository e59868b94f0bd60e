/*
 * Gives a FrameLayout a solid-filled rounded-rectangle background whose rounded corners are picked
 * by a bitmask. The three-argument constructor reads color, radius and mask from XML attributes,
 * then applyBackground turns them into a ShapeDrawable. setBgColor and setBgColorResource later
 * recolor that same drawable in place. Radius or mask values changed after construction show only
 * once applyBackground runs again.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import com.zennora.reader.jinshu.module_reader.R;

/**
 *  圆角framelayout
 * 使用方式：
 * 1.xml中使用
 *         ***     app:round_corner_bg_color 背景颜色
 *         ***     app:round_corner_radius 圆角半径
 *         ***     app:round_corner_radius_per 有哪些圆角生效
 * 2.代码动态设置颜色
 *     setBgColor / setBgColorResource
 */
public class RoundCornerFrameLayout extends FrameLayout {
    public int bgColor;
    public float cornerRadius; // radius applied to each enabled corner
    public ShapeDrawable background;
    /**
     * Corner flags OR-ed together; readAttributes defaults it to 0xF, so all four corners are
     * rounded when the attribute is absent.
     */
    public int cornerPerMask;
    

    public final int cornerTopLeft = 0x1;
    public final int cornerTopRight = 0x2;
    public final int cornerBottomLeft = 0x4;
    public final int cornerBottomRight = 0x8;
    public final int cornerAll = 0xF;
    /**
     * Eight radii in the x,y pairs RoundRectShape expects, going clockwise: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public float[] cornerRadii = new float[8];


    /**
     * True only when every bit of cornerValue is set in the mask: with mask 0x5, cornerTopLeft and
     * cornerBottomLeft pass but cornerAll (0xF) does not.
     */
    public final boolean hasCorner(int cornerValue) {
        return (cornerPerMask & cornerValue) == cornerValue;
    }

    public RoundCornerFrameLayout(Context context) {
        this(context, null);
    }

    public final void applyBackground(Context context) {
        cornerRadii[0] = hasCorner(cornerTopLeft) ? cornerRadius : 0;
        cornerRadii[1] = hasCorner(cornerTopLeft) ? cornerRadius : 0;

        cornerRadii[2] = hasCorner(cornerTopRight) ? cornerRadius : 0;
        cornerRadii[3] = hasCorner(cornerTopRight) ? cornerRadius : 0;

        // Slots 4–5 are bottom-right, not bottom-left, because the array follows RoundRectShape's
        // clockwise order rather than the order of the flag values.
        cornerRadii[4] = hasCorner(cornerBottomRight) ? cornerRadius : 0;
        cornerRadii[5] = hasCorner(cornerBottomRight) ? cornerRadius : 0;

        cornerRadii[6] = hasCorner(cornerBottomLeft) ? cornerRadius : 0;
        cornerRadii[7] = hasCorner(cornerBottomLeft) ? cornerRadius : 0;

        // Null inset and null inner radii give a plain filled shape with no inner cut-out.
        RoundRectShape roundRectShape = new RoundRectShape(cornerRadii, null,null);
        background = new ShapeDrawable(roundRectShape);
        background.getPaint().setColor(bgColor);
        background.getPaint().setStyle(Paint.Style.FILL);
        setBackground(background);
    }

    public final void readAttributes(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerFrameLayout);

        // A missing color attribute yields 0, a fully transparent fill.
        this.bgColor =  typedArray.getColor(R.styleable.RoundCornerFrameLayout_round_corner_bg_color,0);
        this.cornerRadius = typedArray.getDimension(R.styleable.RoundCornerFrameLayout_round_corner_radius, 0);
        this.cornerPerMask = typedArray.getInt(R.styleable.RoundCornerFrameLayout_round_corner_radius_per, 0xF);
        typedArray.recycle();
    }

    public void setBgColor(@ColorInt int color) {
            this.bgColor = color;
            // Only the paint color changes, so the existing radii are kept; setBackground and
            // invalidate make the new color visible.
            background.getPaint().setColor(color);
            setBackground(background);
            invalidate();
    }

    public void setBgColorResource(@ColorRes int resid){
        this.bgColor = getResources().getColor(resid);
        background.getPaint().setColor(this.bgColor);
        setBackground(background);
        invalidate();
    }

    public RoundCornerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public RoundCornerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes must be read before applyBackground, which uses them; this call also creates
        // the drawable that both color setters depend on.
        readAttributes(context, attrs);

        applyBackground(context);
    }

}
