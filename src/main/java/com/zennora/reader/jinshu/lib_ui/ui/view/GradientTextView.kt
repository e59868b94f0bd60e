/*
 * Draws the text centred in the view, painted with a two-colour linear gradient on the view's own
 * paint. Colours come from styled attributes, with colour-resource fallbacks, and either setter
 * replaces them and invalidates, so the next onDraw rebuilds the shader.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.zennora.reader.jinshu.lib_ui.R

@SuppressLint("Recycle")
class GradientTextView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : AppCompatTextView(context, attr) {
    private val vertical: Boolean
    private val paint: Paint
    private var gradientWidth = 0f
    private var gradientHeight = 0f
    private var colors: IntArray
    private val textBounds = Rect()

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.GradientTextView, 0, 0)
        val startColor = typedArray.getColor(R.styleable.GradientTextView_startColor, ContextCompat.getColor(context, R.color.color_ffffa820))
        val endColor = typedArray.getColor(R.styleable.GradientTextView_endColor, ContextCompat.getColor(context, R.color.color_ffff6742))
        // The axis is fixed at construction: true runs the gradient top to bottom, false runs it
        // left to right.
        vertical = typedArray.getBoolean(R.styleable.GradientTextView_isVertrial, false)

        colors = intArrayOf(startColor, endColor)
        paint = getPaint()
    }

    fun setGradientColors(startColor: Int, endColor: Int) {
        colors = intArrayOf(startColor, endColor)
        invalidate()
    }

    /**
     * The same colour at both ends gives a flat fill through the same shader path.
     */
    fun setUnSelectColor(color: Int) {
        colors = intArrayOf(color, color)
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val text = text.toString()

        paint.getTextBounds(text, 0, text.length, textBounds)

        // Only one extent is ever set and the other stays 0, so the gradient runs from the origin
        // to either the bottom edge or the right edge.
        if (vertical) {
            gradientHeight = measuredHeight.toFloat()
        } else {
            gradientWidth = measuredWidth.toFloat()
        }

        paint.shader = LinearGradient(0f, 0f, gradientWidth, gradientHeight, colors, null, Shader.TileMode.CLAMP)
        // The superclass never draws here. x centres the bounds width, and the baseline sits half
        // the bounds height below the middle: height 100 with bounds height 20 gives a baseline of
        // 60.
        canvas.drawText(text,
                ((measuredWidth shr 1) - (textBounds.width() shr 1)).toFloat(),
                ((measuredHeight shr 1) + (textBounds.height() shr 1)).toFloat(),
                paint)
    }
}
