/*
 * Span that only styles text in the color_ffff8e00 resource color without an underline.
 */
package com.zennora.reader.jinshu.lib_ui.ui.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;

public class NovelClickSpan extends ClickableSpan {

  @Override
  public void onClick(View widget) {

  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(
        Utils.getApp().getApplicationContext().getResources().getColor(R.color.color_ffff8e00));
    //去掉下划线
    ds.setUnderlineText(false);
  }


}
