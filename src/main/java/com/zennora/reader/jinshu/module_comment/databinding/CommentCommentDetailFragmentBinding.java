/*
 * Declares the typed view and variable holder for the comment detail screen. It keeps final
 * references to a list view and an action text view, plus five bindable variables that a concrete
 * subclass writes through its setters and reads when it binds.
 */
package com.zennora.reader.jinshu.module_comment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_comment.ui.fragment.CommentDetailFragment;
import com.zennora.reader.jinshu.module_comment.utils.RecyclerViewUtil;

public abstract class CommentCommentDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView actionView;

    @Bindable
    public CommentDetailFragment.CommentDetailFragmentStats mStats;

    @Bindable
    public CommentDetailFragment mFragment;

    @Bindable
    public RecyclerViewUtil mRecyclerViewUtil;

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public ClickProxy mClickProxy;

    /**
     * Hands the component, root and observable-field count to ViewDataBinding, then stores the two
     * views the caller has already located so they stay fixed for the binding's lifetime.
     */
    public CommentCommentDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, TextView actionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionView = actionView;
    }
}
