/*
 * Turns the caller's list into rows: onCreateViewHolder inflates layoutId through data binding,
 * and onBindViewHolder attaches the optional click listener and passes the item to the subclass's
 * onBindItem. The list is held, not copied, so later changes to it show only after a notify call.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a fixed list: each item inflates one layout through data binding and
 * onBindItem fills it.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseViewHolder<B>> {

    private final List<T> items;
    private final int layoutId;
    private Consumer<T> itemClickListener;

    public BaseBindingAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * Returns this for chaining; rows already bound get the listener only when they are bound
     * again.
     */
    public BaseBindingAdapter<T, B> setOnItemClickListener(Consumer<T> listener) {
        itemClickListener = listener;
        return this;
    }

    public abstract void onBindItem(@NonNull BaseViewHolder<B> holder, T bean, int position);

    @NonNull
    @Override
    public BaseViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new BaseViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<B> holder, int position) {
        if (itemClickListener != null) {
            // The position is read at click time, not captured, so a row moved since binding
            // reports its current item.
            holder.itemView.setOnClickListener(v -> itemClickListener.accept(items.get(holder.getBindingAdapterPosition())));
        }
        onBindItem(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
