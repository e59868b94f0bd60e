/*
 * Passes each checked-change event of a CompoundButton on to the listener last set through
 * setOnCheckChangeListener, which must be set before the checked state changes.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.widget.CompoundButton;

public class SwitchCheckedChangedProxy implements CompoundButton.OnCheckedChangeListener {
    public CompoundButton.OnCheckedChangeListener listener;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(buttonView, isChecked);
    }

    public void setOnCheckChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
