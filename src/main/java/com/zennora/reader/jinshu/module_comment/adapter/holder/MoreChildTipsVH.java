/*
 * RecyclerView holder for the row that expands more child comments. It inflates with attachToRoot
 * false so RecyclerView can attach the view itself, and the public binding field gives the adapter
 * direct access to the row's views.
 */
package com.zennora.reader.jinshu.module_comment.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_comment.databinding.CommentItemMoreChildBinding;

/**
 * 扩展对应的tips。
 */
public class MoreChildTipsVH extends RecyclerView.ViewHolder {

    public CommentItemMoreChildBinding binding;

    public MoreChildTipsVH(@NonNull ViewGroup parent) {
        this(CommentItemMoreChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public MoreChildTipsVH(@NonNull CommentItemMoreChildBinding v) {
        super(v.getRoot());
        this.binding = v;
    }
}
