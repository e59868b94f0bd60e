/*
 * Abstract base of the favorites layout binding. It holds six @Bindable variable fields, which
 * stay null until written, and three view references that the constructor stores after passing the
 * component, root and local field count to ViewDataBinding. Nothing in this class reads the
 * variables or touches the views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.wangshu.ui.fragment.FavoriteFragment;

public abstract class WsFragmentFavoriteBinding extends  androidx.databinding.ViewDataBinding {


    @Bindable
    public FavoriteFragment.FavoriteFragmentStates mStates;
    @Bindable
    public GridLayoutManager mLayoutManager;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public ClickProxy mClickProxy;
    @Bindable
    public FavoriteFragment mFragment;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subTextView;
    /**
     * The views arrive already cast by the caller; this constructor only stores them and does no
     * lookup or null check.
     */
    public WsFragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatTextView subTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.subTextView = subTextView;
    }
}
