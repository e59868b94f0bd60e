/*
 * Generic adapter that inflates one fixed layout for every row and keeps its own copy of the
 * items. Subclasses fill rows in bindItem and may handle payload updates in onBindPartial. Click
 * and long-click handlers are attached on each bind, and only when a listener has been set.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    public int layoutId;
    /**
     * setItems copies into this list, but getItems hands it out directly, so callers changing it
     * must notify the adapter themselves.
     */
    public List<T> items = new ArrayList<>();
    public Context context;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(RecyclerViewHolder holder, int pos, T item);

    public void setItems(List<T> items) {
        this.items.clear();
        // A null argument leaves the adapter empty instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 每个item对应一个layout布局文件
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses layoutId.
        return RecyclerViewHolder.create(context, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        if (holder != null) {
            if (itemClickListener != null) {
                // The handler captures the position at bind time; it stays right because delete
                // rebinds all rows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }

            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        itemLongClickListener.onItemLongClick(holder.itemView, position);
                        // Returning true consumes the long press, so no normal click follows it.
                        return true;
                    }
                });
            }
            bindItem(holder, position, items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position, List<Object> payloads) {
        // When onBindPartial returns true the full bind is skipped. Otherwise the base
        // RecyclerView.Adapter falls back to the two-argument onBindViewHolder, which calls
        // bindItem.
        if (onBindPartial(holder, position, this.items.get(position), payloads)) {
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    public boolean onBindPartial(RecyclerViewHolder holder, int position, T item, List<Object> payloads) {
        return false;
    }

    public void delete(int position, int pagePosition) {
        this.items.remove(position);
        // The whole data set is reported as changed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /**
     * Item点击事件监听器，回调
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int i);
    }

    public void setOnClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }
}
