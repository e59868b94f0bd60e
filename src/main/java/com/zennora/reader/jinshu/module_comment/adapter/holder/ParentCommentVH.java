/*
 * RecyclerView holder for a top-level comment row. It is built either from a parent ViewGroup,
 * which inflates the layout unattached, or from a ready binding whose root becomes the itemView
 * and which stays public.
 */
package com.zennora.reader.jinshu.module_comment.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_comment.databinding.CommentItemParentBinding;

public class ParentCommentVH extends RecyclerView.ViewHolder {

    public CommentItemParentBinding binding;

    public ParentCommentVH(@NonNull ViewGroup parent) {
        this(CommentItemParentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public ParentCommentVH(@NonNull CommentItemParentBinding v) {
        super(v.getRoot());
        this.binding = v;
    }
}
