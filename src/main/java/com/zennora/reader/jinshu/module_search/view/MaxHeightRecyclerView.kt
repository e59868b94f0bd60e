/*
 * Caps the list's measured height at the android:maxHeight value set in XML. The init block reads
 * that attribute once. onMeasure then narrows each height spec before RecyclerView measures, so
 * the list grows with its content up to the cap and scrolls beyond it.
 */
package com.zennora.reader.jinshu.module_search.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attr, defStyleAttr) {
    /**
     * Cap in pixels, with -1 meaning no cap; it is declared before init so the value read there is
     * not overwritten.
     */
    private var maxHeight = -1

    // Clamps the height spec to maxHeight when a limit is set
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var h = heightSpec
        val size = MeasureSpec.getSize(heightSpec)
        if (maxHeight >= 0) {
            // With maxHeight 300, AT_MOST 500 becomes AT_MOST 300, EXACTLY 200 stays EXACTLY 200,
            // and UNSPECIFIED becomes AT_MOST 300.
            h = when (MeasureSpec.getMode(heightSpec)) {
                MeasureSpec.AT_MOST -> MeasureSpec.makeMeasureSpec(min(size, maxHeight), MeasureSpec.AT_MOST)
                MeasureSpec.EXACTLY -> MeasureSpec.makeMeasureSpec(min(size, maxHeight), MeasureSpec.EXACTLY)
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                else -> {
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                }
            }
        }
        super.onMeasure(widthSpec, h)
    }

    init {
        if (attr != null) {
            val a = context.obtainStyledAttributes(attr, intArrayOf(android.R.attr.maxHeight))
            maxHeight = a.getDimensionPixelSize(0, -1)
            a.recycle()
        }
    }
}
