/*
 * Binding adapters for text: the PhoneCode code-entry text and its input watcher, and a TextView
 * text size given as a plain int in sp.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.longer.verifyedittext.PhoneCode;

/**
 * TextView Data Binding 属性
 *
 */

public class TextViewBindingAdapter {

    /**
     * 设置验证码输入框文本
     */
    @BindingAdapter("inputText")
    public static void bindInputText(PhoneCode phoneCode, String text) {
        phoneCode.setText(text);
    }

    @BindingAdapter("textSizeInt")
    public static void bindTextSize(TextView textView, int size) {
        // The size is read as sp, so a value of 14 scales with the user's font-size setting,
        // unlike a raw pixel size.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 验证码输入监听
     */
    @BindingAdapter("vCodeInputListener")
    public static void bindVCodeInputListener(PhoneCode phoneCode, TextWatcher watcher) {
        // The watcher goes on the PhoneCode's inner editText. addTextChangedListener adds rather
        // than replaces, so binding a new watcher leaves the earlier ones attached.
        phoneCode.editText.addTextChangedListener(watcher);
    }

}
