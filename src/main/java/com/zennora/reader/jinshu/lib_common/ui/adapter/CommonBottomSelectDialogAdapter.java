/*
 * Shows a list of strings as rows in a bottom selection dialog, one row per string.
 * onCreateViewHolder inflates the row layout through DataBindingUtil, which attaches the binding
 * to the row's root view. onBindViewHolder later fetches that same binding back from
 * holder.itemView instead of keeping it in the holder. Text is set only for non-empty items, and
 * pending bindings run at once so the row shows the new text in the same frame.
 */
package com.zennora.reader.jinshu.lib_common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.databinding.CommonItemBottomSelectDialogBinding;

public class CommonBottomSelectDialogAdapter extends BaseQuickAdapter<String, CommonBottomSelectDialogAdapter.CommonBottomSelectDialogViewHolder> {

    @Override
    @NonNull
    public CommonBottomSelectDialogViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil rather than a plain LayoutInflater is what lets
        // getBinding find this binding again when the row is bound.
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_item_bottom_select_dialog, parent, false);
        CommonBottomSelectDialogViewHolder holder =
                new CommonBottomSelectDialogAdapter.CommonBottomSelectDialogViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBottomSelectDialogViewHolder holder, int position, @Nullable String item) {
        CommonItemBottomSelectDialogBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // A null or empty item skips setText, so a recycled row keeps whatever text it last
        // showed.
        if (!TextUtils.isEmpty(item) && binding != null) {
            binding.tvItem.setText(item);
        }
        if (binding != null) {
            binding.executePendingBindings();
        }
    }

    public static class CommonBottomSelectDialogViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps no reference to the binding; only its root view is passed to the
         * ViewHolder.
         */
        public CommonBottomSelectDialogViewHolder(@NonNull ViewDataBinding binding) {
            super(binding.getRoot());
        }
    }
}
