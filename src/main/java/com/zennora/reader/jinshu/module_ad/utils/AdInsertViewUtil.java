/*
 * Wraps and unwraps a root view group's content with a container, keeping the children in their
 * original order.
 */
package com.zennora.reader.jinshu.module_ad.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdInsertViewUtil {

    /** Puts a network's container between root and root's children, so the network sees the views. */
    public static void insertRootToContentView(ViewGroup root, ViewGroup container) {
        // If the container is null or already root's child, the call does nothing, so repeated
        // inserts do not nest the container.
        if (container == null || container.getParent() == root) {
            return;
        }
        // A view can have only one parent, and addView fails on a view that still has one, so the
        // container is detached first.
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        // Always taking index 0 keeps the children in order; e.g. root [A, B] becomes root
        // [container[A, B]].
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            container.addView(child);
        }
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Undoes insertRootToContentView: container's children go back to root, in its place. */
    public static void removeRootFromContentView(ViewGroup root, View container) {
        int index = root.indexOfChild(container);
        if (index < 0) {
            return;
        }
        // Removing the container frees its slot, and the children are re-added from that index
        // onward. E.g. root [X, container[A, B], Y] becomes [X, A, B, Y].
        root.removeViewAt(index);
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            while (group.getChildCount() > 0) {
                View child = group.getChildAt(0);
                group.removeViewAt(0);
                root.addView(child, index++);
            }
        }
    }
    /**
     * A FrameLayout.LayoutParams subtype sized 0 by 0.
     */
    public static class GdtSdkLogoLayoutParams extends FrameLayout.LayoutParams {

        public GdtSdkLogoLayoutParams() {
            super(0,0);
        }
    }

}
