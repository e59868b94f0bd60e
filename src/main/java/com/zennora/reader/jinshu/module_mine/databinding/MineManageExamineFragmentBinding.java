/*
 * Declares the binding type for MineManageExamineFragment's layout. It holds four fixed views: a
 * pull-to-refresh container, its header and footer, and a list. It also holds the bindable
 * variables that a subclass fills through its setters and reads when binding.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.nightmodel.attr.thirdpart.SkinClassicsHeader;
import com.zennora.reader.jinshu.module_mine.ui.fragment.MineManageExamineFragment;

public abstract class MineManageExamineFragmentBinding extends ViewDataBinding {


    @NonNull

    public final ClassicsFooter classicsFooter;
    @NonNull

    public final SkinClassicsHeader classicsHeader;
    @NonNull

    public final RecyclerView recyclerView;
    @NonNull

    public final SmartRefreshLayout smartRefreshLayout;
    @Bindable
    public RecyclerView.Adapter mAdapter;
    @Bindable
    public MineManageExamineFragment mFragment;
    /**
     * All three listener variables share the fragment type, so a single fragment instance can fill
     * each role.
     */
    @Bindable
    public MineManageExamineFragment mFragmentListener;
    @Bindable
    public MineManageExamineFragment mReloadListener;
    @Bindable
    public MineManageExamineFragment.MineManageExamineState mState;

    /**
     * variable is the number of observable local field ids, passed straight on to ViewDataBinding.
     */
    public MineManageExamineFragmentBinding(Object component, View view, int variable, ClassicsFooter classicsFooter, SkinClassicsHeader classicsHeader, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(component, view, variable);
        this.classicsFooter = classicsFooter;
        this.classicsHeader = classicsHeader;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

}
