/*
 * Passes progress changes, and the start and end of touch tracking, from a SeekBar on to one
 * delegate set through setOnSeekBarChangeListener. None of the three callbacks checks for null, so
 * the delegate must be set before the SeekBar is touched or its progress changes.
 */
package com.zennora.reader.jinshu.lib_common.bind;

import android.widget.SeekBar;

public class SeekBarChangeProxy implements SeekBar.OnSeekBarChangeListener {
    public SeekBar.OnSeekBarChangeListener listener;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        listener.onProgressChanged(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        listener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        listener.onStopTrackingTouch(seekBar);
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

}
