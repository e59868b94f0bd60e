/*
 * Declares the five bindable variables of the tag page layout: states, adapter, item decoration,
 * item-show listener and fragment. The class holds no view fields, and its constructor only
 * forwards the component, root and listener-slot count to ViewDataBinding.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;

public abstract class NovelFragmentTagPageBinding extends ViewDataBinding {


    @Bindable
    public NovelTagPageFragment.NovelTagPageStates mStates;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public NovelTagPageFragment.NovelItemDecoration mItemDecoration;
    @Bindable
    public RecyclerViewItemShowListener mItemShowListener;
    @Bindable
    public NovelTagPageFragment mFragment;
    public NovelFragmentTagPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
