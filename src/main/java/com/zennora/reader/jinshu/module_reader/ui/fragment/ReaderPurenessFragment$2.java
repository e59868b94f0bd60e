package com.zennora.reader.jinshu.module_reader.ui.fragment;

import android.graphics.Rect;

/**
 * Redraws only the dirty rectangle of the read view, posted as a Runnable.
 */
class ReaderPurenessFragment$2 implements Runnable {

    public Rect dirtyRect;
    public ReaderPurenessFragment fragment;

    @Override
    public void run() {
        fragment.getReadView(fragment).invalidate(dirtyRect);
    }
}
