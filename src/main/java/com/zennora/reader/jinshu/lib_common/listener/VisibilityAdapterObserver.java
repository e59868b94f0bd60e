/*
 * Observes an adapter once: on its first full data change it unregisters itself from the adapter
 * of the RecyclerView weakly held in viewRef. It then attaches owner's one-shot layout listener,
 * so visible items are re-checked after the next layout.
 */
package com.zennora.reader.jinshu.lib_common.listener;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

class VisibilityAdapterObserver extends RecyclerView.AdapterDataObserver {

    public WeakReference viewRef;

    public RecyclerViewItemShowListener owner;

    @Override
    public void onChanged() {
        super.onChanged();
        if (viewRef == null) {
            return;
        }

        RecyclerView view = (RecyclerView) viewRef.get();
        if (view == null) {
            return;
        }

        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this);
        }

        RecyclerViewItemShowListener.attachLayoutListener(owner, view);
    }
}
