/*
 * Base for clickable text spans that draw in one fixed color resource without underline and carry
 * a pressed flag that a movement method sets.
 */
package com.zennora.reader.jinshu.module_comment.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_comment.R;

public abstract class TextClickSpans extends ClickableSpan implements View.OnClickListener {
    public boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The color is looked up through the application context, not the widget's.
        ds.setColor(ContextCompat.getColor(Utils.getApp(),R.color.color_333333));
        ds.setUnderlineText(false);
    }
}
