/*
 * Keeps a data-binding object in a RecyclerView view holder, passing the binding's root view to
 * the super constructor so adapters reach views through binding or getBinding().
 */
package com.zennora.reader.jinshu.lib_ui.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 统一存储 binding 对象， 方便，通过 getBinding() 拿到binding 对象直接操作
 */
public class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BaseViewHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }
}
