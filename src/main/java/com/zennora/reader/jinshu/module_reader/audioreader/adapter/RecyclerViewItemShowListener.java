/*
 * Reports RecyclerView adapter positions as they come into view. Scroll callbacks, and a one-shot
 * layout pass armed after an adapter data change, read the first and last visible positions and
 * pass them to dispatchShownRange. That method reports only positions outside the range stored
 * from the previous pass. firstShownPosition and lastShownPosition are the shared state: -1 means
 * nothing has been reported yet, and resetShownRange returns to that state.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class RecyclerViewItemShowListener extends RecyclerView.OnScrollListener {
    public OnItemShownListener itemShownListener;
    /**
     * Inclusive bounds of the last dispatched range; -1 until the first dispatch or after a reset.
     */
    public int firstShownPosition = -1;
    public int lastShownPosition = -1;

    public interface OnItemShownListener {
        void onItemShown(int position);
    }

    public interface OnRecyclerViewScrolled {
        void onScrollIdle();
    }

    /**
     * Optional; told when scrolling settles, once a range has been reported.
     */
    public OnRecyclerViewScrolled scrolledListener;

    public RecyclerViewItemShowListener(OnItemShownListener listener) {
        this.itemShownListener = listener;
    }

    /**
     * Registers a one-shot observer: the first whole-data onChanged removes it and waits for the
     * next layout, because visible positions are only valid after the new data is laid out. Range
     * notifications such as item inserts do not trigger it, since only onChanged is overridden.
     * The view is held weakly so the observer does not keep it alive.
     */
    public final void observeAdapterChanges(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        if (recyclerView.getAdapter() == null) {
            return;
        }

        WeakReference<RecyclerView> viewRef = new WeakReference<>(recyclerView);
        recyclerView.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                if (viewRef == null) {
                    return;
                }

                RecyclerView innerView = viewRef.get();
                if (innerView == null) {
                    return;
                }

                if (innerView.getAdapter() != null) {
                    innerView.getAdapter().unregisterAdapterDataObserver(this);
                }
                listenForLayout(innerView);
            }
        });
    }

    /**
     * The listener removes itself on its first call, then reads the visible range through
     * onScrolled with zero deltas.
     */
    public final void listenForLayout(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                if (!(v instanceof RecyclerView)) {
                    return;
                }
                onScrolled((RecyclerView) v, 0, 0);
            }
        });
    }

    /**
     * Example: previous 3–8 and new 5–10 reports 9 and 10; new 4–7 reports nothing yet narrows the
     * stored range, so a later 3–7 reports 3. With no visible rows both bounds are -1,
     * onItemShown(-1) is called, and listeners must ignore negatives.
     */
    public final void dispatchShownRange(int start, int end) {
        LogUtils.d("ItemShowListener", "onItemsChanged: " + start + " - " + end);
        if (firstShownPosition < 0 || lastShownPosition < 0) {
            for (int i = start; i <= end; i++) {
                itemShownListener.onItemShown(i);
            }
        } else if (start < firstShownPosition || end > lastShownPosition) {
            // Only positions outside the previously reported range are new
            for (int i = start; i <= end; i++) {
                if (i < firstShownPosition || i > lastShownPosition) {
                    itemShownListener.onItemShown(i);
                }
            }
        }
        firstShownPosition = start;
        lastShownPosition = end;
    }

    public void resetShownRange(RecyclerView recyclerView) {
        firstShownPosition = -1;
        lastShownPosition = -1;
        LogUtils.d("ItemShowListener", "reset");
        observeAdapterChanges(recyclerView);
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Skipped until something has been reported since construction or the last reset.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (firstShownPosition >= 0 || lastShownPosition >= 0)) {
            if (scrolledListener != null) {
                scrolledListener.onScrollIdle();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Returning here keeps dispatchShownRange, which calls the listener without a null check,
        // from running without one; other layout manager types report nothing.
        if (itemShownListener == null) {
            return;
        }

        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            dispatchShownRange(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition());
        } else if (lm instanceof GridLayoutManager) {
            LinearLayoutManager llm = (GridLayoutManager) lm;
            dispatchShownRange(llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition());
        }
    }
}
