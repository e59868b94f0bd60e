/*
 * Declares the bindable variables of the personal center tab layout and holds its ClassicsFooter
 * view, leaving the binding work to the subclass that fills these fields.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zennora.reader.jinshu.module_mine.ui.fragment.PersonalCenterTabFragment;

public abstract class MineFragmentPersonaclCenterTabBinding extends ViewDataBinding {

    @Bindable
    public RecyclerView.Adapter mAdapter;

    @Bindable
    public RecyclerView.LayoutManager mLayoutManager;

    @Bindable
    public PersonalCenterTabFragment.PersonalCenterTabFragmentStates mStates;

    /**
     * mFragment and mPresenter share a type but feed different views in the subclass.
     */
    @Bindable
    public PersonalCenterTabFragment mFragment;

    @Bindable
    public PersonalCenterTabFragment mPresenter;

    @NonNull
    public final ClassicsFooter classicsFooter;

    /**
     * _localFieldCount is how many observed slots the subclass registers;
     * MineFragmentPersonaclCenterTabBindingImpl passes 4.
     */
    public MineFragmentPersonaclCenterTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClassicsFooter classicsFooter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classicsFooter = classicsFooter;
    }
}
