/*
 * Creates views through a caller-supplied ViewCreator and reuses them from a static LRU cache of
 * ten entries, with one view per ViewType. obtain checks the cache first and discards a hit built
 * with a different Context. On a miss it creates a view and caches it, replacing the old entry for
 * that type. It then runs bindView on the cached or new view before returning. Cache reads and
 * writes synchronize on viewCache.
 */
package com.zennora.reader.jinshu.module_reader.view.reader.engine;

import android.content.Context;
import android.util.LruCache;
import android.view.View;

public class ViewFactory {

    //reuse of static
    public static final LruCache<ViewFactory.ViewType, View> viewCache = new LruCache(10);

    public interface ViewCreator {
        View createView(Context context, ViewFactory.ViewType type);
        void bindView(View view, ViewFactory.ViewType type);
    }

    public enum ViewType {
        BOOK_COVER_RELEASE;

        public static ViewType[] allTypes() {
            return new ViewType[]{BOOK_COVER_RELEASE};
        }
    }

    public static <V extends View> V create(Context context, ViewType type, ViewCreator creator) {
        if (creator != null) {
            return (V) creator.createView(context, type);
        }
        return null;
    }

    public static <V extends View> V obtain(Context context, ViewType type, ViewCreator creator) {
        View view = getCached(type);
        // Context is compared by identity, so a view built for an earlier Context is never handed
        // out again.
        if (view != null && view.getContext() != context) {
            view = null;
        }
        if (view == null) {
            view = create(context, type, creator);
            putCached(view, type);
        }
        if (view == null) {
            return null;
        }
        creator.bindView(view, type);
        return (V) view;
    }

    public static <V extends View> V getCached(ViewType type) {
        synchronized (viewCache) {
            return (V) viewCache.get(type);
        }
    }

    public static void putCached(View view, ViewType type) {
        if (view == null) {
            return;
        }
        synchronized (viewCache) {
            viewCache.put(type, view);
        }
    }

}
