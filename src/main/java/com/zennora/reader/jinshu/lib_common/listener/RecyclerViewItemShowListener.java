/*
 * Turns RecyclerView scroll and layout events into per-position shown callbacks and, optionally,
 * per-item visible-rectangle callbacks. onScrolled reads the visible position range from a linear,
 * grid or staggered-grid layout manager (others are ignored). It passes the range to
 * dispatchItemsShown, which reports only positions new to the range and stores it in
 * firstVisible/lastVisible, then to notifyVisibleRectChanges. addLayoutChangeListener runs one
 * onScrolled pass with zero deltas after the next layout, so items visible before any scroll are
 * reported too. onScrollStateChanged signals idle once a range has been stored.
 */
package com.zennora.reader.jinshu.lib_common.listener;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import java.util.Arrays;

public class RecyclerViewItemShowListener extends RecyclerView.OnScrollListener {

    public interface OnItemShownListener {

        void onItemShown(int position);
    }

    public interface OnItemVisibleRectChangeListener {

        void onItemVisibleRect(int item_top, int item_bottom, int item_height, int position);

        void onScrollUp(int dy, int item_top, int item_bottom, int item_height, int position);

        void onScrollDown(int dy, int item_top, int item_bottom, int item_height, int position);

    }

    public interface OnRecyclerViewScrolled {

        void onScrollIdle();
    }

    /**
     * A value of -1 in either bound means no range has been stored yet, which makes the next
     * dispatch report its whole range.
     */
    public int firstVisible = -1;
    public int lastVisible = -1;
    public OnRecyclerViewScrolled scrollListener;
    public OnItemShownListener itemShownListener;
    public OnItemVisibleRectChangeListener visibleRectListener;

    public RecyclerViewItemShowListener(OnItemShownListener itemShownListener) {
        this.itemShownListener = itemShownListener;
    }

    public RecyclerViewItemShowListener(OnItemShownListener itemShownListener, OnItemVisibleRectChangeListener listener) {
        this.itemShownListener = itemShownListener;
        this.visibleRectListener = listener;
    }

    public RecyclerViewItemShowListener(OnItemShownListener itemShownListener, OnRecyclerViewScrolled listener) {
        this.itemShownListener = itemShownListener;
        this.scrollListener = listener;
    }

    public static void attachLayoutListener(RecyclerViewItemShowListener listener, RecyclerView view) {
        listener.addLayoutChangeListener(view);
    }

    public final void notifyVisibleRectChanges(RecyclerView.LayoutManager layoutManager, int dx, int dy, int visibleFirst, int visibleLast) {
        if (visibleRectListener == null) {
            return;
        }

        // Positions with no attached view are skipped. getLocalVisibleRect fills in the part of
        // the view that is on screen, in the view's own coordinates.
        for (int i = visibleFirst; i <= visibleLast; i++) {
            Rect itemVisibleRect = new Rect();
            View curView = layoutManager.findViewByPosition(i);
            if (curView == null) {
                continue;
            }

            curView.getLocalVisibleRect(itemVisibleRect);

            // Zero deltas come from the layout-triggered pass and produce onItemVisibleRect. A
            // positive dy produces onScrollDown, a negative dy produces onScrollUp, and a purely
            // horizontal scroll produces no callback.
            if (dx == 0 && dy == 0) {
                visibleRectListener.onItemVisibleRect(itemVisibleRect.top, itemVisibleRect.bottom, curView.getMeasuredHeight(), i);
            } else if (dy > 0) {
                visibleRectListener.onScrollDown(dy, itemVisibleRect.top, itemVisibleRect.bottom, curView.getMeasuredHeight(), i);
            } else if (dy < 0) {
                visibleRectListener.onScrollUp(dy, itemVisibleRect.top, itemVisibleRect.bottom, curView.getMeasuredHeight(), i);
            }
        }
    }

    public final void addLayoutChangeListener(RecyclerView view) {
        if (view == null) {
            return;
        }

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself on its first layout change, so it fires once per
                // attach.
                v.removeOnLayoutChangeListener(this);
                if (!(v instanceof RecyclerView)) {
                    return;
                }
                RecyclerViewItemShowListener.this.onScrolled((RecyclerView) v, 0, 0);
            }
        });
    }

    public final void dispatchItemsShown(int first, int last) {
        LogUtils.d("ItemShowListener", "onItemsChanged: " + first + " - " + last);
        // With no stored range, every position from first to last is reported. Otherwise only
        // positions outside the old range are reported, and only when the new range reaches past
        // either old bound. Example: stored 3..7 and new 5..10 reports 8, 9 and 10, while new 4..6
        // reports none.
        if (first >= 0 && (firstVisible < 0 || lastVisible < 0)) {
            for (int i = first; i <= last; ++i) {
                itemShownListener.onItemShown(i);
            }
        } else if (first >= 0 && (first < firstVisible || last > lastVisible)) {
            for (int i = first; i <= last; ++i) {
                if (i < firstVisible || i > lastVisible) {
                    itemShownListener.onItemShown(i);
                }
            }
        }
        // The range is stored even when first is negative, so after an empty result the next valid
        // range is reported in full.
        firstVisible = first;
        lastVisible = last;
    }

    public void notifyCurrentItemsShown() {
        // Repeats onItemShown for the whole stored range, including positions reported before.
        for (int i = firstVisible; i <= lastVisible; ++i) {
            itemShownListener.onItemShown(i);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // Idle is forwarded only after a range has been stored and only if a scroll listener was
        // given.
        if (firstVisible < 0 && lastVisible < 0) {
            return;
        }
        if (scrollListener != null) {
            scrollListener.onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView parent, int dx, int dy) {
        // Without a shown listener nothing runs, rect callbacks included.
        if (itemShownListener == null) {
            return;
        }

        int visibleFirst;
        int visibleLast;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager ll = (LinearLayoutManager) layoutManager;

            visibleFirst = ll.findFirstVisibleItemPosition();
            visibleLast = ll.findLastVisibleItemPosition();

            dispatchItemsShown(visibleFirst, visibleLast);
            notifyVisibleRectChanges(layoutManager, dx, dy, visibleFirst, visibleLast);
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            visibleFirst = gridLayoutManager.findFirstVisibleItemPosition();
            visibleLast = gridLayoutManager.findLastVisibleItemPosition();

            dispatchItemsShown(visibleFirst, visibleLast);
            notifyVisibleRectChanges(layoutManager, dx, dy, visibleFirst, visibleLast);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] firstItems;
            int[] lastItems;
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;

            firstItems = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findFirstVisibleItemPositions(firstItems);

            lastItems = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastVisibleItemPositions(lastItems);

            // The range runs from the smallest first item of any span to the largest last item of
            // any span.
            int[] ids = new int[2];
            // The value stays -1 if every span reports no position. Example: first items [4, 2,
            // -1] and last items [9, 11, -1] give the range 2..11.
            ids[0] = -1;
            for (int pos : firstItems) {
                if (pos >= 0 && (ids[0] < 0 || pos < ids[0])) {
                    ids[0] = pos;
                }
            }
            // Sorting puts the largest last position at the end; the array is not read again after
            // this.
            Arrays.sort(lastItems);
            ids[1] = lastItems[lastItems.length - 1];

            dispatchItemsShown(ids[0], ids[1]);
            notifyVisibleRectChanges(layoutManager, dx, dy, ids[0], ids[1]);
        }
    }


}
