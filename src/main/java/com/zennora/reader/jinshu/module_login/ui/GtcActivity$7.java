package com.zennora.reader.jinshu.module_login.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

/**
 * Link span for a protocol title. Clicking only logs the title and URL.
 */
class GtcActivity$7 extends ClickableSpan {
  public String protocolTitle;
  public String protocolUrl;

  @Override
  public void onClick(View widget) {
    Log.d(GtcActivity.TAG, "点击了隐私协议："+protocolTitle+"  "+protocolUrl);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    try {
      // Opaque blue link colour with no underline. Any failure is caught, so drawing the text
      // continues.
      ds.setColor(0xFF3973FF);
      ds.setUnderlineText(false);
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }
}
