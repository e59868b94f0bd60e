/*
 * Touch listener that lets ClickableSpans in a TextView respond to taps without a movement method.
 * It maps the touch point to a character offset and, on ACTION_UP, calls the first span found at
 * that offset. Down and up events over a span are consumed; any other case returns false.
 */
package com.zennora.reader.jinshu.lib_ui.ui.span;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class LinkMovementMethodOverride implements View.OnTouchListener {

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    TextView tv = (TextView) v;
    CharSequence text = tv.getText();

    if (text instanceof Spanned) {
      Spanned s = (Spanned) text;
      int off;
      int action = event.getAction();
      if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
        int x = ((int) event.getX());
        int y = ((int) event.getY());
        // Converts view coordinates to layout coordinates; for example, x=50 with 16px left
        // padding and no scroll gives 34.
        x -= tv.getTotalPaddingLeft();
        y -= tv.getTotalPaddingTop();
        x += tv.getScrollX();
        y += tv.getScrollY();

        Layout layout = tv.getLayout();
        int line = layout.getLineForVertical(y);
        off = layout.getOffsetForHorizontal(line, x);
        // Start and end are both off, so only spans covering that character are returned.
        ClickableSpan[] link = s.getSpans(off, off, ClickableSpan.class);
        if (link.length != 0) {
          if (action == MotionEvent.ACTION_UP) {
            link[0].onClick(tv);
          }
          return true;
        }
      }

    }
    return false;
  }

}
