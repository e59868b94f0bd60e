/*
 * RecyclerView holder for a child comment row. The ViewGroup constructor inflates the item binding
 * without attaching it to the parent, and the other constructor keeps that binding public so the
 * adapter can fill its views.
 */
package com.zennora.reader.jinshu.module_comment.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_comment.databinding.CommentItemChildBinding;

public class ChildCommentVH extends RecyclerView.ViewHolder {

    public CommentItemChildBinding binding;

    public ChildCommentVH(@NonNull ViewGroup parent) {
        this(CommentItemChildBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public ChildCommentVH(@NonNull CommentItemChildBinding v) {
        super(v.getRoot());
        this.binding = v;
    }
}
