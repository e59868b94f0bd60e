/*
 * Tracks a TextClickSpans across one touch gesture on a TextView. findClickableSpan maps a touch
 * point to a text offset. onTouchEvent keeps the span found on down in pressedSpan until the
 * gesture ends, and every event is then passed on to Touch.onTouchEvent.
 */
package com.zennora.reader.jinshu.module_comment.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that picks the span under the finger on down and calls its click on up; any other
 * action (a cancel, a second finger) releases the span without a click.
 */
public class TextMovementMethods extends LinkMovementMethod {
    public TextClickSpans pressedSpan;

    public boolean hasPressedSpan;



    /**
     * Converts view coordinates to layout coordinates by removing padding and adding scroll; a
     * touch at x=50 with start padding 16 and scrollX 0 lands at layout x=34. Returns the first
     * span covering that offset, or null.
     */
    public final TextClickSpans findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        x -= widget.getTotalPaddingStart();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        // This gives the nearest character offset, so a touch past the end of a line can still hit
        // a span ending there.
        int off = layout.getOffsetForHorizontal(line, x);
        TextClickSpans[] spans = buffer.getSpans(off, off, TextClickSpans.class);
        TextClickSpans result = null;
        if (spans.length>0){
            result = spans[0];
        }
        return result;
    }

    public void setHasPressedSpan(boolean hasPressedSpan) {
        this.hasPressedSpan = hasPressedSpan;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            pressedSpan = findClickableSpan(widget, buffer, event);
            if (pressedSpan != null){
                setHasPressedSpan(true);
                pressedSpan.setPressed(true);
                // Selecting the span's range highlights it while it is held.
                Selection.setSelection(buffer,buffer.getSpanStart(pressedSpan),buffer.getSpanEnd(pressedSpan));

            }else {
                setHasPressedSpan(false);
            }

        }else if (event.getAction() == MotionEvent.ACTION_MOVE){
            //移动过程中不做处理


        } else if (event.getAction() == MotionEvent.ACTION_UP ){
            // Because moves are ignored, the span found on down is clicked even if the finger has
            // slid off it.
            if (pressedSpan != null){
                pressedSpan.onClick(widget);
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }

            Selection.removeSelection(buffer);

        }else {
            //取消等其他事件只松开按下的文字，不触发点击
            if (pressedSpan != null){
                pressedSpan.setPressed(false);
                pressedSpan = null;
            }
            Selection.removeSelection(buffer);
        }

        // The returned value comes from Touch, not from whether a span was hit.
        return Touch.onTouchEvent(widget,buffer,event);
    }
}
