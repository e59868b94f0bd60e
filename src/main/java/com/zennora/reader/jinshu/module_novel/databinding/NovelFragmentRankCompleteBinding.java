/*
 * Declares the views and bindable variables of the complete rank layout that
 * NovelFragmentRankCompleteBindingImpl fills in. Its setters write straight into the public fields
 * here, and its executeBindings reads them back.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

public abstract class NovelFragmentRankCompleteBinding extends ViewDataBinding {

    @NonNull
    public final RadioGroup radioGroup;
    @Bindable
    public NovelRankCompleteFragment itemFragment;

    @NonNull
    public final View dividerView;
    @Bindable
    public RecyclerView.Adapter adapter;

    @Bindable
    public NovelRankCompleteFragment.NovelRankCompleteFragmentStates states;
    @Bindable
    public NovelRankCompleteFragment fragment;
    /**
     * Keeps the two views the subclass passes in; _localFieldCount sets how many observable
     * listener slots the base binding reserves.
     */
    public NovelFragmentRankCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioGroup radioGroup
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioGroup = radioGroup;
        this.dividerView = dividerView;
    }

}
