/*
 * A TextWatcher that passes all three text callbacks on to a delegate set through setWatcher. One
 * instance can be registered on an input once while the handling watcher is swapped or cleared
 * later.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框的监听代理类
 *
 */

public class EditTextChangeProxy implements TextWatcher {
    public TextWatcher watcher;

    public void setWatcher(TextWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void afterTextChanged(Editable source) {
        // Each callback checks for null, so edits made before a delegate is set, or after it is
        // set to null, are simply dropped.
        if (null != watcher) {
            watcher.afterTextChanged(source);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (null != watcher) {
            watcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (null != watcher) {
            watcher.onTextChanged(s, start, before, count);
        }
    }


}
