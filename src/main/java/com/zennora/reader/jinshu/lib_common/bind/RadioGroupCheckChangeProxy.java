/*
 * Passes each checked-change event of a RadioGroup on to the listener last set through
 * setOnCheckChangeListener, which must be set before the selection changes.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.widget.RadioGroup;

/**
 * RadioGroup 选中变化代理类
 */
public class RadioGroupCheckChangeProxy implements RadioGroup.OnCheckedChangeListener {
    public RadioGroup.OnCheckedChangeListener listener;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        listener.onCheckedChanged(group, checkedId);
    }

    public void setOnCheckChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
