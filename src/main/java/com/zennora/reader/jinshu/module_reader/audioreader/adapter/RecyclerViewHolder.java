/*
 * ViewHolder that inflates a layout through create and caches child views by id, so repeated
 * lookups during binding skip the findViewById search.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public Context context = null;

    public final SparseArray<View> views;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public static RecyclerViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(context, view);
    }

    /**
     * The first lookup searches the item view and caches the result. A missing id caches null, so
     * it is searched again next time. The unchecked cast fails at the caller if T does not match
     * the view's type.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }
}
