/*
 * Turns off font padding in every constructor and sends every setText through buildSpannable. That
 * method attaches a line-height span which, as lines are laid out, pulls each line's ascent and
 * descent toward the measured glyph bounds, so the view's height follows the drawn glyphs.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.abs

/**
 *@des 去除字体内边距的TextView
 */

class ExcludeFontPaddingTextView : AppCompatTextView {


    constructor(context: Context) : super(context) {
        includeFontPadding = false
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        includeFontPadding = false
    }

    constructor(context: Context, set: AttributeSet?, defStyleAttr: Int) : super(
        context,
        set,
        defStyleAttr
    ) {
        includeFontPadding = false
    }

    /**
     * Null passes through as null, so setText keeps its null behaviour. The bounds are measured
     * once for the whole string with the current paint, so every line gets the same adjustment.
     */
    fun buildSpannable(text: CharSequence?): SpannableStringBuilder? {
        if (text == null) return null
        val bounds = Rect()
        paint.getTextBounds(text.toString(), 0, text.length, bounds)
        return SpannableStringBuilder(text).apply {
            // 按文字实际边界收紧行高
            setSpan(
                object : LineHeightSpan {
                    override fun chooseHeight(
                        text: CharSequence,
                        start: Int,
                        end: Int,
                        spanstartv: Int,
                        v: Int,
                        fm: Paint.FontMetricsInt
                    ) {
                        val fontHeight = fm.descent - fm.ascent
                        // The target height is the larger of the text size and the glyph height,
                        // so a line is never tightened below the text size.
                        val halfOfOriFont = textSize.toInt()
                        val halfOfDesiredFont = (bounds.bottom) - (bounds.top)
                        val halfDesiredFont =
                            if (halfOfOriFont > halfOfDesiredFont) halfOfOriFont else halfOfDesiredFont
                        val diffTop: Int = abs(fm.ascent - bounds.top)
                        val diffBottom: Int = fm.descent - bounds.bottom
                        val centerSymmetryDiff = Math.min(diffTop, diffBottom)
                        val diff = (fontHeight - halfDesiredFont) / 2
                        // When an even trim fits inside the smaller gap, the same amount comes off
                        // both ends. Otherwise the side with the smaller gap is pinned to the
                        // glyph edge. Example: ascent -28, descent 8, size 30, bounds -22..6 give
                        // diff 3 and gaps 6 and 2, so the else branch sets descent 6 and ascent
                        // -24.
                        if (diff < centerSymmetryDiff) {
                            fm.ascent += diff
                            fm.descent -= diff
                        } else if (diffTop < diffBottom) {
                            fm.ascent = bounds.top
                            fm.descent = fm.ascent + halfDesiredFont
                        } else {
                            fm.descent = bounds.bottom
                            fm.ascent = fm.descent - halfDesiredFont
                        }
                    }
                }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(buildSpannable(text), type)
    }
}
