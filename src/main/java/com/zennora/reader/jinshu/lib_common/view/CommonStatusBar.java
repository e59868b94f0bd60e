/*
 * Measures to the system status bar's height, looked up through the platform dimension
 * status_bar_height, and takes the normal width from its spec.
 */
package com.zennora.reader.jinshu.lib_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Placeholder as tall as the system status bar, put at the top of pages drawn under it. */
public class CommonStatusBar extends View {

    public CommonStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is missing, and the view then collapses to
        // zero height.
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        // heightMeasureSpec is ignored, so any layout height set on the view has no effect.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
