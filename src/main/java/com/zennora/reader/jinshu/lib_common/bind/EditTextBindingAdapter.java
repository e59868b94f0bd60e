/*
 * Switches an EditText's transformation method from data binding, for example between masked and
 * plain password text, while keeping the cursor where it was.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.text.method.TransformationMethod;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

/**
 * EditText Data Binding 属性
 *
 */

public class EditTextBindingAdapter {

    /**
     * 切换 TransformationMethod 并保持光标位置
     */
    @BindingAdapter("transformationMethod")
    public static void bindTransformationMethod(EditText editText, TransformationMethod transformationMethod) {
        // Changing the transformation method moves the cursor back to the start, so the start
        // offset is saved first and restored afterwards. A cursor at 5 stays at 5 after the
        // toggle.
        int selectionStart = editText.getSelectionStart();
        editText.setTransformationMethod(transformationMethod);
        editText.setSelection(selectionStart);
    }
}
