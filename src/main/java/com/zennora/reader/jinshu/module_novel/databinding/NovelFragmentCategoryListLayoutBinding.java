/*
 * Declares the category list binding's two RecyclerView references and the six bindable variables
 * a concrete binding reads to update them: an adapter and a layout manager for each list, a scroll
 * listener, and a states object.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment;

public abstract class NovelFragmentCategoryListLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @Bindable
    public RecyclerView.Adapter mSecondAdapter;
    @Bindable
    public CategoryListFragment.CategoryListFragmentStates mStates;
    @Bindable
    public RecyclerView.Adapter mFirstAdapter;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public RecyclerView.LayoutManager mSecondLayoutManager;
    @Bindable
    public RecyclerView.LayoutManager mFirstLayoutManager;
    /**
     * Hands the observable slot count to ViewDataBinding and keeps the two lists supplied by the
     * subclass.
     */
    public NovelFragmentCategoryListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView firstRecyclerView, RecyclerView secondRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
