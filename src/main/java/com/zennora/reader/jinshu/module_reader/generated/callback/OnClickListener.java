/*
 * Each click site gets its own instance with a distinct position but the same Listener, which can
 * branch on the index passed to _internalCallbackOnClick. Both fields are final, so an instance
 * always reports the same position to the same listener.
 */
package com.zennora.reader.jinshu.module_reader.generated.callback;

/**
 * Forwards a view click to one shared Listener, tagging it with the fixed position given at
 * construction so one listener can tell many click sites apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mPosition;

    public interface Listener {
        public void _internalCallbackOnClick(int index, android.view.View callbackArg_0);
    }

    public OnClickListener(Listener listener, int position) {
        this.mListener = listener;
        this.mPosition = position;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // mListener is never null-checked, so constructing this with a null listener fails only
        // when the view is clicked.
        this.mListener._internalCallbackOnClick(this.mPosition, callbackArg_0);
    }
}
