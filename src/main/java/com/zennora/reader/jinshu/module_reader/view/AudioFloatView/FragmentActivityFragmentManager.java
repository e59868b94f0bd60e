/*
 * Ties the floating audio view to a screen's lifecycle. Each resume refreshes the view from the
 * current audio info, and destruction removes it from the layout. The engine can come through the
 * constructor or through the setter.
 */
package com.zennora.reader.jinshu.module_reader.view.AudioFloatView;

import androidx.fragment.app.Fragment;

/** Headless fragment of the screen holding the floating audio view: refreshes it on resume, removes it with the screen. */
public class FragmentActivityFragmentManager extends Fragment {
    public AudioViewBindEngine bindEngine;

    /**
     * No-argument constructor so the framework can recreate the fragment. An instance made this
     * way has no engine, and its callbacks do nothing.
     */
    public FragmentActivityFragmentManager() {
    }

    public FragmentActivityFragmentManager(AudioViewBindEngine bindEngine) {
        this.bindEngine = bindEngine;
    }

    public void setBindEngine(AudioViewBindEngine bindEngine) {
        this.bindEngine = bindEngine;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bindEngine != null) {
            bindEngine.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindEngine != null) {
            bindEngine.unbind();
        }
    }
}
