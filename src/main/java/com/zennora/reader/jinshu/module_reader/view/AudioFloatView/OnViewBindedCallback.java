/*
 * Callers implement onViewBinded to act on the floating view once it has been added. The nested
 * class is an implementation that does nothing.
 */
package com.zennora.reader.jinshu.module_reader.view.AudioFloatView;

import android.view.View;

/** Told when the floating audio view has been put into the screen. */
public interface OnViewBindedCallback {
    void onViewBinded(View view);

    class OnViewBindedCallbackWrapper implements OnViewBindedCallback {
        @Override
        public void onViewBinded(View view) {
        }
    }
}
